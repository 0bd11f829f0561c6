/*
 * Builds a model on a RealtimeDocumentService with a main-looper handler and puts recording
 * listeners on one collaborative string and on the model's root. It then feeds in one
 * ParcelableEventList holding a text-insert event and an object-changed event. The values those
 * events refer to come from a shared DataHolder. The checks run only after Host.idle, so work
 * posted to the handler has already happened.
 */
package com.google.android.gms.drive.realtime.internal.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.realtime.CollaborativeObject;
import com.google.android.gms.drive.realtime.CollaborativeObjectEvent;
import com.google.android.gms.drive.realtime.CollaborativeString;
import com.google.android.gms.drive.realtime.RealtimeEvent;
import com.google.android.gms.drive.realtime.internal.af;
import com.google.android.gms.drive.realtime.internal.ai;
import com.google.android.gms.drive.realtime.internal.aj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;

/** Events the realtime service reports reach the listeners of the objects they name. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeEventsTest {
    /**
     * Returns a listener that appends each event to the given list, so assertions can check both
     * the number of events and their order.
     */
    private static RealtimeEvent.Listener<CollaborativeObjectEvent> into(final List<CollaborativeObjectEvent> events) {
        return new RealtimeEvent.Listener<CollaborativeObjectEvent>() {
            @Override
            public void onEvent(CollaborativeObjectEvent event) {
                events.add(event);
            }
        };
    }

    @Test
    public void textInsertedThenObjectChangedReachTheirObjects() {
        RealtimeDocumentService service = new RealtimeDocumentService();
        Handler handler = new Handler(Looper.getMainLooper());
        af model = (af) new aj(service, handler).getModel();
        CollaborativeObject text = model.A("s1", "EditableString");
        List<CollaborativeObjectEvent> textEvents = new ArrayList<CollaborativeObjectEvent>();
        List<CollaborativeObjectEvent> rootEvents = new ArrayList<CollaborativeObjectEvent>();
        text.addEventListener(into(textEvents));
        model.getRoot().addEventListener(into(rootEvents));

        // Row 0 of the value column holds the inserted text "abc", and rows 1 and 2 hold "s1" and
        // "root", which are the ids the changed event is expected to inform.
        DataHolder data = new DataHolder(new String[] {"value", "objectId", "objectType"},
                new Object[][] {{"abc", null, null}, {"s1", null, null}, {"root", null, null}}, 0, null);
        List<String> names = Arrays.asList("typing");
        ParcelableEvent inserted = new ParcelableEvent(1, "session", "user", names, false, "s1", "EditableString",
                new TextInsertedDetails(1, 3, 0), null, null, null, null, null, null, null);
        ParcelableEvent changed = new ParcelableEvent(1, "session", "user", names, false, "s1", "EditableString",
                null, null, null, null, null, null, null, new ObjectChangedDetails(1, 1, 2));
        new ai(service, model, handler).a(new ParcelableEventList(1, Arrays.asList(inserted, changed), data, false,
                Arrays.asList("s1")));
        Host.idle();

        // The string's listener gets both events in delivery order: the insert first, then the
        // change.
        assertEquals(2, textEvents.size());
        CollaborativeString.TextInsertedEvent insert = (CollaborativeString.TextInsertedEvent) textEvents.get(0);
        assertEquals("abc", insert.getText());
        assertEquals(3, insert.getIndex());
        assertSame(text, insert.getTarget());
        CollaborativeObject.ObjectChangedEvent change = (CollaborativeObject.ObjectChangedEvent) textEvents.get(1);
        assertEquals(Arrays.asList("s1", "root"), change.getObjectIdsToInform());
        // The change groups the earlier insert, and the grouped event is that very insert
        // instance.
        assertEquals(Arrays.<CollaborativeObjectEvent>asList(insert), change.getEvents());
        // The root's listener receives only the change, because "root" is among the ids to inform
        // while the insert names only "s1".
        assertEquals(Arrays.<CollaborativeObjectEvent>asList(change), rootEvents);
        // The holder is closed by the time dispatch has finished, even though the test itself
        // never closes it.
        assertTrue(data.isClosed());
    }
}

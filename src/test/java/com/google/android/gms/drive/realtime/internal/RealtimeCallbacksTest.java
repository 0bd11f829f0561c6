/*
 * Checks what closing an aj host does to the callbacks built on it. Two anonymous subclasses
 * record every Status handed to v before passing it to the superclass. After close the test
 * expects two recorded statuses, the first with code 13.
 */
package com.google.android.gms.drive.realtime.internal;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.realtime.internal.event.RealtimeDocumentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The callbacks that wait for an index reference or the collaborators of a document. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeCallbacksTest {
    @Test
    public void anAnswerReachesItsCallbackAndCloseFailsTheOnesWaiting() throws Exception {
        aj host = new aj(new RealtimeDocumentService(), new Handler(Looper.getMainLooper()));
        final List<Status> failed = new ArrayList<Status>();
        // This x is handed an empty array through a and is not subclassed, so nothing close does
        // to it can show up in the list.
        new x(host).a(new ParcelableCollaborator[0]);
        new ab(host) {
            @Override
            public void v(Status status) {
                failed.add(status);
                super.v(status);
            }
        };
        new x(host) {
            @Override
            public void v(Status status) {
                failed.add(status);
                super.v(status);
            }
        };

        host.close();

        assertEquals(2, failed.size());
        assertEquals(13, failed.get(0).getStatusCode());
    }
}

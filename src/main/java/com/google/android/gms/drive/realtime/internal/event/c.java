/*
 * Turns a parcelled batch of realtime events into public CollaborativeObjectEvent objects, one per
 * input event and in input order. The public entry wraps the batch's DataHolder in an lk buffer,
 * then hands each event to the private dispatcher. The dispatcher looks up the target through the
 * model and builds the event kind chosen by the first non-null details accessor, reading payload
 * values from the buffer by index. A map keyed by object id gathers the events built so far for
 * each object; an object-changed event receives that object's gathered list, after which the entry
 * is dropped. The DataHolder is closed in a finally block.
 */
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.realtime.CollaborativeList;
import com.google.android.gms.drive.realtime.CollaborativeMap;
import com.google.android.gms.drive.realtime.CollaborativeObject;
import com.google.android.gms.drive.realtime.CollaborativeObjectEvent;
import com.google.android.gms.drive.realtime.CollaborativeString;
import com.google.android.gms.drive.realtime.IndexReference;
import com.google.android.gms.drive.realtime.internal.af;
import com.google.android.gms.internal.lk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c {
    /**
     * Tests the details accessors in a fixed order (lm, ln, lo, lp, lq, lr, ls, lt) and builds the
     * event for the first one that is non-null, so a parcel carrying several details yields only
     * the earliest kind. The looked-up target is cast to the type that kind needs, and a target of
     * another type throws ClassCastException.
     */
    private static CollaborativeObjectEvent a(af model, DataBuffer<Object> dataBuffer, ParcelableEvent parcelableEvent, Map<String, List<CollaborativeObjectEvent>> map) {
        String objectId = parcelableEvent.getObjectId();
        // The lookup takes the object id plus ll() as its second argument, the same call the move
        // branches make with the literal "List".
        com.google.android.gms.drive.realtime.internal.f target = model.A(objectId, parcelableEvent.ll());
        if (parcelableEvent.lm() != null) {
            CollaborativeString collaborativeString = (CollaborativeString) target;
            TextInsertedDetails textInsertedDetails = parcelableEvent.lm();
            // The text is a single buffer entry at index lx(), cast to String.
            String text = (String) dataBuffer.get(textInsertedDetails.lx());
            return new CollaborativeString.TextInsertedEvent(parcelableEvent.getSessionId(), parcelableEvent.getUserId(), parcelableEvent.getCompoundOperationNames(), parcelableEvent.isLocal(), collaborativeString, text, textInsertedDetails.getIndex());
        } else if (parcelableEvent.ln() != null) {
            CollaborativeString collaborativeString = (CollaborativeString) target;
            TextDeletedDetails textDeletedDetails = parcelableEvent.ln();
            String text = (String) dataBuffer.get(textDeletedDetails.lx());
            return new CollaborativeString.TextDeletedEvent(parcelableEvent.getSessionId(), parcelableEvent.getUserId(), parcelableEvent.getCompoundOperationNames(), parcelableEvent.isLocal(), collaborativeString, text, textDeletedDetails.getIndex());
        } else if (parcelableEvent.lo() != null) {
            CollaborativeList movedFromList = null;
            CollaborativeList collaborativeList = (CollaborativeList) target;
            ValuesAddedDetails valuesAddedDetails = parcelableEvent.lo();
            // Values are getValueCount() consecutive buffer entries starting at index lk(); with
            // lk() = 3 and a count of 2 they are entries 3 and 4.
            List<Object> values = a(dataBuffer, valuesAddedDetails.lk(), valuesAddedDetails.getValueCount());
            String movedFromObjectId = valuesAddedDetails.lB();
            // A move source list is looked up only when the details name one; otherwise null goes
            // into the event beside getMovedFromIndex().
            if (movedFromObjectId != null) {
                movedFromList = (CollaborativeList) model.A(movedFromObjectId, "List");
            }
            return new CollaborativeList.ValuesAddedEvent(parcelableEvent.getSessionId(), parcelableEvent.getUserId(), parcelableEvent.getCompoundOperationNames(), parcelableEvent.isLocal(), collaborativeList, values, valuesAddedDetails.getIndex(), movedFromList, valuesAddedDetails.getMovedFromIndex());
        } else if (parcelableEvent.lp() != null) {
            CollaborativeList collaborativeList = (CollaborativeList) target;
            ValuesRemovedDetails valuesRemovedDetails = parcelableEvent.lp();
            List<Object> removedValues = a(dataBuffer, valuesRemovedDetails.lk(), valuesRemovedDetails.getValueCount());
            String movedToObjectId = valuesRemovedDetails.lC();
            // Same rule as for added values: a null moved-to id leaves the destination list null.
            CollaborativeList movedToList = movedToObjectId != null ? (CollaborativeList) model.A(movedToObjectId, "List") : null;
            return new CollaborativeList.ValuesRemovedEvent(parcelableEvent.getSessionId(), parcelableEvent.getUserId(), parcelableEvent.getCompoundOperationNames(), parcelableEvent.isLocal(), collaborativeList, removedValues, valuesRemovedDetails.getIndex(), movedToList, valuesRemovedDetails.getMovedToIndex());
        } else if (parcelableEvent.lq() != null) {
            CollaborativeList collaborativeList = (CollaborativeList) target;
            ValuesSetDetails valuesSetDetails = parcelableEvent.lq();
            // Both ranges use the same getValueCount(), read from lz() and lA() respectively, so
            // the two lists always have equal length.
            List<Object> firstValues = a(dataBuffer, valuesSetDetails.lz(), valuesSetDetails.getValueCount());
            List<Object> secondValues = a(dataBuffer, valuesSetDetails.lA(), valuesSetDetails.getValueCount());
            return new CollaborativeList.ValuesSetEvent(parcelableEvent.getSessionId(), parcelableEvent.getUserId(), parcelableEvent.getCompoundOperationNames(), parcelableEvent.isLocal(), collaborativeList, firstValues, secondValues, valuesSetDetails.getIndex());
        } else if (parcelableEvent.lr() != null) {
            CollaborativeMap collaborativeMap = (CollaborativeMap) target;
            ValueChangedDetails valueChangedDetails = parcelableEvent.lr();
            // Key, value and otherValue are each a single entry at its own index; only the key is
            // cast to String.
            String key = (String) dataBuffer.get(valueChangedDetails.ly());
            Object value = dataBuffer.get(valueChangedDetails.lz());
            Object otherValue = dataBuffer.get(valueChangedDetails.lA());
            return new CollaborativeMap.ValueChangedEvent(parcelableEvent.getSessionId(), parcelableEvent.getUserId(), parcelableEvent.getCompoundOperationNames(), parcelableEvent.isLocal(), collaborativeMap, key, value, otherValue);
        } else if (parcelableEvent.ls() != null) {
            IndexReference indexReference = (IndexReference) target;
            ReferenceShiftedDetails referenceShiftedDetails = parcelableEvent.ls();
            // Reference shifts carry their ids and indexes directly and read nothing from the
            // buffer.
            return new IndexReference.ReferenceShiftedEvent(parcelableEvent.getSessionId(), parcelableEvent.getUserId(), parcelableEvent.getCompoundOperationNames(), parcelableEvent.isLocal(), indexReference, referenceShiftedDetails.getOldObjectId(), referenceShiftedDetails.getNewObjectId(), referenceShiftedDetails.getOldIndex(), referenceShiftedDetails.getNewIndex());
        } else if (parcelableEvent.lt() == null) {
            // Reached only when every details accessor, lt included, returned null.
            return new CollaborativeObject.UnknownEvent(parcelableEvent.getSessionId(), parcelableEvent.getUserId(), parcelableEvent.getCompoundOperationNames(), parcelableEvent.isLocal(), target);
        } else {
            ObjectChangedDetails objectChangedDetails = parcelableEvent.lt();
            // Change names come from the range at lk(), each entry cast to String.
            List<String> strings = b(dataBuffer, objectChangedDetails.lk(), objectChangedDetails.getValueCount());
            // events collected so far for the same object
            List<CollaborativeObjectEvent> list = map.get(objectId);
            // The list is null when no earlier event in this batch was grouped under this object
            // id, and it is passed on as is.
            return new CollaborativeObject.ObjectChangedEvent(parcelableEvent.getSessionId(), parcelableEvent.getUserId(), parcelableEvent.getCompoundOperationNames(), parcelableEvent.isLocal(), target, list, strings);
        }
    }

    /**
     * Returns one event per parcel, in the order given by getEvents().
     */
    public static List<CollaborativeObjectEvent> a(af model, ParcelableEventList parcelableEventList) {
        // Maps each object id to the events built since that object's last object-changed event;
        // the dispatcher reads it while this loop fills it.
        Map<String, List<CollaborativeObjectEvent>> hashMap = new HashMap<>();
        DataHolder eventData = parcelableEventList.lu();
        lk dataBuffer;
        try {
            List<ParcelableEvent> events = parcelableEventList.getEvents();
            List<CollaborativeObjectEvent> list = new ArrayList<>(events.size());
            // Without a DataHolder no buffer is built, and the dispatcher receives null.
            if (eventData == null) {
                dataBuffer = null;
            } else {
                dataBuffer = new lk(model, parcelableEventList.lu());
            }
            for (ParcelableEvent parcelableEvent : events) {
                CollaborativeObjectEvent event = a(model, dataBuffer, parcelableEvent, hashMap);
                // an object-changed event consumes the events gathered for its object
                if (event instanceof CollaborativeObject.ObjectChangedEvent) {
                    hashMap.remove(parcelableEvent.getObjectId());
                } else {
                    // Trace: insert on X, set on X, then object-changed on X gives the
                    // object-changed event a list of those two. X's entry is then removed, so a
                    // later insert on X starts a fresh list. Grouping here uses the target's id,
                    // not the parcel's object id.
                    a(hashMap, event);
                }
                list.add(event);
            }
            return list;
        } finally {
            // Closing in finally releases the holder even when a cast or lookup throws partway
            // through the batch.
            if (eventData != null) {
                eventData.close();
            }
        }
    }

    /**
     * Appends the event to the list for its target's id, creating that list on first use, so
     * insertion order is kept.
     */
    private static void a(Map<String, List<CollaborativeObjectEvent>> map, CollaborativeObjectEvent collaborativeObjectEvent) {
        String id = collaborativeObjectEvent.getTarget().getId();
        List<CollaborativeObjectEvent> list = map.get(id);
        if (list == null) {
            list = new ArrayList<>();
            map.put(id, list);
        }
        list.add(collaborativeObjectEvent);
    }

    /**
     * Copies entries start through start + count - 1 in order; a count of 0 gives an empty list.
     */
    private static List<Object> a(DataBuffer<Object> dataBuffer, int start, int count) {
        List<Object> arrayList = new ArrayList<>(count);
        int end = count + start;
        for (int index = start; index < end; index++) {
            arrayList.add(dataBuffer.get(index));
        }
        return arrayList;
    }

    /**
     * Like the range copy above, but casts each entry to String, so a non-String entry throws
     * ClassCastException.
     */
    private static List<String> b(DataBuffer<Object> dataBuffer, int start, int count) {
        List<String> arrayList = new ArrayList<>(count);
        int end = count + start;
        for (int index = start; index < end; index++) {
            arrayList.add((String) dataBuffer.get(index));
        }
        return arrayList;
    }
}

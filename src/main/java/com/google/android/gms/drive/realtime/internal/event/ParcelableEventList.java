/*
 * Bundles a batch of ParcelableEvent objects with a DataHolder of event data, an
 * undo/redo-state-changed flag and a list of affected object ids, so that a whole batch crosses
 * processes as one SafeParcelable. All fields are final and set once in the package-private
 * constructor. Every getter hands back the stored reference itself.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class ParcelableEventList implements SafeParcelable {
    public static final Creator<ParcelableEventList> CREATOR = new d();
    final List<String> age;
    final DataHolder agc;
    final List<ParcelableEvent> mx;
    final int mVersionCode;
    final boolean agd;

    /**
     * The event list, the DataHolder and the id list are kept by reference, so whoever built them
     * still shares them with this object. lu returns eventData, lv returns the flag and lw returns
     * the id list.
     */
    ParcelableEventList(int versionCode, List<ParcelableEvent> list, DataHolder eventData, boolean undoRedoStateChanged, List<String> affectedObjectIds) {
        this.mVersionCode = versionCode;
        this.mx = list;
        this.agc = eventData;
        this.agd = undoRedoStateChanged;
        this.age = affectedObjectIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> lw() {
        return this.age;
    }

    public DataHolder lu() {
        return this.agc;
    }

    public List<ParcelableEvent> getEvents() {
        return this.mx;
    }

    public boolean lv() {
        return this.agd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        d.a(this, dest, flags);
    }
}

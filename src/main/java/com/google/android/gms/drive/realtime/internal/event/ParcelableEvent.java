/*
 * Carries one realtime change event across processes. It holds the session and user ids, a local
 * flag, the id and type of the touched object, a list of compound operation names, and eight
 * detail references, one for each kind of change. Everything is final and set once in the
 * package-private constructor, and the getters return the stored references unchanged. Nothing
 * here checks which detail fields are non-null, so readers of an event cannot assume that any
 * particular detail object is present.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class ParcelableEvent implements SafeParcelable {
    public static final Creator<ParcelableEvent> CREATOR = new b();
    final List<String> aei;
    final int mVersionCode;
    final boolean aeh;
    final String afr;
    final String afT;
    final ObjectChangedDetails agb;
    final ReferenceShiftedDetails aga;
    final String wL;
    final TextDeletedDetails afV;
    final TextInsertedDetails afU;
    final String aeg;
    final ValueChangedDetails afZ;
    final ValuesAddedDetails afW;
    final ValuesRemovedDetails afX;
    final ValuesSetDetails afY;

    /**
     * The arguments are stored as given, with no validation. objectId ends up in afr and
     * objectType in afT, which ll returns.
     */
    ParcelableEvent(int versionCode, String sessionId, String userId, List<String> compoundOperationNames, boolean local, String objectId, String objectType, TextInsertedDetails textInsertedDetails, TextDeletedDetails textDeletedDetails, ValuesAddedDetails valuesAddedDetails, ValuesRemovedDetails valuesRemovedDetails, ValuesSetDetails valuesSetDetails, ValueChangedDetails valueChangedDetails, ReferenceShiftedDetails referenceShiftedDetails, ObjectChangedDetails objectChangedDetails) {
        this.mVersionCode = versionCode;
        this.wL = sessionId;
        this.aeg = userId;
        this.aei = compoundOperationNames;
        this.aeh = local;
        this.afr = objectId;
        this.afT = objectType;
        this.afU = textInsertedDetails;
        this.afV = textDeletedDetails;
        this.afW = valuesAddedDetails;
        this.afX = valuesRemovedDetails;
        this.afY = valuesSetDetails;
        this.afZ = valueChangedDetails;
        this.aga = referenceShiftedDetails;
        this.agb = objectChangedDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the list object held by this event, so mutating it changes what every later reader
     * of this event sees.
     */
    public List<String> getCompoundOperationNames() {
        return this.aei;
    }

    public String getObjectId() {
        return this.afr;
    }

    public String getSessionId() {
        return this.wL;
    }

    public String getUserId() {
        return this.aeg;
    }

    public boolean isLocal() {
        return this.aeh;
    }

    /**
     * The l-prefixed getters map to detail fields: lt object-changed, ls reference-shifted, ln
     * text-deleted, lm text-inserted, lr value-changed, lo values-added, lp values-removed and lq
     * values-set.
     */
    public ObjectChangedDetails lt() {
        return this.agb;
    }

    public String ll() {
        return this.afT;
    }

    public ReferenceShiftedDetails ls() {
        return this.aga;
    }

    public TextDeletedDetails ln() {
        return this.afV;
    }

    public TextInsertedDetails lm() {
        return this.afU;
    }

    public ValueChangedDetails lr() {
        return this.afZ;
    }

    public ValuesAddedDetails lo() {
        return this.afW;
    }

    public ValuesRemovedDetails lp() {
        return this.afX;
    }

    public ValuesSetDetails lq() {
        return this.afY;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        b.a(this, dest, flags);
    }
}

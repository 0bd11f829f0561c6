/*
 * Parcels a list of member id strings as a safe-parcel object with two fields: the list under id 1
 * and a version code under id 1000. writeToParcel brackets both fields with b.bX and b.J. CREATOR
 * reads fields by id until the object's end, so the fields may arrive in any order.
 */
package com.google.android.gms.common.people.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Who something is shared with: the ids of the audience's members (people or circles). */
public final class Audience implements SafeParcelable {
    public static final Parcelable.Creator<Audience> CREATOR = new Parcelable.Creator<Audience>() {
        @Override
        public Audience createFromParcel(Parcel parcel) {
            int end = a.bW(parcel);
            int versionCode = 0;
            List<String> memberIds = new ArrayList<String>();
            // Fields missing from the parcel keep their defaults, version 0 and an empty list; the
            // case labels must match the ids that writeToParcel uses.
            while (parcel.dataPosition() < end) {
                int header = a.bV(parcel);
                switch (a.dq(header)) {
                    case 1:
                        memberIds = a.E(parcel, header);
                        break;
                    case 1000:
                        versionCode = a.g(parcel, header);
                        break;
                    default:
                        a.b(parcel, header);
                        break;
                }
            }
            // The loop stops at or past end, so this throws only when the last read ran beyond the
            // object's end.
            if (parcel.dataPosition() != end) {
                throw new a.a_2("Overread allowed size end=" + end, parcel);
            }
            return new Audience(versionCode, memberIds);
        }

        @Override
        public Audience[] newArray(int size) {
            return new Audience[size];
        }
    };

    private final int versionCode;
    private final List<String> memberIds;

    /**
     * Keeps the given list itself, not a copy; CREATOR passes in the list it read.
     */
    Audience(int versionCode, List<String> memberIds) {
        this.versionCode = versionCode;
        this.memberIds = memberIds;
    }

    public Audience(List<String> memberIds) {
        // Copies the caller's list, so later changes to that list don't reach this object, and
        // sets version 1; a null list fails in the ArrayList constructor.
        this(1, new ArrayList<String>(memberIds));
    }

    public List<String> getMemberIds() {
        // A read-only view of the stored list, not a snapshot.
        return Collections.unmodifiableList(memberIds);
    }

    @Override
    public boolean equals(Object other) {
        // Only member ids are compared and versionCode is ignored, which agrees with hashCode.
        return other instanceof Audience && memberIds.equals(((Audience) other).memberIds);
    }

    @Override
    public int hashCode() {
        return memberIds.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.c(parcel, 1, memberIds, false);
        b.c(parcel, 1000, versionCode);
        b.J(parcel, start);
    }
}

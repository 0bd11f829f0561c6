/*
 * Makes cast receiver app metadata parcelable with numbered fields. writeToParcel writes
 * versionCode, applicationId and name under 1, 2 and 3, and CREATOR reads them back in whatever
 * order they come. Equality and hashing use only the id and the name.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

/** The receiver application running on a cast device: its id and name (field ids 1 to 3). */
public final class ApplicationMetadata implements SafeParcelable {
    public static final Parcelable.Creator<ApplicationMetadata> CREATOR = new Parcelable.Creator<ApplicationMetadata>() {
        @Override
        public ApplicationMetadata createFromParcel(Parcel parcel) {
            // Fields absent from the parcel keep these defaults; for instance, a parcel carrying
            // only field 2 yields versionCode 0 and a null name.
            int end = a.bW(parcel);
            int versionCode = 0;
            String applicationId = null;
            String name = null;
            // Reads headers until the position reaches end, switching on a.dq of each one; cases 1
            // to 3 are the same numbers writeToParcel writes with.
            while (parcel.dataPosition() < end) {
                int header = a.bV(parcel);
                switch (a.dq(header)) {
                    case 1:
                        versionCode = a.g(parcel, header);
                        break;
                    case 2:
                        applicationId = a.p(parcel, header);
                        break;
                    case 3:
                        name = a.p(parcel, header);
                        break;
                    default:
                        a.b(parcel, header);
                }
            }
            // The loop only stops at or beyond end, so this catches a read that ran past end and
            // throws rather than return an object built from the data that follows.
            if (parcel.dataPosition() != end) {
                throw new a.a_2("Overread allowed size end=" + end, parcel);
            }
            return new ApplicationMetadata(versionCode, applicationId, name);
        }

        @Override
        public ApplicationMetadata[] newArray(int size) {
            return new ApplicationMetadata[size];
        }
    };

    private final int versionCode;
    private final String applicationId;
    private final String name;

    ApplicationMetadata(int versionCode, String applicationId, String name) {
        this.versionCode = versionCode;
        this.applicationId = applicationId;
        this.name = name;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ApplicationMetadata)) {
            return false;
        }
        ApplicationMetadata metadata = (ApplicationMetadata) other;
        // versionCode takes no part, so two instances that differ only in it are equal; hashCode
        // uses the same two fields.
        return s.equal(applicationId, metadata.applicationId) && s.equal(name, metadata.name);
    }

    @Override
    public int hashCode() {
        return s.hashCode(applicationId, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order need not match the read order, since CREATOR dispatches by number, but
        // each number must stay paired with the same field.
        int start = b.bX(parcel);
        b.c(parcel, 1, versionCode);
        b.a(parcel, 2, applicationId, false);
        b.a(parcel, 3, name, false);
        b.J(parcel, start);
    }
}

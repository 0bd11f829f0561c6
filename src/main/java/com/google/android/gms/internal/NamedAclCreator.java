/*
 * Writes a no's name, acl and version code into a parcel as fields keyed by id: the name under 1,
 * the Audience under 2 and the version code under 1000. It reads them back by looping until the
 * end position and dispatching each field by its id, so writer and reader must use the same ids.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.people.data.Audience;

public class NamedAclCreator implements Parcelable.Creator {
    static void writeToParcel(no namedAcl, Parcel parcel, int flags) {
        int headerPosition = b.bX(parcel);
        b.a(parcel, 1, namedAcl.getName(), false);
        b.c(parcel, 1000, namedAcl.getVersionCode());
        b.a(parcel, 2, namedAcl.getAcl(), flags, false);
        b.J(parcel, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createNamedAcl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newNamedAclArray(size);
    }

    public no createNamedAcl(Parcel parcel) {
        int end = a.bW(parcel);
        int versionCode = 0;
        String name = null;
        Audience audience = null;
        // Fields are matched by id, so their order in the parcel does not matter. Any other id
        // goes to a.b, and a field that never appears keeps its default: versionCode 0, name null,
        // audience null.
        while (parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            switch (a.dq(header)) {
                case 1:
                    name = a.p(parcel, header);
                    break;
                case 2:
                    audience = a.a(parcel, header, Audience.CREATOR);
                    break;
                case 1000:
                    versionCode = a.g(parcel, header);
                    break;
                default:
                    a.b(parcel, header);
                    break;
            }
        }
        // The loop must stop exactly at end; any other position throws instead of returning an
        // object.
        if (parcel.dataPosition() != end) {
            throw new a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new no(versionCode, name, audience);
    }

    public no[] newNamedAclArray(int size) {
        return new no[size];
    }
}

/*
 * Writes and reads GplusInfoResponse as numbered fields. a passes each field to b together with
 * its number, opening with b.bX and closing with b.J on the position bX returned. createFromParcel
 * loops over fields until the end a.bW gives. It therefore accepts fields in any order, and a
 * field that never appears keeps its default of 0, false or null. The numbers in a, in the switch
 * and in the class comment must agree.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

/**
 * Creator of {@link GplusInfoResponse}. Field numbers are 1 version, 2 allowed, 3 firstName,
 * 4 lastName, 5 picasaUserName, 6 googlePlusEnabled, 7 esMobileEnabled, 8 ropText, 9 ropRevision,
 * 10 wireCode.
 */
public class v implements Parcelable.Creator<GplusInfoResponse> {
    static void a(GplusInfoResponse response, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.c(parcel, 1, response.version);
        b.a(parcel, 2, response.allowed);
        b.a(parcel, 3, response.firstName, false);
        b.a(parcel, 4, response.lastName, false);
        b.a(parcel, 5, response.picasaUserName, false);
        b.a(parcel, 6, response.googlePlusEnabled);
        b.a(parcel, 7, response.esMobileEnabled);
        b.a(parcel, 8, response.ropText, false);
        b.a(parcel, 9, response.ropRevision, false);
        b.a(parcel, 10, response.wireCode, false);
        b.J(parcel, start);
    }

    public GplusInfoResponse createFromParcel(Parcel parcel) {
        int end = a.bW(parcel);
        int version = 0;
        boolean allowed = false;
        boolean googlePlusEnabled = false;
        boolean esMobileEnabled = false;
        // Indexed by field number, so a size of 11 covers numbers up to 10, and slots 0, 1, 2, 6
        // and 7 stay unused. For example, field 8 lands in strings[8] and becomes ropText.
        String[] strings = new String[11];
        // Reads until the end position from a.bW. A field that appears twice overwrites its
        // earlier value.
        while (parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            int id = a.dq(header);
            switch (id) {
                case 1:
                    version = a.g(parcel, header);
                    break;
                case 2:
                    allowed = a.c(parcel, header);
                    break;
                case 6:
                    googlePlusEnabled = a.c(parcel, header);
                    break;
                case 7:
                    esMobileEnabled = a.c(parcel, header);
                    break;
                case 3: case 4: case 5: case 8: case 9: case 10:
                    strings[id] = a.p(parcel, header);
                    break;
                // Numbers without a case, such as 11, go to a.b, and the loop carries on.
                default:
                    a.b(parcel, header);
            }
        }
        // The loop only stops once the position reaches end, so any other position means the last
        // field ran past it. Decoding then fails with a.a_2 instead of returning a response.
        if (parcel.dataPosition() != end) {
            throw new a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new GplusInfoResponse(version, allowed, strings[3], strings[4], strings[5],
                googlePlusEnabled, esMobileEnabled, strings[8], strings[9], strings[10]);
    }

    public GplusInfoResponse[] newArray(int size) {
        return new GplusInfoResponse[size];
    }
}

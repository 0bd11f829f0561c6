/*
 * Immutable status that is also a Result, so a failed call can complete with just a Status, and a
 * parcelable, so it can cross processes. writeToParcel and CREATOR agree on ids 1, 2, 3 and 1000
 * for code, message, resolution and version. The public constructors always set version 1; only
 * the parcel reader sets another.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

/**
 * The status of a call: a code (0 or less is success), an optional message and an optional
 * PendingIntent that resolves the failure.
 */
public final class Status implements Result, SafeParcelable {
    /** Success. */
    public static final Status TO = new Status(0);
    /** An internal error, such as a failed remote call. */
    public static final Status TQ = new Status(8);
    /** The result did not arrive in time. */
    public static final Status TR = new Status(14);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            // end marks where this object's data stops; the loop below must land exactly on it.
            int end = a.bW(parcel);
            int versionCode = 0;
            int statusCode = 0;
            String message = null;
            PendingIntent resolution = null;
            // Each field's id, taken from its header, picks the value it sets. Fields missing from
            // the parcel keep their defaults, so a missing code reads as 0, which is a success.
            while (parcel.dataPosition() < end) {
                int header = a.bV(parcel);
                switch (a.dq(header)) {
                    case 1:
                        statusCode = a.g(parcel, header);
                        break;
                    case 2:
                        message = a.p(parcel, header);
                        break;
                    case 3:
                        resolution = a.a(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 1000:
                        versionCode = a.g(parcel, header);
                        break;
                    default:
                        // Any other id goes to a.b, and the loop continues with the next field.
                        a.b(parcel, header);
                        break;
                }
            }
            // Reading past end throws instead of returning a Status.
            if (parcel.dataPosition() != end) {
                throw new a.a_2("Overread allowed size end=" + end, parcel);
            }
            return new Status(versionCode, statusCode, message, resolution);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int versionCode;
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    Status(int versionCode, int statusCode, String statusMessage, PendingIntent resolution) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        // Every Status built in code gets version 1.
        this(1, statusCode, statusMessage, resolution);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        // Zero and negative codes count as success: TO (0) succeeds, while TQ (8) and TR (14)
        // fail.
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return s.l(this).a("statusCode", statusCode).a("message", statusMessage).a("resolution", resolution).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.c(parcel, 1, statusCode);
        b.a(parcel, 2, statusMessage, false);
        b.a(parcel, 3, resolution, flags, false);
        // The version goes out under id 1000, apart from the data ids 1 to 3.
        b.c(parcel, 1000, versionCode);
        b.J(parcel, start);
    }
}

/*
 * Writes a Session field by field under numbered ids and reads it back in a loop that matches each
 * field by its id. The read checks that it stops exactly at the record's end.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

/** Writes and reads {@link Session} as a safe parcel, field ids 1 to 7 and 1000 (version). */
public class SessionCreator implements Parcelable.Creator<Session> {
    static void writeToParcel(Session session, Parcel parcel, int flags) {
        // The value from b.bX is handed to b.J after the last field, so every field write must sit
        // between these two calls.
        int start = b.bX(parcel);
        b.a(parcel, 1, session.getStartTimeMillis());
        b.a(parcel, 2, session.getEndTimeMillis());
        b.a(parcel, 3, session.getName(), false);
        b.a(parcel, 4, session.getIdentifier(), false);
        b.a(parcel, 5, session.getDescription(), false);
        b.c(parcel, 6, session.getActivityType());
        b.a(parcel, 7, session.getApplication(), flags, false);
        b.c(parcel, 1000, session.getVersionCode());
        b.J(parcel, start);
    }

    @Override
    public Session createFromParcel(Parcel parcel) {
        // end bounds the loop: fields are read only while the position is before it.
        int end = a.bW(parcel);
        // Each field starts at a default, so an id missing from the parcel leaves 0 or null in the
        // Session.
        int versionCode = 0;
        long startTime = 0;
        long endTime = 0;
        String name = null;
        String identifier = null;
        String description = null;
        int activityType = 0;
        Application application = null;
        while (parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            // Fields are matched by id, not by position, so they may come in any order. Id 1000 is
            // read as the version even though it is written last.
            switch (a.dq(header)) {
                case 1:
                    startTime = a.i(parcel, header);
                    break;
                case 2:
                    endTime = a.i(parcel, header);
                    break;
                case 3:
                    name = a.p(parcel, header);
                    break;
                case 4:
                    identifier = a.p(parcel, header);
                    break;
                case 5:
                    description = a.p(parcel, header);
                    break;
                case 6:
                    activityType = a.g(parcel, header);
                    break;
                case 7:
                    application = a.a(parcel, header, Application.CREATOR);
                    break;
                case 1000:
                    versionCode = a.g(parcel, header);
                    break;
                // Any id not listed goes to a.b. A field added to writeToParcel needs a case here
                // too, or its value never reaches the Session.
                default:
                    a.b(parcel, header);
            }
        }
        // The loop must end exactly at end. Stopping past it throws a.a_2, with the end value in
        // the message.
        if (parcel.dataPosition() != end) {
            throw new a.a_2("Overread allowed size end=" + end, parcel);
        }
        // versionCode comes first here, unlike the write order.
        return new Session(versionCode, startTime, endTime, name, identifier, description, activityType, application);
    }

    @Override
    public Session[] newArray(int size) {
        return new Session[size];
    }
}

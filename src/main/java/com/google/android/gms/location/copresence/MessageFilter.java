/*
 * Selects messages by exact namespace and type, and is parcelled as those two strings so that
 * BatchBuilder.subscribe can send it.
 */
package com.google.android.gms.location.copresence;

import android.os.Parcel;
import android.os.Parcelable;

/** Which messages a subscription receives: those of a namespace and type. */
public class MessageFilter implements Parcelable {
    public static final Parcelable.Creator<MessageFilter> CREATOR = new Parcelable.Creator<MessageFilter>() {
        @Override
        public MessageFilter createFromParcel(Parcel parcel) {
            // Reads namespace and then type, matching the order in writeToParcel.
            return new MessageFilter(parcel.readString(), parcel.readString());
        }

        @Override
        public MessageFilter[] newArray(int size) {
            return new MessageFilter[size];
        }
    };

    private final String namespace;
    private final String type;

    public MessageFilter(String namespace, String type) {
        this.namespace = namespace;
        this.type = type;
    }

    /** Whether the message is of this filter's namespace and type. */
    public boolean matches(Message message) {
        // A null namespace or type in the filter throws NullPointerException, while a null in the
        // message only fails the match; e.g. filter ("ns","t") matches Message("ns","t",…) but not
        // ("ns","u",…).
        return namespace.equals(message.getNamespace()) && type.equals(message.getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(namespace);
        out.writeString(type);
    }
}

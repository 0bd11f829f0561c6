/*
 * An immutable message made of a namespace, a type and raw content bytes, parcelled in that order.
 */
package com.google.android.gms.location.copresence;

import android.os.Parcel;
import android.os.Parcelable;

/** A message to publish: its namespace, type and content. */
public class Message implements Parcelable {
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel parcel) {
            // Reads namespace, type, then content, matching writeToParcel; createByteArray returns
            // null when a null array was written.
            return new Message(parcel.readString(), parcel.readString(), parcel.createByteArray());
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    private final String namespace;
    private final String type;
    /**
     * Stored and returned as the caller's array, not a copy, so later changes to it show in
     * getContent and in later parcels.
     */
    private final byte[] content;

    public Message(String namespace, String type, byte[] content) {
        this.namespace = namespace;
        this.type = type;
        this.content = content;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }

    public byte[] getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(namespace);
        out.writeString(type);
        out.writeByteArray(content);
    }
}

/*
 * Serializes values into a Parcel as id-tagged fields. A fixed-size value gets a one-int header
 * that holds its size. A variable-size value goes through start, which writes an extended header
 * and a placeholder length, and then J, which fills in that length once the content is written. bX
 * and J bracket a whole object the same way, so every field written between them counts toward the
 * object's size.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes safe-parcel fields. Each field starts with a header int: the field id in the low 16 bits
 * and the size in the high 16 bits, or 0xFFFF there and the size in the int that follows. An object
 * is a header (id 20293) whose size covers all its fields; bX opens it and J closes it.
 */
public class b {
    static final int OBJECT_HEADER = 20293;

    private b() {
    }

    /** Opens an object; returns the position that J needs. */
    public static int bX(Parcel parcel) {
        return start(parcel, OBJECT_HEADER);
    }

    /** Closes the object or field opened at the position start. */
    public static void J(Parcel parcel, int start) {
        // start returned the position just past the placeholder, so start - 4 is the placeholder
        // and end - start counts only the content. Example: a header at 0 and a placeholder at 4
        // give start 8; 12 bytes of content end at 20, so 12 goes in at 4. Returning to end keeps
        // the next write from overwriting the content.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int start(Parcel parcel, int id) {
        // 0xFFFF in the high 16 bits says the size is in the next int; id must fit in the low 16
        // bits, since any higher bit is lost under the OR with 0xFFFF0000.
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder size; only a matching J replaces it, so a start without J leaves the field
        // at size 0.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void header(Parcel parcel, int id, int size) {
        // size is shifted into the high 16 bits, so it must stay below 65536; the callers pass
        // only 0, 4 or 8.
        parcel.writeInt(size << 16 | id);
    }

    /** Writes an empty field for a null value when writeNull is set; a null value is otherwise left out. */
    private static void nullField(Parcel parcel, int id, boolean writeNull) {
        // With writeNull false nothing at all is written, so the parcel holds no field with this
        // id.
        if (writeNull) {
            header(parcel, id, 0);
        }
    }

    public static void c(Parcel parcel, int id, int value) {
        header(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void a(Parcel parcel, int id, boolean value) {
        header(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void a(Parcel parcel, int id, long value) {
        header(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void a(Parcel parcel, int id, float value) {
        header(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void a(Parcel parcel, int id, double value) {
        header(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        // The byte count of a variable-size value is known only after Parcel writes it, hence the
        // start and J pair; every nullable writer below repeats this pattern.
        int start = start(parcel, id);
        parcel.writeString(value);
        J(parcel, start);
    }

    public static void a(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        parcel.writeStrongBinder(value);
        J(parcel, start);
    }

    public static void a(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        parcel.writeBundle(value);
        J(parcel, start);
    }

    public static void a(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        parcel.writeByteArray(value);
        J(parcel, start);
    }

    public static void a(Parcel parcel, int id, String[] value, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        parcel.writeStringArray(value);
        J(parcel, start);
    }

    public static void a(Parcel parcel, int id, int[] value, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        parcel.writeIntArray(value);
        J(parcel, start);
    }

    public static void a(Parcel parcel, int id, double[] value, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        parcel.writeDoubleArray(value);
        J(parcel, start);
    }

    public static void c(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        parcel.writeStringList(value);
        J(parcel, start);
    }

    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        value.writeToParcel(parcel, flags);
        J(parcel, start);
    }

    /** An array: its length, then each element as an object field (a null element is written as size 0). */
    public static <T extends Parcelable> void a(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        // The count goes first so the entries can be counted off; the size J writes covers the
        // count and every entry.
        parcel.writeInt(value.length);
        for (T element : value) {
            element(parcel, element, flags);
        }
        J(parcel, start);
    }

    public static <T extends Parcelable> void d(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (value == null) {
            nullField(parcel, id, writeNull);
            return;
        }
        int start = start(parcel, id);
        parcel.writeInt(value.size());
        for (T element : value) {
            // List elements always get flags 0, while the array form passes the caller's flags on.
            element(parcel, element, 0);
        }
        J(parcel, start);
    }

    /**
     * Writes one entry as int 0 for null, else int 1, a size int and the element's bytes. The size
     * is measured from before its own int, hence the extra - 4: an element of 16 bytes written
     * from position p ends at p + 20 and stores 16.
     */
    private static void element(Parcel parcel, Parcelable element, int flags) {
        if (element == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        element.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(end - start - 4);
        parcel.setDataPosition(end);
    }
}

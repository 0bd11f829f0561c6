/*
 * Reads SafeParcelable data field by field. Each field begins with an int header whose low 16 bits
 * hold the field id and whose high 16 bits hold the size; when those high bits are all ones, the
 * size is held in the int that follows instead. Every typed reader first consumes that size.
 * Fixed-width readers require the exact size and throw a_2 otherwise, while variable readers treat
 * size 0 as null and, after reading, jump to the field's end.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads what {@link b} writes. A creator calls bW for the end of the object, then bV for each field
 * header, dq for its id, and the reader for its type (or b to skip it).
 */
public class a {
    private a() {
    }

    /** Thrown when a parcel does not hold what the reader expects. */
    public static class a_2 extends RuntimeException {
        public a_2(String message, Parcel parcel) {
            // The message gains the parcel's current position and total size, to show where
            // reading went wrong.
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int bV(Parcel parcel) {
        // Reads only the header int, and the field reader reads the size later. Each header must
        // therefore go to exactly one reader or to b, or the position drifts.
        return parcel.readInt();
    }

    public static int dq(int header) {
        // Example: header 0x00080003 has id 3.
        return header & 0xFFFF;
    }

    /** The size of the field whose header was just read; reads the following int for a long header. */
    private static int size(Parcel parcel, int header) {
        // Example: 0x00080003 gives size 8 with no further read, while 0xFFFF0003 reads the size
        // from the next int. The unsigned shift keeps a short size between 0 and 0xFFFE.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads an object's header and returns the position where it ends. */
    public static int bW(Parcel parcel) {
        int header = bV(parcel);
        int size = size(parcel, header);
        // Taken after the size is read, so for a long header the extra size int already lies
        // behind start.
        int start = parcel.dataPosition();
        if (dq(header) != b.OBJECT_HEADER) {
            throw new a_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // A negative size from a long header, or a sum past Integer.MAX_VALUE, makes end less than
        // start; an end past dataSize would run off the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new a_2("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** Skips the field. */
    public static void b(Parcel parcel, int header) {
        int size = size(parcel, header);
        // Moves past the body without reading it. Example: at position 20 with size 12, the next
        // header is read at 32.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void expect(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        // A fixed-width field must carry exactly its width, so an int field sent with size 8
        // throws instead of being read.
        if (size != expected) {
            throw new a_2("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /** Reads the size of a variable field; returns -1 for a null one. */
    private static int start(Parcel parcel, int header) {
        int size = size(parcel, header);
        // A size of 0 stands for null. Otherwise the absolute end is returned; for example,
        // position 40 and size 12 give 52.
        return size == 0 ? -1 : parcel.dataPosition() + size;
    }

    public static int g(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean c(Parcel parcel, int header) {
        expect(parcel, header, 4);
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    public static long i(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readLong();
    }

    public static float l(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readFloat();
    }

    public static double m(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readDouble();
    }

    public static String p(Parcel parcel, int header) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumping to the recorded end skips any bytes the read left behind, so the next header is
        // read in the right place. The same step ends every variable reader below.
        parcel.setDataPosition(end);
        return value;
    }

    public static IBinder q(Parcel parcel, int header) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(end);
        return value;
    }

    public static Bundle r(Parcel parcel, int header) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(end);
        return value;
    }

    public static byte[] s(Parcel parcel, int header) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static String[] B(Parcel parcel, int header) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static int[] u(Parcel parcel, int header) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static double[] y(Parcel parcel, int header) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        double[] value = parcel.createDoubleArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static ArrayList<String> E(Parcel parcel, int header) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(end);
        return value;
    }

    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        // The object is read straight from the field body, with no presence int before it, unlike
        // the elements of arrays and lists.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public static <T> T[] b(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        // The body starts with the element count, and each element then follows in the layout that
        // element reads.
        T[] value = creator.newArray(parcel.readInt());
        for (int index = 0; index < value.length; index++) {
            value[index] = element(parcel, creator);
        }
        parcel.setDataPosition(end);
        return value;
    }

    public static <T> ArrayList<T> c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = start(parcel, header);
        if (end < 0) {
            return null;
        }
        int count = parcel.readInt();
        // Same layout as the array form: a count, then the elements.
        ArrayList<T> value = new ArrayList<T>(count);
        for (int index = 0; index < count; index++) {
            value.add(element(parcel, creator));
        }
        parcel.setDataPosition(end);
        return value;
    }

    private static <T> T element(Parcel parcel, Parcelable.Creator<T> creator) {
        // Each element starts with a presence int, 0 for null. A present element is followed by
        // its size, and reading ends at that position plus the size, whatever the creator
        // consumed. Example: with the position at 60 after the size and a size of 16, the next
        // element starts at 76.
        if (parcel.readInt() == 0) {
            return null;
        }
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }
}

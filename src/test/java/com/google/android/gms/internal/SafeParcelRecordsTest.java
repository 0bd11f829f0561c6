package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The safe-parcel records kk (holding km and its entries), kp and il read back as they were written. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelRecordsTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void nestedEntriesAndTimedRecordsKeepEveryField() {
        kk read = roundTrip(new kk(1, new km(2, new ArrayList<km.a>(Arrays.asList(
                new km.a(3, "width", 640), new km.a(3, "height", 480))))), kk.CREATOR);
        assertEquals(1, read.getVersionCode());
        assertEquals(2, read.jq().getVersionCode());
        assertEquals(2, read.jq().js().size());
        km.a second = read.jq().js().get(1);
        assertEquals(3, second.versionCode);
        assertEquals("height", second.XB);
        assertEquals(480, second.XC);

        kp record = roundTrip(new kp(1, 1234L, "a", "b", "c", "d", "e", "f", 99L), kp.CREATOR);
        assertEquals(1, record.mVersionCode);
        assertEquals(1234L, record.getTimeMillis());
        assertEquals("abcdef", record.jz() + record.jA() + record.jB() + record.jC() + record.jD() + record.jE());
        assertEquals(99L, record.jF());

        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("key", "value");
        il result = (il) roundTrip(new il(1, 7, extras, new byte[] {4, 2}), il.CREATOR);
        assertEquals(1, result.versionCode);
        assertEquals(7, result.responseCode);
        assertEquals("value", result.Hc.getString("key"));
        assertEquals("[4, 2]", Arrays.toString(result.Hd));
    }
}

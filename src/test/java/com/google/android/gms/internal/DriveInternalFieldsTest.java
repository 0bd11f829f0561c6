/*
 * Builds a DataHolder whose rows carry contentAvailability and isPinnable. Its metadata Bundle
 * holds a SparseArray of AppVisibleCustomProperties under customPropertiesExtra. The test then
 * reads ld.adk, ld.adl and a la from the holder. Row 0 has an entry in the extra and row 1 has
 * none, so both the found path and the default path are exercised.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The drive fields of this area read from a metadata holder: availability, pinnable, custom properties. */
@RunWith(RobolectricTestRunner.class)
public class DriveInternalFieldsTest {
    @Test
    public void fieldsReadTheirRowAndARowWithoutPropertiesHasNone() {
        SparseArray<AppVisibleCustomProperties> extra = new SparseArray<AppVisibleCustomProperties>();
        extra.put(0, new AppVisibleCustomProperties(Collections.singletonMap("color", "blue")));
        Bundle metadata = new Bundle();
        metadata.putSparseParcelableArray("customPropertiesExtra", extra);
        DataHolder holder = new DataHolder(new String[] {"contentAvailability", "isPinnable"},
                new Object[][] {{2L, 1L}, {0L, 0L}}, 0, metadata);

        // The long value 2 stored in the row is expected back as an Integer.
        assertEquals(Integer.valueOf(2), ((com.google.android.gms.drive.metadata.internal.j<?>) ld.adk).a(holder, 0, 0));
        // For isPinnable, 1 reads as true and 0 as false, as the next line checks.
        assertEquals(Boolean.TRUE, ((com.google.android.gms.drive.metadata.internal.j<?>) ld.adl).a(holder, 0, 0));
        assertEquals(Boolean.FALSE, ((com.google.android.gms.drive.metadata.internal.j<?>) ld.adl).a(holder, 1, 0));

        la properties = new la(4300000);
        // The only extra entry sits at key 0, and row 0 is the row expected to receive it.
        assertEquals("{color=blue}",
                ((AppVisibleCustomProperties) properties.a(holder, 0, 0)).getProperties().toString());
        // Row 1 has no entry, so the shared acr instance itself is expected, checked by identity
        // rather than equality.
        assertSame(AppVisibleCustomProperties.acr, properties.l(holder, 1, 0));
        assertEquals("customProperties", properties.getName());
    }
}

package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The view list and property bag messages write, read back and compare equal. */
public class ViewAndPropertyMessagesTest {
    @Test
    public void viewBatchesAndNestedPropertiesRoundTrip() throws Exception {
        ViewStateProto.ViewBatch batch = new ViewStateProto.ViewBatch();
        ViewStateProto.ViewBatch.ViewEntry entry = new ViewStateProto.ViewBatch.ViewEntry();
        entry.idName = "title";
        entry.className = "android.widget.TextView";
        entry.viewId = 0x7f0d00bd;
        batch.entries = new ViewStateProto.ViewBatch.ViewEntry[] {entry, new ViewStateProto.ViewBatch.ViewEntry()};
        assertEquals(batch, xt.mergeFrom(new ViewStateProto.ViewBatch(), xt.toByteArray(batch)));

        PropertyList.Property.PropertyValue.ValueData data = new PropertyList.Property.PropertyValue.ValueData();
        data.stringValue = "blue";
        data.doubleValue = 2.5;
        data.sintValue = -3;
        data.boolValue = true;
        data.longValues = new long[] {1, 300};
        data.stringValues = new String[] {"a", "b"};
        PropertyList.Property.PropertyValue value = new PropertyList.Property.PropertyValue();
        value.type = 3;
        value.data = data;
        PropertyList.Property property = new PropertyList.Property();
        property.name = "color";
        property.value = value;
        PropertyList list = new PropertyList();
        list.properties = new PropertyList.Property[] {property};
        PropertyList back = xt.mergeFrom(new PropertyList(), xt.toByteArray(list));
        assertEquals(list, back);
        assertEquals(-3, back.properties[0].value.data.sintValue);
        assertEquals("[1, 300]", java.util.Arrays.toString(back.properties[0].value.data.longValues));
    }
}

/*
 * Checks two behaviours. Instances of it compare and hash by their fields, including the
 * no-argument form. Messages logged by ix carry the prefix set through aV only while that prefix
 * is non-empty.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The cast device state it compares as it hashes; the cast logger ix prefixes only a named instance. */
@RunWith(RobolectricTestRunner.class)
public class CastStateAndLogTest {
    @Test
    public void statesWithTheSameFieldsAreEqualEvenWithNoVolume() {
        assertEquals(new it(), new it());
        assertEquals(new it().hashCode(), new it().hashCode());
        assertEquals(new it(3, 0.5, true, 1, null, 0), new it(3, 0.5, true, 1, null, 0));
        // Only the second argument differs, 0.5 against 0.25, and that difference alone must break
        // equality.
        assertNotEquals(new it(3, 0.5, true, 1, null, 0), new it(3, 0.25, true, 1, null, 0));
    }

    @Test
    public void aPrefixIsAddedOnlyWhenGiven() {
        ix log = new ix("CastTest");
        log.aV("receiver");
        log.c("one");
        // An empty prefix is expected to leave messages bare, just as null does below.
        log.aV("");
        log.c("two");
        log.aV(null);
        log.c("three");
        StringBuilder messages = new StringBuilder();
        // ShadowLog keeps the messages logged under the tag in order, so they can be read back
        // here.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CastTest")) {
            messages.append(item.msg).append('|');
        }
        assertEquals("[receiver] one|two|three|", messages.toString());
    }
}

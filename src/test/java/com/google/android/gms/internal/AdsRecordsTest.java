/*
 * Checks that a cy built from a JSONObject exposes the JSON's values, with the optional ones null
 * when their keys are absent. It also checks that fr and bq survive a write to a Parcel and a read
 * through their CREATOR with every field intact. The parcel tests give each field a distinct
 * value, so a field written or read in the wrong order shows up as a mismatch.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The ads records: a mediation source read from JSON, an ad response and an ad style through parcels. */
@RunWith(RobolectricTestRunner.class)
public class AdsRecordsTest {
    @Test
    public void aMediationSourceReadsItsAdaptersUrlsAdAndData() throws JSONException {
        // The JSON supplies every key the assertions read, including the nested ad and data
        // objects.
        cy source = new cy(new JSONObject("{\"id\":\"s1\",\"adapters\":[\"com.example.A\",\"com.example.B\"],"
                + "\"allocation_id\":\"alloc\",\"imp_urls\":[\"http://127.0.0.1/imp\"],"
                + "\"ad\":{\"k\":1},\"data\":{\"class_name\":\"com.example.Data\"}}"));
        assertEquals("s1", source.qV);
        assertEquals("[com.example.A, com.example.B]", source.qW.toString());
        assertEquals("alloc", source.qX);
        assertEquals("[http://127.0.0.1/imp]", source.qZ.toString());
        // The ad object is expected back as its JSON text, not as a parsed object.
        assertEquals("{\"k\":1}", source.qU);
        // qY is expected to hold class_name taken from inside the data object.
        assertEquals("com.example.Data", source.qY);

        // Only id and adapters are present, so every optional field is expected to be null rather
        // than empty.
        cy bare = new cy(new JSONObject("{\"id\":\"s2\",\"adapters\":[]}"));
        assertNull(bare.qX);
        assertNull(bare.qZ);
        assertNull(bare.qU);
        assertNull(bare.ra);
        assertNull(bare.qY);
    }

    @Test
    public void anAdResponseAndAnAdStyleKeepTheirFieldsThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        // Each argument differs from the others of its type, so any field written or read out of
        // order fails one of the joined-string comparisons below.
        new fr(10, "http://127.0.0.1/ad", "<html/>", Arrays.asList("c1"), 0, Arrays.asList("i1"), 5L, true,
                6L, Arrays.asList("m1"), 7L, 1, "x", 8L, "y", true, "z", "w", false, true, false, true)
                .writeToParcel(parcel, 0);
        // The read must start where the write began; without the rewind the creator would read
        // past the written data.
        parcel.setDataPosition(0);
        fr response = (fr) fr.CREATOR.createFromParcel(parcel);
        // Fields are joined into one string per kind so that one assertion checks several of them;
        // lists print in bracket form.
        assertEquals("http://127.0.0.1/ad <html/> [c1] [i1] [m1]",
                response.sL + " " + response.uD + " " + response.rd + " " + response.re + " " + response.uH);
        assertEquals(Arrays.asList(5L, 6L, 7L, 8L), Arrays.asList(response.uE, response.uG, response.rh, response.uJ));
        assertEquals("1 x y z w", response.orientation + " " + response.uI + " " + response.uK + " "
                + response.uM + " " + response.uN);
        assertEquals("true true false true false true", response.uF + " " + response.uL + " " + response.uO + " "
                + response.uP + " " + response.uy + " " + response.uQ);

        parcel = Parcel.obtain();
        // Each argument's value matches its position, with strings at positions 10, 12 and 15, so
        // the expected string is simply the arguments in order.
        new bq(1, 2, 3, 4, 5, 6, 7, 8, 9, "label", 11, "sub", 13, 14, "query").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        bq style = bq.CREATOR.d(parcel);
        assertEquals("1 2 3 4 5 6 7 8 9 label 11 sub 13 14 query", style.versionCode + " " + style.pf + " "
                + style.backgroundColor + " " + style.pg + " " + style.ph + " " + style.pi + " " + style.pj + " "
                + style.pk + " " + style.pl + " " + style.pm + " " + style.pn + " " + style.po + " " + style.pp + " "
                + style.pq + " " + style.query);
    }
}

/*
 * Holds an immutable text track style and turns it into the JSON object of the media channel.
 * toJson is the only way out, and it moves each colour from the int's ARGB layout into a string
 * with alpha last.
 */
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

/** How the device shows text tracks: font scale and ARGB colours. */
public final class TextTrackStyle {
    private final float fontScale;
    private final int foregroundColor;
    private final int backgroundColor;

    public TextTrackStyle(float fontScale, int foregroundColor, int backgroundColor) {
        this.fontScale = fontScale;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    /** The style as the media channel sends it, colours as #RRGGBBAA. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A NaN or infinite fontScale makes put throw here, so the object comes back without that
        // key and without the colour keys after it.
        try {
            json.put("fontScale", fontScale);
            json.put("foregroundColor", color(foregroundColor));
            json.put("backgroundColor", color(backgroundColor));
        } catch (JSONException e) {
            // the keys are not null
        }
        return json;
    }

    private static String color(int argb) {
        // The low 24 bits give RRGGBB and the unsigned shift gives the alpha byte, so 0x80FF0000
        // becomes "#FF000080".
        return String.format("#%06X%02X", argb & 0xFFFFFF, argb >>> 24);
    }
}

/*
 * Downloads and decodes an ad image on the calling thread, so it belongs off the main thread, as
 * in fv's pool tasks.
 */
package com.google.android.gms.internal;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Fetches an ad's image. */
public class gv {
    public Drawable a(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            Drawable image = Drawable.createFromStream(in, url);
            // createFromStream gives null for data it cannot decode, and that null becomes an
            // IOException. The finally closes the stream in every case.
            if (image == null) {
                throw new IOException("not an image: " + url);
            }
            return image;
        } finally {
            in.close();
        }
    }
}

/*
 * Circle crops. The Bitmap method draws a bitmap through a shader into a square the size of its
 * shorter side; the Drawable method first renders a drawable into a bitmap and then calls it.
 */
package com.google.android.gms.internal;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Crops images to a circle, as round avatars show them. */
public final class jw {
    private jw() {
    }

    /** The largest centred circle of the bitmap, outside it transparent. */
    public static Bitmap a(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats edge pixels outside the bitmap, though the circle stays inside it.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(circle);
        // Shifts the longer side so the bitmap's centre lands on the square's centre. A 200×100
        // bitmap gives size 100 and a shift of −50 across, so the circle at (100, 50) with radius
        // 50 lands at (50, 50) in the output.
        canvas.translate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, size / 2f, paint);
        return circle;
    }

    /** The drawable drawn at its size (1×1 when it has none) and cropped to a circle. */
    public static Drawable a(Resources resources, Drawable drawable) {
        // getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable without a size, and
        // createBitmap rejects sizes below 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; here they fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(resources, a(bitmap));
    }
}

package com.google.android.gms.tagmanager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.d.a;

import java.util.Map;

/**
 * Evaluates to the display size in pixels, read from the window manager each time evaluate runs.
 */
class ResolutionFunction extends aj {
    private static final String ID = com.google.android.gms.internal.a.RESOLUTION.toString();
    private final Context mContext;

    public ResolutionFunction(Context context) {
        super(ID);
        this.mContext = context;
    }

    /**
     * D reads no arguments, so its result depends only on the display.
     */
    @Override
    public boolean sS() {
        return true;
    }

    // Returns the screen size in pixels as "<width>x<height>".
    @Override
    public a D(Map<String, a> map) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // For a display 1080 pixels wide and 1920 high this yields "1080x1920"; width always comes
        // first.
        return de.C(new StringBuilder(String.valueOf(displayMetrics.widthPixels)).append("x").append(displayMetrics.heightPixels).toString());
    }
}

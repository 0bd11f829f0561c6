package com.google.android.gms.tagmanager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.DataTypes.Item;
import com.google.android.gms.internal.FunctionId;

import java.util.Map;

/**
 * Evaluates to the display size in pixels, read from the window manager each time evaluate runs.
 */
class ResolutionFunction extends FunctionBase {
    private static final String ID = FunctionId.RESOLUTION.toString();
    private final Context mContext;

    public ResolutionFunction(Context context) {
        super(ID);
        this.mContext = context;
    }

    /**
     * evaluate reads no arguments, so its result depends only on the display.
     */
    @Override
    public boolean isCacheable() {
        return true;
    }

    // Returns the screen size in pixels as "<width>x<height>".
    @Override
    public Item evaluate(Map<String, Item> map) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.mContext.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        // For a display 1080 pixels wide and 1920 high this yields "1080x1920"; width always comes
        // first.
        return Util.objectToItem(new StringBuilder(String.valueOf(displayMetrics.widthPixels)).append("x").append(displayMetrics.heightPixels).toString());
    }
}

package com.google.android.gms.plus.plusone;

import android.content.Context;
import android.os.IBinder;
import android.widget.Button;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.dynamic.e;
import com.google.android.gms.plus.internal.PlusOneButtonCreator;

/**
 * Stand-in for the +1 button creator that the Google Play services package holds and apps load
 * from it; it is not part of this project. It makes a plain button reading "+1" in the caller's
 * context, tagged with the url it counts for.
 */
public class PlusOneButtonCreatorImpl extends PlusOneButtonCreator.PlusOneButtonCreatorStub {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public d createButton(d context, int size, int annotation, String url, int activityRequestCode) {
        // Size and annotation are ignored here, unlike the Play services +1 button, whose look
        // follows both; clicks do nothing here.
        return button(context, url);
    }

    @Override
    public d createButtonWithUrl(d context, int size, int annotation, String url, String token) {
        return button(context, url);
    }

    private static d button(d context, String url) {
        Button button = new Button((Context) e.i(context));
        button.setText("+1");
        button.setTag(url);
        return e.s(button);
    }
}

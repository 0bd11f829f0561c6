/*
 * Lists the choices of the token dialog with their title string resources, and turns each choice
 * into an Action for display.
 */
package com.google.android.gsf.notouch;

import android.content.res.Resources;

import com.google.android.pano.dialog.Action;

/**
 * The states and actions of the token dialog, each with its title.
 */
enum ActionType {
    GET_TOKEN(R.string.get_token_title),
    CANCEL(R.string.cancel);

    private final int mTitleResource;

    ActionType(int titleResource) {
        mTitleResource = titleResource;
    }

    String getTitle(Resources resources) {
        return resources.getString(mTitleResource);
    }

    Action toAction(Resources resources) {
        // The key is the constant's name, so valueOf on a clicked key gives the constant back.
        return new Action(name(), getTitle(resources));
    }
}

/*
 * Base activity for two-pane dialogs: it inflates a layout with a content area and an action area,
 * and subclasses fill those areas with fragments through the setter methods.
 */
package com.google.android.pano.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.google.android.pano.R;

/**
 * An activity shown as a two-pane dialog: content on one side, actions on the other.
 */
public abstract class DialogActivity extends Activity {
    private int mLayoutResId = R.layout.dialog_two_pane;
    private int mContentAreaId = R.id.dialog_content_area;
    private int mActionAreaId = R.id.dialog_action_area;

    /** Replaces the default layout and its two areas; called before onCreate. */
    protected void setLayoutProperties(int layoutResId, int contentAreaId, int actionAreaId) {
        mLayoutResId = layoutResId;
        mContentAreaId = contentAreaId;
        mActionAreaId = actionAreaId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, so setLayoutProperties changes the layout only if it is called
        // before this point; later calls change only the area ids the fragment methods use.
        setContentView(mLayoutResId);
    }

    protected void setContentFragment(Fragment contentFragment) {
        getFragmentManager().beginTransaction().replace(mContentAreaId, contentFragment).commit();
    }

    /**
     * Both replacements go in one transaction, so content and actions change together.
     */
    protected void setContentAndActionFragments(Fragment contentFragment, Fragment actionFragment) {
        getFragmentManager().beginTransaction().replace(mContentAreaId, contentFragment)
                .replace(mActionAreaId, actionFragment).commit();
    }
}

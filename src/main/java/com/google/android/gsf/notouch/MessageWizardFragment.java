/*
 * Shows a title and an optional progress view on a page inflated from wizard_message. Both come
 * from the fragment arguments, so they survive re-creation. Subclasses reuse addArguments to put
 * the same keys into their own bundles before adding their extras.
 */
package com.google.android.gsf.notouch;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wizard page that shows a title, with a progress indicator while something runs.
 */
public class MessageWizardFragment extends Fragment {
    static MessageWizardFragment newInstance(String title, boolean showProgress) {
        MessageWizardFragment fragment = new MessageWizardFragment();
        Bundle args = new Bundle();
        addArguments(args, title, showProgress);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the keys that onCreateView reads.
     */
    static void addArguments(Bundle args, String title, boolean showProgress) {
        args.putString("title", title);
        args.putBoolean("showProgress", showProgress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle icicle) {
        View view = inflater.inflate(R.layout.wizard_message, container, false);
        ((TextView) view.findViewById(R.id.wizard_title)).setText(getArguments().getString("title"));
        view.findViewById(R.id.wizard_progress).setVisibility(
                getArguments().getBoolean("showProgress") ? View.VISIBLE : View.GONE);
        return view;
    }
}

/*
 * Shows a dialog's title, breadcrumb and description, read from the fragment's arguments when the
 * view is created. The one-argument newInstance leaves breadcrumb and description null, and
 * setText hides any view whose text is null, so then only the title appears.
 */
package com.google.android.pano.dialog;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.pano.R;

/**
 * The content side of a dialog: a title, with an optional breadcrumb above it and description
 * below it.
 */
public class ContentFragment extends Fragment {
    public static ContentFragment newInstance(String title) {
        return newInstance(title, null, null);
    }

    public static ContentFragment newInstance(String title, String breadcrumb, String description) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("breadcrumb", breadcrumb);
        args.putString("description", description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle icicle) {
        View view = inflater.inflate(R.layout.dialog_content_fragment, container, false);
        setText(view, R.id.content_breadcrumb, "breadcrumb");
        setText(view, R.id.content_title, "title");
        setText(view, R.id.content_description, "description");
        return view;
    }

    /**
     * Finds each view by id and argument key. GONE, not INVISIBLE, lets the layout close up the
     * space of a missing text, while an empty string is still shown.
     */
    private void setText(View view, int id, String key) {
        TextView text = (TextView) view.findViewById(id);
        String value = getArguments().getString(key);
        text.setText(value);
        text.setVisibility(value == null ? View.GONE : View.VISIBLE);
    }
}

/*
 * Builds a list page from its arguments: a title, a description and an optional further
 * description, above one clickable row per choice. Clicking a row passes that row's text to the
 * hosting activity, which must implement Listener. The row matching previousSelection asks for
 * focus. setText is shared with TextInputWizardFragment to show or hide each text view.
 */
package com.google.android.gsf.notouch;

import android.app.Fragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wizard page that offers a list of choices; the activity, a {@link Listener}, gets the text of
 * the one picked.
 */
public class SelectFromListWizardFragment extends Fragment {
    public interface Listener {
        void onListSelectionComplete(String selection);
    }

    static SelectFromListWizardFragment newInstance(String title, String description,
            String descriptionMore, String[] choices, String previousSelection,
            boolean showFooterLogos, boolean largeDescriptionMore) {
        SelectFromListWizardFragment fragment = new SelectFromListWizardFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("descriptionMore", descriptionMore);
        args.putStringArray("choices", choices);
        args.putString("previousSelection", previousSelection);
        args.putBoolean("largeDescriptionMore", largeDescriptionMore);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle icicle) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.wizard_list, container, false);
        // Text views take focus only when AccessibilityHelper.forceFocusableViews says so; the
        // rows keep the focus setting from their layout.
        boolean focusable = AccessibilityHelper.forceFocusableViews(getActivity());
        setText(view, R.id.wizard_title, args.getString("title"), focusable);
        setText(view, R.id.wizard_description, args.getString("description"), focusable);
        TextView more = setText(view, R.id.wizard_description_more,
                args.getString("descriptionMore"), focusable);
        // With this flag set, the further description is drawn at 40 scale-independent pixels.
        if (args.getBoolean("largeDescriptionMore")) {
            more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        }
        ViewGroup list = (ViewGroup) view.findViewById(R.id.wizard_choices);
        // The choices array must be non-null, since the loop reads it without a check.
        for (final String choice : args.getStringArray("choices")) {
            TextView item = (TextView) inflater.inflate(R.layout.wizard_list_item, list, false);
            item.setText(choice);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Listener) getActivity()).onListSelectionComplete(choice);
                }
            });
            list.addView(item);
            // A null previousSelection matches nothing, so no row is focused. If several rows
            // share the text, each one asks for focus in turn.
            if (choice.equals(args.getString("previousSelection"))) {
                item.requestFocus();
            }
        }
        return view;
    }

    /** Shows {@code text}, or hides the view when there is none. */
    static TextView setText(View parent, int id, String text, boolean focusable) {
        TextView view = (TextView) parent.findViewById(id);
        view.setText(text);
        // Null text hides the view with GONE, so an absent description takes no space.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setFocusable(focusable);
        return view;
    }
}

/*
 * Adapts a list of Action objects to TextView rows, each labelled with the action's title and
 * passing clicks to an optional Listener.
 */
package com.google.android.pano.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.pano.R;

import java.util.List;

/**
 * Shows each action as a clickable item and tells the listener which one was clicked.
 */
public class ActionAdapter extends ArrayAdapter<Action> {
    public interface Listener {
        void onActionClicked(Action action);
    }

    private final Listener mListener;

    public ActionAdapter(Context context, List<Action> actions, Listener listener) {
        super(context, R.layout.dialog_action_item, actions);
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so the dialog_action_item layout must have a
        // TextView as its root for the cast to hold.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.dialog_action_item, parent,
                        false));
        final Action action = getItem(position);
        view.setText(action.getTitle());
        // The listener is set again on every call, so a reused row reports the action now at its
        // position; with a null listener, clicks do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onActionClicked(action);
                }
            }
        });
        return view;
    }
}

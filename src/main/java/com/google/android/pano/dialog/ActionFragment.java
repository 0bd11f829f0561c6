/*
 * Builds a dialog's action list from the actions stored in its arguments, as a vertical
 * LinearLayout with one ActionAdapter row per action.
 */
package com.google.android.pano.dialog;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Lists a dialog's actions; a click goes to the activity when it is an
 * {@link ActionAdapter.Listener}.
 */
public class ActionFragment extends Fragment {
    public static ActionFragment newInstance(ArrayList<Action> actions) {
        ActionFragment fragment = new ActionFragment();
        Bundle args = new Bundle();
        // Copies the list into a new ArrayList, so later changes to the caller's list do not reach
        // the stored arguments.
        args.putParcelableArrayList("actions", new ArrayList<Action>(actions));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle icicle) {
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        ArrayList<Action> actions = getArguments().getParcelableArrayList("actions");
        ActionAdapter adapter = new ActionAdapter(getActivity(), actions,
                getActivity() instanceof ActionAdapter.Listener
                        ? (ActionAdapter.Listener) getActivity() : null);
        // Every row is created up front and added directly, not through a ListView; passing null
        // as convertView makes the adapter inflate a new row each time.
        for (int i = 0; i < adapter.getCount(); i++) {
            list.addView(adapter.getView(i, null, list));
        }
        return list;
    }
}

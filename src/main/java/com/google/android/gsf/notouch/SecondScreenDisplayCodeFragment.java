package com.google.android.gsf.notouch;

import android.content.Intent;
import android.os.Bundle;

/**
 * The page shown while the code for setting up on another device is fetched; the activity, a
 * {@link Listener}, gets the code under "display_code".
 */
public class SecondScreenDisplayCodeFragment extends MessageWizardFragment {
    public interface Listener {
        void onSecondScreenDisplayCodeRetrieved(Intent result);
    }

    static SecondScreenDisplayCodeFragment newInstance(String title) {
        SecondScreenDisplayCodeFragment fragment = new SecondScreenDisplayCodeFragment();
        Bundle args = new Bundle();
        addArguments(args, title, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The second-screen service offers no call that hands out a code, so none is reported and
        // the activity shows its failure page.
        ((Listener) getActivity()).onSecondScreenDisplayCodeRetrieved(new Intent());
    }
}

/*
 * Hosts one list page whose choices are retry and cancel, and turns the picked text into the
 * activity result.
 */
package com.google.android.gsf.notouch;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells the user there is no network. Retry returns RESULT_OK; cancel or back returns
 * RESULT_CANCELED.
 */
public class NetworkErrorActivity extends Activity implements SelectFromListWizardFragment.Listener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the first-run look applies before any
        // view is built.
        if (getIntent().getBooleanExtra("firstRun", false)) {
            setTheme(R.style.Theme_Setup);
        }
        super.onCreate(savedInstanceState);
        // On re-creation the FragmentManager restores the page, so adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content,
                    SelectFromListWizardFragment.newInstance(getString(R.string.network_error_title),
                            getString(R.string.network_error_description), null,
                            new String[] {getString(R.string.wizard_retry), getString(R.string.cancel)},
                            null, false, false)).commit();
        }
    }

    @Override
    public void onListSelectionComplete(String selection) {
        // The choice is matched by its displayed text against the retry string.
        setResult(getString(R.string.wizard_retry).equals(selection) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}

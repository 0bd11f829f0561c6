/*
 * Makes the page through WebViewWizardFragment.withArguments, passing null, the URL and the
 * sign-up flag.
 */
package com.google.android.gsf.notouch;

/**
 * The web sign-in or sign-up page at the login URL, reporting as a {@link WebViewWizardFragment}.
 */
public class MinuteMaidFragment extends WebViewWizardFragment {
    static MinuteMaidFragment newInstance(String url, boolean isSignUp) {
        return withArguments(new MinuteMaidFragment(), null, url, isSignUp);
    }
}

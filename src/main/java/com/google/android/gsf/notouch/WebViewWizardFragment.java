/*
 * Shows a web sign-in page in a WebView and reports how it ends to the hosting activity, which
 * must implement Listener. withArguments stores the username, the start URL and the sign-up flag.
 * onCreateView loads the URL and installs a WebViewClient and a key listener. These turn load
 * errors, a redirect that carries a code, and the back key into onWebLoginError, onSuccess and
 * onCanceled.
 */
package com.google.android.gsf.notouch;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A wizard page that signs in through a web page; the activity, a {@link Listener}, hears how it
 * ends.
 */
public class WebViewWizardFragment extends Fragment {
    public interface Listener {
        void onWebLoginError(int errorCode, String description);

        void onSuccess(String token, boolean tosAccepted);

        void onCanceled();
    }

    static WebViewWizardFragment newInstance(String username, String url, boolean isSignUp) {
        return withArguments(new WebViewWizardFragment(), username, url, isSignUp);
    }

    /**
     * Generic, so a subclass instance gets the same arguments and comes back with its own type.
     */
    static <T extends WebViewWizardFragment> T withArguments(T fragment, String username,
            String url, boolean isSignUp) {
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putString("url", url);
        args.putBoolean("isSignUp", isSignUp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle icicle) {
        View view = inflater.inflate(R.layout.fragment_tos, container, false);
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView v, int errorCode, String description, String url) {
                ((Listener) getActivity()).onWebLoginError(errorCode, description);
            }

            /**
             * The page's last step redirects with its result: the authorization code under "code"
             * and whether the user accepted the terms under "tos_accepted".
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                Uri redirect = Uri.parse(url);
                // Opaque URIs such as mailto: have no query, and getQueryParameter throws on them,
                // so only hierarchical URIs are checked for a code.
                String code = redirect.isHierarchical() ? redirect.getQueryParameter("code") : null;
                // A code ends the flow. tos_accepted counts as true only when its value is "true"
                // in any letter case, so a missing parameter means not accepted.
                if (code == null) {
                    // Returning false lets the WebView follow links and redirects that carry no
                    // code.
                    return false;
                }
                ((Listener) getActivity()).onSuccess(code,
                        Boolean.parseBoolean(redirect.getQueryParameter("tos_accepted")));
                // Returning true stops the redirect from loading, since the result has already
                // been handed to the activity.
                return true;
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key up means one back press cancels once, not once for down and
                // again for up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    ((Listener) getActivity()).onCanceled();
                    return true;
                }
                return false;
            }
        });
        String url = getArguments().getString("url");
        // Without a url the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return view;
    }
}

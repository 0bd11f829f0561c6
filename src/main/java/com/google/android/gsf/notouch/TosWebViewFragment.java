/*
 * Shows a terms-of-service, privacy or Play terms page in a WebView, picked by the integer "show"
 * argument that newInstance stores. onCreateView configures the WebView and resolves the page URL
 * into mSource: a secure-settings override for cases 3 and 4, otherwise a built-in URL with a
 * locale filled in. onResume loads mSource, and onPause stops a load that is still marked as
 * running. The inner WebView client switches between the page and the error TextView through
 * enableErrorMessage, and it shares the mIsLoading flag with the lifecycle methods.
 */
package com.google.android.gsf.notouch;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class TosWebViewFragment extends Fragment {
    /**
     * Keys are whole lowercased locale strings as built by substitutePlayURLArguments; values
     * replace them in the Play URL, so "sw_tz" is sent as "en_tz".
     */
    private static final HashMap<String, String> PLAY_URL_LOCALE_MAP = new HashMap<String, String>();
    /**
     * Matched against Locale.toString(), so the country is kept only for these exact
     * language_COUNTRY pairs; every other locale uses just its language.
     */
    private static final Set<String> GOOGLE_URL_LANGUAGES_WITH_COUNTRY;
    /**
     * A format string given the source URL as its only argument; when null or empty, errors leave
     * the WebView visible instead of showing the error view.
     */
    private String mErrorMessage;
    private String mSource;
    private TextView mErrorView;
    private WebView mWebView;
    /**
     * Set on resume and at each page start, and cleared by enableErrorMessage; onPageFinished
     * leaves it as it is, so onPause may still call stopLoading after a finished load.
     */
    private boolean mIsLoading;

    static {
        GOOGLE_URL_LANGUAGES_WITH_COUNTRY = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("en_GB", "fr_CA", "pt_BR", "pt_PT", "zh_HK", "zh_CN", "zh_TW")));
        TosWebViewFragment.PLAY_URL_LOCALE_MAP.put("sw_tz", "en_tz");
        TosWebViewFragment.PLAY_URL_LOCALE_MAP.put("af_za", "en_za");
        TosWebViewFragment.PLAY_URL_LOCALE_MAP.put("km_kh", "fr_kh");
        TosWebViewFragment.PLAY_URL_LOCALE_MAP.put("fil_ph", "en_ph");
    }

    /**
     * Only 3 (terms), 4 (privacy) and 5 (Play terms) are accepted; other values are stored here
     * but make onCreateView throw.
     */
    public static TosWebViewFragment newInstance(final int show) {
        TosWebViewFragment fragment = new TosWebViewFragment();
        Bundle args = new Bundle();
        args.putInt("show", show);
        fragment.setArguments(args);
        return fragment;
    }

    public void setUnsuccessfulMessage(final String unsuccessfulMessage) {
        this.mErrorMessage = unsuccessfulMessage;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle icicle) {
        final View content = inflater.inflate(R.layout.fragment_tos, null);
        // The WebView, source URL and error view are set up on every creation, including when
        // state is restored.
        this.mWebView = (WebView) content.findViewById(R.id.web_view);
        CookieSyncManager.createInstance(this.getActivity());
        this.mWebView.setWebViewClient(new MyWebViewClient());
        this.mWebView.setWebChromeClient(new MyChromeClient());
        final WebSettings webSettings = this.mWebView.getSettings();
        // The later setNeedInitialFocus(false) call overrides this one, so initial focus ends up
        // off.
        webSettings.setNeedInitialFocus(true);
        // JavaScript stays on while file access, database storage, saved form data and passwords,
        // and script-opened windows are turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLightTouchEnabled(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        this.mWebView.setMapTrackballToArrowKeys(false);
        this.mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                // Back key on release: step back through WebView history first, then page up if
                // scrolled down; otherwise the event is left unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==
                        KeyEvent.ACTION_UP && TosWebViewFragment.this.mWebView != null) {
                    if (TosWebViewFragment.this.mWebView.canGoBack()) {
                        TosWebViewFragment.this.mWebView.goBack();
                        return true;
                    }
                    if (TosWebViewFragment.this.mWebView.getScrollY() > 0) {
                        TosWebViewFragment.this.mWebView.pageUp(true);
                        return true;
                    }
                }
                return false;
            }
        });
        // A missing argument defaults to -1 and falls through to the exception.
        int show=getArguments().getInt("show", -1);
        switch (show) {
            case 3: {
                // A non-null setting overrides the built-in URL and goes through
                // substituteArguments for its placeholders; an empty value is returned unchanged.
                final String url = Settings.Secure.getString(this.getActivity().getContentResolver(), "canvas_tos_url");
                if (url == null) {
                    this.mSource = this.substituteGoogleURLArguments("https://www.google.com/intl/%s/policies/terms/");
                } else {
                    this.mSource = this.substituteArguments(url);
                }
                break;
            }
            case 4: {
                final String url = Settings.Secure.getString(this.getActivity().getContentResolver(), "canvas_privacy_url");
                if (url == null) {
                    this.mSource = this.substituteGoogleURLArguments("https://www.google.com/intl/%s/policies/privacy/");
                } else {
                    this.mSource = this.substituteArguments(url);
                }
                break;
            }
            case 5: {
                // The Play terms URL has no settings override and always uses the Play locale
                // mapping.
                this.mSource = this.substitutePlayURLArguments("https://play.google.com/intl/%s/about/play-terms.html");
                break;
            }
            default: {
                throw new IllegalArgumentException("TosWebViewFragment requires a SHOW argument");
            }
        }
        this.mErrorView = (TextView) content.findViewById(R.id.txt_error);
        return content;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is reloaded from mSource on every resume, so returning to the fragment starts
        // again from the first page.
        this.mIsLoading = true;
        this.mWebView.loadUrl(this.mSource);
        this.mWebView.onResume();
        this.mWebView.requestFocus();
    }

    @Override
    public void onPause() {
        // stopLoading is called only while the flag says a load is running.
        if (this.mIsLoading) {
            this.mWebView.stopLoading();
            this.mIsLoading = false;
        }
        this.mWebView.onPause();
        super.onPause();
    }

    private String substituteGoogleURLArguments(final String url) {
        final Locale locale = Locale.getDefault();
        String localeString = locale.getLanguage();
        if (TosWebViewFragment.GOOGLE_URL_LANGUAGES_WITH_COUNTRY.contains(locale.toString())) {
            localeString = locale.toString().replace("_", "-");
        }
        // Plain text replacement of every "%s", not String.format.
        return url.replace("%s", localeString);
    }

    /**
     * Example: en_US becomes "en_us"; fil_PH becomes "fil_ph" and is mapped to "en_ph".
     */
    private String substitutePlayURLArguments(final String url) {
        String localeString = Locale.getDefault().toString().toLowerCase();
        if (TosWebViewFragment.PLAY_URL_LOCALE_MAP.containsKey(localeString)) {
            localeString = TosWebViewFragment.PLAY_URL_LOCALE_MAP.get(localeString);
        }
        return url.replace("%s", localeString);
    }

    /**
     * Fills placeholders: %m with the mobile country code, %s with language_country, %y with the
     * language, %z with a country code. %m is replaced before %s on purpose: with an MCC of 0 it
     * becomes "%s", so "/%m/" turns into "/en_us/" for locale en_US, while MCC 310 gives "/310/".
     */
    private String substituteArguments(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("%m")) {
            // Any failure reading the configuration leaves %m in the URL, and the later steps
            // still run.
            try {
                final Configuration config = new Configuration();
                Settings.System.getConfiguration(this.getActivity().getContentResolver(), config);
                if (config.mcc != 0) {
                    url = url.replace("%m", Integer.toString(config.mcc));
                } else {
                    url = url.replace("%m", "%s");
                }
            } catch (Exception ex) {
            }
        }
        if (url.contains("%s")) {
            final Locale locale = Locale.getDefault();
            // Country is lowercased and the language is kept as is; a locale with no country gives
            // a trailing underscore, e.g. "en_".
            final String tmp = locale.getLanguage() + "_" + locale.getCountry().toLowerCase();
            url = url.replace("%s", tmp);
        }
        if (url.contains("%y")) {
            url = url.replace("%y", Locale.getDefault().getLanguage());
        }
        if (url.contains("%z")) {
            try {
                final TelephonyManager telephony = (TelephonyManager) this.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                final Configuration config = new Configuration();
                Settings.System.getConfiguration(this.getActivity().getContentResolver(), config);
                // With no telephony service or an MCC of 0 the locale country is used; otherwise
                // the SIM country ISO is used, falling back to "us" when empty. A failure leaves
                // %z in place.
                if (telephony == null || config.mcc == 0) {
                    url = url.replace("%z", Locale.getDefault().getCountry().toLowerCase());
                } else {
                    String simCountryIso = telephony.getSimCountryIso();
                    if (TextUtils.isEmpty(simCountryIso)) {
                        simCountryIso = "us";
                    }
                    url = url.replace("%z", simCountryIso);
                }
            } catch (Exception ex2) {
            }
        }
        return url;
    }

    /**
     * Keeps every navigation inside this WebView and treats load errors, too many redirects, SSL
     * errors and HTTP auth requests alike by showing the error view.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            return false;
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            // enableErrorMessage clears mIsLoading, so the flag must be set again after it.
            this.enableErrorMessage(false);
            TosWebViewFragment.this.mIsLoading = true;
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            this.enableErrorMessage(true);
        }

        @Override
        public void onTooManyRedirects(final WebView view, final Message cancelMsg, final Message continueMsg) {
            this.enableErrorMessage(true);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            this.enableErrorMessage(true);
        }

        @Override
        public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
            this.enableErrorMessage(true);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
        }

        /**
         * Clears mIsLoading in both branches. The error view is shown only when enabling and a
         * message is set; the message is formatted with the activity's locale and mSource, so a
         * message with one %s slot shows the failing URL.
         */
        private void enableErrorMessage(final boolean enable) {
            TosWebViewFragment.this.mIsLoading = false;
            if (enable && !TextUtils.isEmpty(TosWebViewFragment.this.mErrorMessage)) {
                final Locale locale = TosWebViewFragment.this.getActivity().getResources().getConfiguration().locale;
                TosWebViewFragment.this.mErrorView.setText(String.format(locale, TosWebViewFragment.this.mErrorMessage, TosWebViewFragment.this.mSource));
                TosWebViewFragment.this.mErrorView.setVisibility(View.VISIBLE);
                TosWebViewFragment.this.mWebView.setVisibility(View.GONE);
            } else {
                TosWebViewFragment.this.mWebView.setVisibility(View.VISIBLE);
                TosWebViewFragment.this.mErrorView.setVisibility(View.GONE);
            }
        }
    }

    private class MyChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(final WebView view, final boolean dialog, final boolean userGesture, final Message resultMsg) {
            // New-window requests are answered with this fragment's own WebView.
            resultMsg.obj = TosWebViewFragment.this.mWebView;
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
        }

        @Override
        public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
            // Returning true marks console messages as handled.
            return true;
        }
    }
}

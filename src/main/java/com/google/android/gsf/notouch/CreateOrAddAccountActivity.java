/*
 * Runs a multi-page setup wizard that signs in to an existing Google account, creates a new one,
 * updates the credentials of an account already on the device, or hands setup off to a second
 * device, and then leads through terms, location and usage-reporting choices. Each page is a
 * FormPageType constant turned into a FormPage and appended with addPage. onPageComplete switches
 * on the finished page's type to pick the next page, and displayPage picks a fragment from the
 * type's display type. Later verification pages read the summaries of earlier input pages, so the
 * latest username, password, name and recovery pages are kept in fields. Asynchronous fragments
 * and the second-screen binder listener send their results back through onBundlePageResult, using
 * the page remembered for them. When the form ends, displayFormResults optionally updates
 * credentials and then fetches a token, whose callback sets the activity result and finishes.
 */
package com.google.android.gsf.notouch;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.dataservice.UpdateCredentialsRequest;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.Status;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.usagereporting.UsageReporting;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;
import com.google.android.gsf.GoogleSettingsContract;
import com.google.android.gsf.Gservices;
import com.google.android.pano.form.FormPage;
import com.google.android.pano.form.FormPageResultListener;
import com.google.android.pano.form.FormResultListener;
import com.google.android.pano.form.MultiPagedForm;
import com.google.android.pano.setup.TransitionUtils;
import com.google.android.sss.ISecondScreenSetupListener;
import com.google.android.sss.ISecondScreenSetupService;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Activity to collect inputs from the user and add a new account to the device after error checking the
 * inputs with Gaia.
 */
public class CreateOrAddAccountActivity extends MultiPagedForm
        implements TextInputWizardFragment.Listener, SelectFromListWizardFragment.Listener,
                WebViewWizardFragment.Listener, AsynchronousActionFragment.Listener,
                SuccessAndSyncFragment.Listener, SecondScreenDisplayCodeFragment.Listener,
                GetTokenAsyncTask.Callback {
    private static final String TAG = "CreateOrAddAccountActivity";

    /**
     * Letters, digits and dots only, 6 to 30 characters. The USERNAME case checks the length
     * bounds first so that a short or long name gets its own message, and only in-range names
     * reach this pattern. For example "jane_doe" is 8 characters long but fails here because of
     * the underscore.
     */
    private final static Pattern ACCEPTABLE_USERNAME =
            Pattern.compile("[a-zA-Z0-9\\.]{6,30}");

    /**
     * Read from the "firstRun" extra. It turns on the fade-in and fade-out animations, is passed
     * to the fragments and page descriptions, and after SUCCESS or SUMMARY makes the form go on to
     * the terms and location pages.
     */
    private boolean mFirstRun;
    /**
     * Combined with mFirstRun to decide whether skip choices are offered. It also picks the SKIP
     * variant of the choice page shown when a second-screen setup is cancelled.
     */
    private boolean mShowSkip;
    /**
     * When set, addInitialFormPages skips every account page and goes straight to the terms or
     * location page.
     */
    private boolean mOfflineMode;
    /**
     * True when the intent carries a "username" extra. It changes the first page, sends the choice
     * pages straight to the password page, and makes displayFormResults run
     * UpdateCredentialsAsyncTask before fetching the token.
     */
    private boolean mUpdateCredentials = false;
    private boolean mIsSignedUp = false;
    /**
     * Login URL read from Gservices. A non-empty value enables the minute maid choice pages, and
     * the value is handed to MinuteMaidFragment for the web sign-in and web create pages.
     */
    private String mMinuteMaidUrl;

    /**
     * Page that second-screen results are delivered to. It is set when FETCH_SECOND_SCREEN_CODE
     * shows its loading fragment, and again when SHOW_SECOND_SCREEN_CODE or
     * SECOND_SCREEN_SETUP_IN_PROGRESS is shown as a list. Each binder callback then completes
     * whichever of these was displayed last.
     */
    private FormPage mSecondScreenSetupPage;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected. attachSssServiceListener
     * fails while it is still null, so binding must have completed before the code page finishes.
     */
    private ISecondScreenSetupService mSecondScreenSetupService;
    /**
     * Records that bindService was requested, so binding is not repeated and unbindService runs
     * only while a binding is outstanding.
     */
    private boolean mIsSecondScreenSetupBound = false;
    /**
     * Set from the web sign-in success callback. When true, showTosOrLocation skips CONFIRM_TOS
     * and goes straight to the location opt-in.
     */
    private boolean mTosAccepted = false;

    /**
     * Receives the text the user typed on the CAPTCHA page. Each verification step installs one
     * that reruns that same step with the challenge token and this answer.
     */
    interface CaptchaChallengeListener {
        void onCaptchaChallengeComplete(String captchaSolution);
    }
    /**
     * Assigned by initiateCaptchaChallenge before the CAPTCHA page is added, and invoked when that
     * page completes.
     */
    private CaptchaChallengeListener mCaptchaChallengeListener;

    /**
     * The activity itself implements the fragment listener interfaces and forwards to these
     * delegates. Each is replaced every time a page of its kind is displayed, so results always go
     * to the page currently on screen.
     */
    private TextInputWizardFragment.Listener mTextInputWizardFragmentListener;
    private SelectFromListWizardFragment.Listener mSelectFromListWizardFragmentListener;
    private WebViewWizardFragment.Listener mWebViewWizardFragmentListener;

    /**
     * Kept so that the OTP web view can read "signin_url" from its data and getUsername can read
     * "extra_calibrated_username" after sign-in.
     */
    private FormPage mVerifyUsernamePasswordPage;

    // keeps track of the latest pages received for the following when they are needed as a result
    // to another callback.
    private FormPage mLastNamePage;
    private FormPage mFirstNamePage;
    private FormPage mRecoveryEmailPage;
    private FormPage mPasswordPage;
    private FormPage mUsernamePage;
    /**
     * Web sign-in, web create or OTP page. Its summary carries the token or authorization code
     * passed to the sign-in, update and credential calls. A non-null value also makes a sign-in
     * failure restart from the initial pages.
     */
    private FormPage mTwoFactorPage;
    /**
     * Page that the verification fragments report to through onAsynchronousActionCompleted. It is
     * set by displayLoading for each verification type.
     */
    private FormPage mAsynchronousPage;
    private FormPage mTosReturnPage;
    /**
     * Page that SuccessAndSyncFragment reports to through onSuccessAndSyncCompleted.
     */
    private FormPage mSuccessPage;

    // shared through multiple pages in the account creation flow
    private CaptchaSolution mCaptchaSolution;

    // token request passed in with the intent
    private TokenWorkflowRequest mTokenRequest;

    /**
     * Used only by UpdateCredentialsAsyncTask to send the update request.
     */
    private GoogleAccountDataServiceClient mAccountService;

    /**
     * Accounts of type "com.google", filled lazily by isAlreadySignedIn and replaced whenever the
     * account listener fires. While null, no account list has been read yet.
     */
    private ArrayList<Account> mGoogleAccounts;

    /**
     * Registered in onCreate and removed in onDestroy. Each update rebuilds mGoogleAccounts from
     * the full account array.
     */
    private final OnAccountsUpdateListener mAccountsListener = new OnAccountsUpdateListener() {
        public void onAccountsUpdated(Account[] accounts) {
            updateGoogleAccountList(accounts);
        }
    };

    /**
     * Layout properties and the three extras are set before addInitialFormPages because page
     * selection reads mFirstRun, mShowSkip and mOfflineMode. The first page must also exist before
     * super.onCreate shows the form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // set the layout up for the multi paged form
        setLayoutProperties(R.layout.notouch_activity_create_or_add_account,
                R.id.wizard_content_container, R.id.wizard_button_container);

        Bundle extras = getIntent().getExtras();
        // Missing keys read as false, so a launch without these extras is not first run, offers no
        // skip, and is online.
        mFirstRun = extras.getBoolean("firstRun");
        mShowSkip = extras.getBoolean("showSkip");
        mOfflineMode = extras.getBoolean("isOffline");

        AccountManager accountManager = AccountManager.get(this);
        // The last argument asks AccountManager to call the listener right away with the current
        // accounts, and the null handler delivers calls on the main thread. So mGoogleAccounts is
        // usually filled as soon as registration happens.
        accountManager.addOnAccountsUpdatedListener(mAccountsListener, null, true);

        // add the first page
        addInitialFormPages();

        // Update the first page and then show the form
        super.onCreate(savedInstanceState);

        if (mFirstRun) {
            // On first run the default window transition is disabled and the decor view is faded
            // in instead, and finish fades it out to match.
            overridePendingTransition(0, 0);
            findViewById(2131558799);
            ObjectAnimator animator = TransitionUtils.createActivityFadeInAnimator(getResources(), true);
            animator.setTarget(getWindow().getDecorView());
            animator.start();
        }

        // used to update the credentials of an existing account
        mAccountService = new GoogleAccountDataServiceClient(this);

        // the token request is optional, so it might be null
        mTokenRequest = (TokenWorkflowRequest) extras.get("token_request");
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in onCreate so account updates stop after the activity is
        // gone.
        AccountManager accountManager = AccountManager.get(this);
        accountManager.removeOnAccountsUpdatedListener(mAccountsListener);
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (mFirstRun) {
            ObjectAnimator animator = TransitionUtils.createActivityFadeOutAnimator(getResources(), true);
            animator.setTarget(getWindow().getDecorView());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // Do nothing.
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Do nothing.
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Do nothing.
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the end of the animation closes the activity. The other callbacks leave
                    // it open.
                    CreateOrAddAccountActivity.this.doFinish();
                }
            });
            animator.start();
        } else {
            doFinish();
        }
    }

    private void doFinish() {
        // The listener is removed and the service unbound before the activity closes, so no binder
        // callbacks reach a finished activity.
        disconnectSecondScreenSetupService();
        super.finish();
    }

    /**
     * Chooses the first page from the mode, the flags and the connection. It is also called again
     * after a failed web or two-factor sign-in and after a second-screen failure, so it must work
     * on a cleared form too.
     */
    private void addInitialFormPages() {
        if (mOfflineMode) {
            showTosOrLocation();
            return;
        }

        // check for an existing account owner
        // if one exists and the summary page is enabled, then show it else
        // just continue to check the settings
        boolean showSummary = getIntent().getBooleanExtra("showSummary", false);
        // isAlreadySignedIn returns true only for a non-empty mGoogleAccounts, so the get(0) below
        // has an element to read. The first Google account's name fills the summary description.
        if (showSummary && isAlreadySignedIn()) {
            // only add the page if an owner already exists else do nothing and proceed to
            // ask the user for an account config
            FormPageType.SUMMARY.setDescriptionArgument(mGoogleAccounts.get(0).name);
            addPage(FormPageType.SUMMARY);
            return;
        }

        mMinuteMaidUrl = Gservices.getString(getContentResolver(), "androidtv:web_auth_login_url", null);
        // A null or empty URL disables every minute maid page.
        final boolean shouldEnableMinuteMaidSetup = !TextUtils.isEmpty(mMinuteMaidUrl);

        // Skip is only offered during first run, and only when the caller asked for it.
        final boolean shouldEnableSkip = mShowSkip && mFirstRun;
        // CreateAccountActivity asks for the choice that includes creating an account
        final boolean createOnly = getIntent().getBooleanExtra("createOnly", false);

        // if a username is provided, then it is assumed we are updating credentials for its account
        String username = getIntent().getStringExtra("username");
        mUpdateCredentials = (username != null);
        // The username page is created and completed here with the given name. Later password
        // hints, verification and the credential update read it from mUsernamePage without the
        // user typing it.
        if (username != null) {
            mUsernamePage = FormPageType.USERNAME.create();
            Bundle usernamePageResult = new Bundle();
            usernamePageResult.putString(FormPage.DATA_KEY_SUMMARY_STRING, username);
            mUsernamePage.complete(usernamePageResult);
        }

        // Second-screen setup is never offered when updating credentials for a given username.
        final boolean shouldEnableSecondScreenSetup =
                shouldEnableSecondScreenSetup() && username == null;

        // bit 1: skip, bit 2: second screen setup, bit 4: minute maid setup
        int flags = (shouldEnableSecondScreenSetup ? 2 : 0) +
                (shouldEnableSkip ? 1 : 0) +
                (shouldEnableMinuteMaidSetup ? 4 : 0);
        Log.d(TAG, "addInitialFormPages flags: " + flags);

        // Worked example: skip and minute maid enabled but second screen disabled gives 1 + 0 + 4
        // = 5, which selects CHOOSE_MINUTE_MAID_SKIP. In every case where the second-screen bit is
        // set, the second-device option also needs an active Wi-Fi connection. Without it, the
        // same page type without that option is used.
        switch(flags) {
            case 1:
                // createOnly switches to the variant that also lists creating an account.
                addPage(createOnly ? FormPageType.CHOOSE_CREATE_OR_ADD_SKIP
                        : FormPageType.CHOOSE_ADD_SKIP);
                break;
            case 5:
                addPage(FormPageType.CHOOSE_MINUTE_MAID_SKIP);
                break;
            case 2:
                // Flag value 2: only second-screen setup is enabled, with no skip.
                if (isWiFiConnected()) {
                    addPage(FormPageType.CHOOSE_ADD_OR_SECOND_DEVICE_NOSKIP);
                } else {
                    addPage(FormPageType.CHOOSE_ADD_NOSKIP);
                }
                break;
            case 6:
                // Flag value 6: second screen and minute maid, no skip.
                if (isWiFiConnected()) {
                    addPage(FormPageType.CHOOSE_MINUTE_MAID_SECOND_DEVICE_NOSKIP);
                } else {
                    addPage(FormPageType.CHOOSE_MINUTE_MAID_NOSKIP);
                }
                break;
            case 3:
                // Flag value 3: second screen and skip.
                if (isWiFiConnected()) {
                    addPage(FormPageType.CHOOSE_ADD_OR_SECOND_DEVICE_SKIP);
                } else {
                    addPage(FormPageType.CHOOSE_ADD_SKIP);
                }
                break;
            case 7:
                if (isWiFiConnected()) {
                    addPage(FormPageType.CHOOSE_MINUTE_MAID_SECOND_DEVICE_SKIP);
                } else {
                    addPage(FormPageType.CHOOSE_MINUTE_MAID_SKIP);
                }
                break;
            case 4:
                // Flag value 4: minute maid only, with no skip.
                addPage(FormPageType.CHOOSE_MINUTE_MAID_NOSKIP);
                break;
            case 0:
                // Flag value 0: nothing optional is enabled. An update-credentials launch first
                // shows a notice before asking for the password again.
                if (mUpdateCredentials) {
                    addPage(FormPageType.REENTER_PASSWORD_NOTICE);
                } else if (createOnly) {
                    addPage(FormPageType.CHOOSE_CREATE_OR_ADD_NOSKIP);
                } else {
                    addPage(FormPageType.CHOOSE_ADD_NOSKIP);
                }
                break;
            default :
                addPage(FormPageType.CHOOSE_ADD_NOSKIP);
                break;
        }
    }

    public void onAsynchronousActionCompleted(Intent intent) {
        // Completes the remembered verification page with the fragment's result extras, which
        // carry the "result_type_success" or "result_type_error" summary that onPageComplete
        // examines.
        onBundlePageResult(mAsynchronousPage, intent.getExtras());
    }

    public void onSuccessAndSyncCompleted(Intent intent) {
        // Completes the SUCCESS or SUMMARY page. Its data must hold "signed_up", which
        // onPageComplete reads.
        onBundlePageResult(mSuccessPage, intent.getExtras());
    }

    public void onSecondScreenDisplayCodeRetrieved(Intent intent) {
        // The extras are expected to hold "display_code", which the FETCH_SECOND_SCREEN_CODE case
        // reads.
        onBundlePageResult(mSecondScreenSetupPage, intent.getExtras());
    }

    public boolean onTextInputComplete(String input) {
        // Returns the delegate's answer. When no text page has been displayed yet, it returns
        // true.
        if (mTextInputWizardFragmentListener != null) {
            return mTextInputWizardFragmentListener.onTextInputComplete(input);
        }

        return true;
    }

    public void onListSelectionComplete(String selection) {
        if (mSelectFromListWizardFragmentListener != null) {
            mSelectFromListWizardFragmentListener.onListSelectionComplete(selection);
        }
    }

    @Override
    public void onWebLoginError(int errorCode, String description) {
        if (mWebViewWizardFragmentListener != null) {
            mWebViewWizardFragmentListener.onWebLoginError(errorCode, description);
        }
    }

    public void onSuccess(String redirectUrl, boolean tosAccepted) {
        if (mWebViewWizardFragmentListener != null) {
            mWebViewWizardFragmentListener.onSuccess(redirectUrl, tosAccepted);
        }
    }

    public void onCanceled() {
        if (mWebViewWizardFragmentListener != null) {
            mWebViewWizardFragmentListener.onCanceled();
        }
    }

    /**
     * Both branches end in fireOffTokenTask. The update path gets there from
     * UpdateCredentialsAsyncTask.onPostExecute once the credential call returns. The page list and
     * result listener passed in are not used.
     */
    @Override
    protected void displayFormResults(ArrayList<FormPage> formPages,
            FormResultListener formResultListener) {
        // fetch a token for the account
        if (mUpdateCredentials) {
            UpdateCredentialsAsyncTask updateCredentialsTask = new UpdateCredentialsAsyncTask();
            updateCredentialsTask.execute();
        } else {
            fireOffTokenTask();
        }
    }

    private void fireOffTokenTask() {
        // This activity is both the context and the callback, and mTokenRequest may be null when
        // the launching intent had no token request.
        new GetTokenAsyncTask(this, this, mTokenRequest).execute();
    }

    // implements GetTokenAsyncTask.Callback
    // when GetTokenAsyncTask completes this activity completes
    public void handleResponse(Status status, Intent responseIntent, TokenResponse response) {
        // The result code is RESULT_OK in both branches. Only a successful status attaches the
        // response intent as result data. finish then applies the first-run fade-out.
        if (status == Status.SUCCESS) {
            setResult(RESULT_OK, responseIntent);
        } else {
            setResult(RESULT_OK);
        }

        finish();
    }

   /**
    * Central router: it reads the finished page's type, trims later pages so back navigation stays
    * consistent, and adds the next page. It returns true on every path except a declined
    * CONFIRM_OTP.
    */
   @Override
    protected boolean onPageComplete(FormPage formPage) {
        // The page title is used as the enum constant name, so every page must be created with its
        // FormPageType name as title, or valueOf throws.
        FormPageType pageType = getFormPageType(formPage);

        Log.i(TAG, "onPageComplete: " + pageType.toString());

        // first page relevant for when back is pressed to destroy subsequent page data
        clearAfter(formPage);

        // Make pages that start the next steps to not show up in the form list to avoid the
        // complicating keeping track of them so we can remove them when back is pressed.
        if (pageType.getDisplayType() == 3) {
            // Display type 3 is the loading kind in displayPage, so completed verification and
            // fetch pages leave the history. Going back then lands on the input page that started
            // them.
            removePage(formPage);
        }

        // Set to false only when second-screen setup reports it is still in progress, which keeps
        // that page and the service binding alive.
        boolean forwardDisplay = true;
        switch (pageType) {

            case ALREADY_SIGNED_IN_FAILURE:
                // Clears all pages and starts over at the username entry.
                clear();
                addPage(FormPageType.EXISTING_USERNAME);
                break;

            case EXISTING_USERNAME:
                mUsernamePage = formPage;
                // A bare name gets the domain string appended, while a full address is kept as is.
                // If that address is already an account on the device, a failure page is shown.
                // Otherwise the password page is added with the address as its hint.
                String email = getEmailFromUsername(mUsernamePage.getDataSummary());
                if (userAlreadyExists(email)) {
                    addPage(FormPageType.ALREADY_SIGNED_IN_FAILURE);
                } else {
                    addPageWithHint(FormPageType.EXISTING_PASSWORD, email);
                }
                break;

                case EXISTING_PASSWORD:
                    mPasswordPage = formPage;
                    // mPasswordPage must be stored first because displayLoading reads it when
                    // building the sign-in fragment.
                    verifyUsernamePassword();
                    break;

            case CAPTCHA:
                // The CAPTCHA page is removed so it does not stay in the history. Its answer goes
                // to the listener, which reruns the step that asked for it.
                removePage(formPage);
                mCaptchaChallengeListener.onCaptchaChallengeComplete(formPage.getDataSummary());
                break;

            case RECOVERY_EMAIL:
                mRecoveryEmailPage = formPage;
                // mRecoveryEmailPage is set just above, and verifyRecoveryEmail validates that
                // same page.
                verifyRecoveryEmail(formPage);
                break;

            case CHOOSE_CREATE_OR_ADD_NOSKIP:
            case CHOOSE_CREATE_OR_ADD_SKIP:
            case REENTER_PASSWORD_NOTICE:
                // When updating credentials, the choice is ignored and the password page opens
                // with the stored username's address as hint. mUsernamePage was filled in
                // addInitialFormPages.
                if (mUpdateCredentials) {
                    String hintEmail = getEmailFromUsername(mUsernamePage.getDataSummary());
                    addPageWithHint(FormPageType.EXISTING_PASSWORD, hintEmail);
                } else if (choiceChosen(formPage, R.string.wizard_create_account)) {
                    addPage(FormPageType.FIRST_NAME);
                } else if (choiceChosen(formPage, R.string.wizard_skip)) {
                    showTosOrLocation();
                } else {
                    addPage(FormPageType.EXISTING_USERNAME);
                }
                break;

            case VERIFY_USERNAME_PASSWORD_FAILURE:
                // start over from the initial pages if a web or two factor sign in was used
                clear();
                if (mTwoFactorPage != null) {
                    addInitialFormPages();
                    break;
                }
                // continue to the CHOOSE_ADD cases on purpose

            case CHOOSE_ADD_OR_SECOND_DEVICE_NOSKIP:
            case CHOOSE_ADD_OR_SECOND_DEVICE_SKIP:
            case CHOOSE_ADD_SKIP:
            case CHOOSE_ADD_NOSKIP:
                // The service is bound before FETCH_SECOND_SCREEN_CODE is added. When that page
                // completes, the service must already be connected, or the failure page is shown.
                if (choiceChosen(formPage, R.string.wizard_set_up_on_another_device)) {
                    bindSecondScreenSetupService();
                    addPage(FormPageType.FETCH_SECOND_SCREEN_CODE);
                } else if (choiceChosen(formPage, R.string.wizard_skip)) {
                    showTosOrLocation();
                } else if (mUsernamePage != null && mUpdateCredentials) {
                    // mTwoFactorPage may be non-null if opening WebViewWizardFragment for OTP
                    // but we could be updating credentials
                    addPageWithHint(FormPageType.EXISTING_PASSWORD,
                            getEmailFromUsername(mUsernamePage.getDataSummary()));
                } else {
                    addPage(FormPageType.EXISTING_USERNAME);
                }
                break;

            case CHOOSE_MINUTE_MAID_NOSKIP:
            case CHOOSE_MINUTE_MAID_SECOND_DEVICE_NOSKIP:
            case CHOOSE_MINUTE_MAID_SECOND_DEVICE_SKIP:
            case CHOOSE_MINUTE_MAID_SKIP:
                if (choiceChosen(formPage, R.string.wizard_set_up_on_another_device)) {
                    bindSecondScreenSetupService();
                    addPage(FormPageType.FETCH_SECOND_SCREEN_CODE);
                } else if (choiceChosen(formPage, R.string.wizard_skip)) {
                    showTosOrLocation();
                } else if (choiceChosen(formPage, R.string.wizard_create_account)) {
                    addPage(FormPageType.WEB_CREATE_ACCOUNT);
                } else {
                    // When the Gservices flag is true, sign-in uses the native username page and
                    // the web flow is only used for creating accounts. When it is false or
                    // missing, sign-in also goes through the web page.
                    boolean showNativeSignIn =
                            Gservices.getBoolean(getContentResolver(), "androidtv:mm_create_only",
                            false);
                    if (showNativeSignIn){
                        addPage(FormPageType.EXISTING_USERNAME);
                    } else {
                        addPage(FormPageType.WEB_SIGN_IN);
                    }
                }
                break;

            case CHOOSE_USERNAME:
            case VERIFY_USERNAME_FAILURE_IN_USE:
                // Picking try another opens free text entry. Any other selection is a suggested
                // username, which becomes mUsernamePage's summary and is sent for verification.
                if (choiceChosen(formPage, R.string.wizard_try_another_username)) {
                    addPage(FormPageType.USERNAME);
                } else {
                    mUsernamePage = formPage;
                    verifyUsername();
                }
                break;

            // Make the next page the one after the ToS if necessary, else LOCATION_OPT_IN.
            case CONFIRM_TOS:
                // A selection matching the resource checked here continues to the location opt-in.
                // Any other selection opens one of the three documents and remembers this page in
                // mTosReturnPage.
                if (choiceChosen(formPage, 2131296445)) {
                    addPage(FormPageType.LOCATION_OPT_IN);
                } else {
                    mTosReturnPage = formPage;
                    if (choiceChosen(formPage, R.string.wizard_tos_google)) {
                        addPage(FormPageType.TERMS_OF_SERVICE);
                    } else if (choiceChosen(formPage, R.string.wizard_tos_privacy)) {
                        addPage(FormPageType.PRIVACY_POLICY);
                    } else if (choiceChosen(formPage, R.string.wizard_tos_play)) {
                        addPage(FormPageType.PLAY_TERMS_OF_SERVICE);
                    } else {
                        // An unmatched selection only logs, and no new page is added.
                        Log.d(TAG, "invalid list selection");
                    }
                }
                break;

            case CONFIRM_CREATE_ACCOUNT:
                // Agreeing submits the account creation. Otherwise the terms are shown and this
                // page is remembered.
                if (choiceChosen(formPage, R.string.wizard_agree)) {
                    verifyAccountCreation();
                } else {
                    mTosReturnPage = formPage;
                    addPage(FormPageType.TERMS_OF_SERVICE);
                }
                break;

            case CONFIRM_PASSWORD:
                onPasswordConfirmationComplete(formPage);
                break;

            case CONFIRM_OTP:
                if (choiceChosen(formPage, R.string.wizard_agree)) {
                    // continue the sign in through a web view
                    addPage(FormPageType.OTP);
                } else {
                    // Declining goes back and returns false right away instead of adding the web
                    // page.
                    onBackPressed();
                    return false;
                }
                break;

            case FIRST_NAME:
                mFirstNamePage = formPage;
                // The first name is passed as the hint of the last-name page.
                addPageWithHint(FormPageType.LAST_NAME, mFirstNamePage.getDataSummary());
                break;

            case LAST_NAME:
                mLastNamePage = formPage;
                verifyRealName();
                break;

            case PASSWORD:
                mPasswordPage = formPage;
                // Checked locally before any server call. The trimmed length must be at least 8,
                // so "  abc1234 " trims to 7 characters and is rejected. The page is removed first
                // so that the error page takes its place.
                if (mPasswordPage.getDataSummary().trim().length() < 8) {
                    removePage(formPage);
                    addPageWithError(FormPageType.PASSWORD, 2131296457);
                } else {
                    verifyPassword();
                }
                break;

            case USERNAME:
                mUsernamePage = formPage;
                // Any domain suffix is stripped before checking. For example, "ab" is too short, a
                // 31-character name is too long, and "jane.doe" passes the pattern and is sent for
                // verification.
                String username = getUsernameFromEmail(mUsernamePage.getDataSummary());
                final int usernameLength = username.length();
                if (usernameLength < 6) {
                    retryUsername(formPage, R.string.wizard_create_account_too_short_username);
                } else if (usernameLength > 30) {
                    retryUsername(formPage, R.string.wizard_create_account_too_long_username);
                } else if (!ACCEPTABLE_USERNAME.matcher(username).matches()) {
                    retryUsername(formPage, R.string.wizard_create_account_invalid_username);
                } else {
                    verifyUsername();
                }
                break;

            case VERIFY_ACCOUNT_CREATION:
                onAccountCreationVerificationComplete(formPage);
                break;

            case VERIFY_ACCOUNT_CREATION_FAILURE:
                // retry creating the account if asked to, otherwise go back to signing in
                if (choiceChosen(formPage, R.string.wizard_retry)) {
                    removePage(formPage);
                    verifyAccountCreation();
                } else {
                    clear();
                    addPage(FormPageType.EXISTING_USERNAME);
                }
                break;

            case VERIFY_PASSWORD:
                onPasswordVerificationComplete(formPage);
                break;

            case VERIFY_REAL_NAME:
                onRealNameVerificationComplete(formPage);
                break;

            case VERIFY_USERNAME:
                onUsernameVerificationComplete(formPage);
                break;

            case VERIFY_USERNAME_PASSWORD:
                // Stored before handling because a later OTP page reads "signin_url" from this
                // page's data.
                mVerifyUsernamePasswordPage = formPage;
                onUsernamePasswordVerificationComplete(formPage);
                break;

            case VERIFY_USERNAME_SUGGESTIONS_ONLY:
                onUsernameSuggestionsOnlyVerificationComplete(formPage);
                break;

            case WEB_CREATE_ACCOUNT:
            case WEB_SIGN_IN:
            case OTP:
                // The token or authorization code from the web page is kept in mTwoFactorPage and
                // passed into the sign-in or update fragment.
                mTwoFactorPage = formPage;
                verifyUsernamePassword();
                break;

            case FETCH_SECOND_SCREEN_CODE:
                String displayCode = null;
                // The code comes from SecondScreenDisplayCodeFragment through
                // onSecondScreenDisplayCodeRetrieved.
                Bundle data = formPage.getData();
                if (data != null) {
                    displayCode = data.getString("display_code");
                } else {
                    Log.e(TAG, "empty data when displaying second screen setup code");
                }
                // A missing code or an unconnected service ends the attempt: the listener is
                // removed, the service unbound, and the failure page shown.
                if (TextUtils.isEmpty(displayCode) || !attachSssServiceListener()) {
                    disconnectSecondScreenSetupService();
                    addPage(FormPageType.SECOND_SCREEN_SETUP_FAILURE);
                    break;
                }
                // These arguments are stored on the shared enum constant, so they persist for
                // later displays of this page type. The title is the short URL from Gservices, and
                // the description has the device model and the large display code.
                FormPageType.SHOW_SECOND_SCREEN_CODE.setTitleArgument(
                        getSecondScreenSetupShortUrl());
                FormPageType.SHOW_SECOND_SCREEN_CODE.setDescriptionArgument(Build.MODEL);
                FormPageType.SHOW_SECOND_SCREEN_CODE.setDescriptionMoreArgument(displayCode);
                FormPageType.SHOW_SECOND_SCREEN_CODE.setMakeDescriptionMoreLarge(true);
                addPage(FormPageType.SHOW_SECOND_SCREEN_CODE);
                break;

            case SECOND_SCREEN_SETUP_FAILURE:
                // Goes back to the initial choice pages.
                addInitialFormPages();
                break;

            case SECOND_SCREEN_SETUP_IN_PROGRESS:
            case SHOW_SECOND_SCREEN_CODE:
                if (choiceChosen(formPage, R.string.cancel)) {
                    // cancel in progress second screen setup and return the user to one
                    // of the initial add/second device screens
                    if (mShowSkip) {
                        addPage(FormPageType.CHOOSE_ADD_OR_SECOND_DEVICE_SKIP);
                    } else {
                        addPage(FormPageType.CHOOSE_ADD_OR_SECOND_DEVICE_NOSKIP);
                    }
                } else {
                    // process the bundle page result from the authorization process
                    if (!parseSecondScreenSetupResponse(formPage.getData(), pageType)) {
                        forwardDisplay = false;
                    }
                }

                // The page is removed and the service released once setup has finished or was
                // cancelled. While it is still in progress, both stay so that later binder
                // callbacks arrive.
                if (forwardDisplay) {
                    removePage(formPage);
                    disconnectSecondScreenSetupService();
                }
                break;

            case SUCCESS:
            case SUMMARY:
                Bundle logData = formPage.getData();
                // The page data must hold "signed_up". On first run the form is cleared and
                // continues to the terms or location page. Otherwise no page is added here.
                mIsSignedUp = logData.getBoolean("signed_up");
                if (mFirstRun) {
                    clear();
                    showTosOrLocation();
                }
                break;

            case LOCATION_OPT_IN:
                // Yes writes the partner opt-in, enables the network location provider, sets
                // high-accuracy location mode and turns on always-available Wi-Fi scanning. No
                // turns scanning off and sets location mode to off.
                if (choiceChosen(formPage, R.string.yes)) {
                    GoogleSettingsContract.Partner.putString(getContentResolver(),
                            "network_location_opt_in", "1");
                    Settings.Secure.setLocationProviderEnabled(getContentResolver(),
                            LocationManager.NETWORK_PROVIDER, true);
                    Settings.Secure.putInt(getContentResolver(),
                            Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
                    Settings.Global.putInt(getContentResolver(),
                            "wifi_scan_always_enabled", 1);
                } else {
                    Settings.Global.putInt(getContentResolver(),
                            "wifi_scan_always_enabled", 0);
                    Settings.Secure.putInt(getContentResolver(),
                            Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
                }
                addPage(FormPageType.USAGE_AND_DIAGNOSTICS_OPT_IN);
                break;

            case USAGE_AND_DIAGNOSTICS_OPT_IN:
                // 1 opts in, 2 opts out
                int optIn = choiceChosen(formPage, R.string.yes) ? 1 : 2;
                // Runs in the background so that the reporting call does not block the UI thread.
                new SetOptInTask().execute(optIn);
                break;

            default:
                break;
        }

        // Returning true indicates that the form page was completed properly.
        // If false is returned instead the current form page will be displayed again.
        return true;
    }

    @Override
    protected void onComplete(ArrayList<FormPage> formPages) {
        // do nothing
    }

    @Override
    protected void onCancel(ArrayList<FormPage> formPages) {
        // do nothing
    }

    /**
     * Dispatches on display type. A type outside 1 to 5 shows nothing.
     */
    @Override
    protected void displayPage(FormPage formPage, FormPageResultListener formPageResultListener,
            boolean forward) {
        final FormPageType formPageType = getFormPageType(formPage);
        Log.d(TAG, "Displaying: " + formPage.getTitle() + " with error: " + formPageType.getError());
        // 1: option list, 2: text input, 3: loading, 4: web view, 5: full screen web view
        switch (formPageType.getDisplayType()) {
            case 1:
                displayList(formPageType, formPage, formPageResultListener, forward);
                break;
            case 2:
                displayTextInput(formPageType, formPage, formPageResultListener, forward);
                break;
            case 3:
                displayLoading(formPageType, formPage, forward);
                break;
            case 4:
                displayWebView(formPageType, formPage, formPageResultListener, forward);
                break;
            case 5:
                displayFullScreenWebView(formPageType, formPage, formPageResultListener, forward);
                break;
        }
    }

    private void initiateCaptchaChallenge(Bitmap captchaChallengeBitmap,
            CaptchaChallengeListener captchaChallengeListener) {
        // The bitmap is stored on the enum constant, and displayTextInput passes it to the text
        // page. The listener is stored before the page is added so that it exists when the page
        // completes.
        FormPageType.CAPTCHA.setBitmap(captchaChallengeBitmap);
        mCaptchaChallengeListener = captchaChallengeListener;
        addPage(FormPageType.CAPTCHA);
    }

    private void verifyRecoveryEmail(FormPage formPage) {
        // Uses the platform email pattern. An invalid address replaces the page with the same type
        // plus an error. A valid one moves to the final confirmation.
        if (!Patterns.EMAIL_ADDRESS.matcher(mRecoveryEmailPage.getDataSummary()).matches()) {
            removePage(formPage);
            addPageWithError(FormPageType.RECOVERY_EMAIL, R.string.wizard_create_account_invalid_recovery_email);
        } else {
            addPage(FormPageType.CONFIRM_CREATE_ACCOUNT);
        }
    }

    /**
     * Each verify step has a no-argument form, which starts with an empty captcha solution, and a
     * form taking a solution, which the captcha listener calls. The solution is kept in
     * mCaptchaSolution for the fragment that displayLoading builds.
     */
    private void verifyUsernamePassword() {
        verifyUsernamePassword(new CaptchaSolution(null, null));
    }

    private void verifyUsernamePassword(CaptchaSolution captchaSolution) {
        mCaptchaSolution = captchaSolution;
        // The multi-account flag defaults to true, so verification normally runs. Only when it is
        // false and a Google account already exists does the form clear and show the summary
        // instead.
        if (Gservices.getBoolean(getContentResolver(), "androidtv:multi_account", true)) {
            addPage(FormPageType.VERIFY_USERNAME_PASSWORD);
        } else if (isAlreadySignedIn()) {
            clear();
            FormPageType.SUMMARY.setDescriptionArgument(mGoogleAccounts.get(0).name);
            addPage(FormPageType.SUMMARY);
        } else {
            addPage(FormPageType.VERIFY_USERNAME_PASSWORD);
        }
    }

    private void verifyRealName() {
        verifyRealName(new CaptchaSolution(null, null));
    }

    private void verifyRealName(CaptchaSolution captchaSolution) {
        mCaptchaSolution = captchaSolution;
        addPage(FormPageType.VERIFY_REAL_NAME);
    }

    private void verifyUsername() {
        verifyUsername(new CaptchaSolution(null, null));
    }

    private void verifyUsername(CaptchaSolution captchaSolution) {
        mCaptchaSolution = captchaSolution;
        addPage(FormPageType.VERIFY_USERNAME);
    }

    private void retryUsername(FormPage formPage, int errorMessageResId) {
        // The rejected page is removed before the error page is added, so only one USERNAME page
        // remains.
        removePage(formPage);
        addPageWithError(FormPageType.USERNAME, errorMessageResId);
    }

    private void verifyPassword() {
        verifyPassword(new CaptchaSolution(null, null));
    }

    private void verifyPassword(CaptchaSolution captchaSolution) {
        mCaptchaSolution = captchaSolution;
        addPage(FormPageType.VERIFY_PASSWORD);
    }

    private void verifyAccountCreation() {
        verifyAccountCreation(new CaptchaSolution(null, null));
    }

    private void verifyAccountCreation(CaptchaSolution captchaSolution) {
        mCaptchaSolution = captchaSolution;
        addPage(FormPageType.VERIFY_ACCOUNT_CREATION);
    }

    /**
     * Used wherever account setup ends or is skipped. It skips the terms page once web sign-in
     * reported that the terms were accepted.
     */
    private void showTosOrLocation() {
        if (mTosAccepted) {
            addPage(FormPageType.LOCATION_OPT_IN);
        } else {
            addPage(FormPageType.CONFIRM_TOS);
        }
    }

    /**
     * Fetch the status and pertinent data out of a result bundle and update the ui if appropriate.
     * This ought to be called any time the bundle is updated from the sss library.
     *
     * @param formPageBundle page results from the sss activity
     * @param formPageType type, mostly for deciphering progress status changes from the default
     * @return true if the second screen flow is finished with this state, false while it is
     * still in progress
     */
    private boolean parseSecondScreenSetupResponse(Bundle formPageBundle, FormPageType formPageType) {
        boolean formReadyForList = true;

        // Null input counts as finished, after adding the failure page.
        if (formPageBundle == null || formPageType == null) {
            Log.e(TAG, "impossible error: parse sss response inputs are null");
            addPage(FormPageType.SECOND_SCREEN_SETUP_FAILURE);
            return formReadyForList;
        }

        // 1: success, 2: error, 3: in progress
        switch (formPageBundle.getInt("sssStatus", -1)) {
            case 1:
                addPage(FormPageType.SUCCESS);
                break;
            case 2:
                final String sssError = formPageBundle.getString("sssError");
                if (!TextUtils.isEmpty(sssError)) {
                    Log.e(TAG, "error reported during sss auth: " + sssError);
                }
                addPage(FormPageType.SECOND_SCREEN_SETUP_FAILURE);
                break;
            case 3:
                if (formPageType == FormPageType.SECOND_SCREEN_SETUP_IN_PROGRESS) {
                    Log.e(TAG, "unexpectedly redundant in-progress status");
                }
                formReadyForList = false;
                addPage(FormPageType.SECOND_SCREEN_SETUP_IN_PROGRESS);
                break;
            case -1:
            default:
                Log.e(TAG, "no status code");
                addPage(FormPageType.SECOND_SCREEN_SETUP_FAILURE);
                break;
        }

        return formReadyForList;
    }

    /**
     * Compares against accounts of every type by exact, case-sensitive name. A null or empty name
     * is treated as not existing.
     */
    private boolean userAlreadyExists(String username) {
        if (TextUtils.isEmpty(username)) {
            return false;
        }

        AccountManager accountManager = AccountManager.get(this);
        Account accounts[] = accountManager.getAccounts();
        for (int i = 0; i < accounts.length; i++) {
            if (username.equals(accounts[i].name)) {
                Log.d(TAG, "user already exists: " + username);
                return true;
            }
        }
        Log.d(TAG, "user does not exist: " + username);
        return false;
    }

    private void onUsernamePasswordVerificationComplete(FormPage formPage) {
        // On error, a captcha challenge takes priority, then a required browser sign-in, which
        // asks to confirm OTP, and otherwise the failure page. Summaries other than error and
        // success add no page.
        if ("result_type_error".equals(formPage.getDataSummary())) {
            final CaptchaChallenge captchaChallenge = getCaptchaChallenge(formPage);
            final boolean needsBrowserSignIn =
                    formPage.getData().getBoolean("needs_browser_sign_in");
            if (captchaChallenge != null) {
                initiateCaptchaChallenge(captchaChallenge.getCaptcha(),
                    new CaptchaChallengeListener() {
                    public void onCaptchaChallengeComplete(String captchaSolution) {
                        verifyUsernamePassword(new CaptchaSolution(
                                captchaChallenge.getCaptchaToken(), captchaSolution));
                    }
                });
            } else if (needsBrowserSignIn) {
                addPage(FormPageType.CONFIRM_OTP);
            } else {
                addPage(FormPageType.VERIFY_USERNAME_PASSWORD_FAILURE);
            }
        } else if ("result_type_success".equals(formPage.getDataSummary())) {
            addPage(FormPageType.SUCCESS);
        }
    }

    private void onRealNameVerificationComplete(FormPage formPage) {
        if ("result_type_error".equals(formPage.getDataSummary())) {
            final CaptchaChallenge captchaChallenge = getCaptchaChallenge(formPage);
            if (captchaChallenge != null) {
                initiateCaptchaChallenge(captchaChallenge.getCaptcha(),
                    new CaptchaChallengeListener() {
                    public void onCaptchaChallengeComplete(String captchaSolution) {
                        verifyRealName(new CaptchaSolution(
                                captchaChallenge.getCaptchaToken(), captchaSolution));
                    }
                });
            } else {
                // Both name pages are removed, and the first-name page comes back carrying the
                // server's error message.
                removePage(mLastNamePage);
                removePage(mFirstNamePage);
                addPageWithError(FormPageType.FIRST_NAME, formPage);
            }
        } else if ("result_type_success".equals(formPage.getDataSummary())) {
            addPage(FormPageType.VERIFY_USERNAME_SUGGESTIONS_ONLY);
        }
    }

    private void onUsernameVerificationComplete(FormPage formPage) {
        if ("result_type_error".equals(formPage.getDataSummary())) {
            final CaptchaChallenge captchaChallenge = getCaptchaChallenge(formPage);
            if (captchaChallenge != null) {
                initiateCaptchaChallenge(captchaChallenge.getCaptcha(),
                    new CaptchaChallengeListener() {
                    public void onCaptchaChallengeComplete(String captchaSolution) {
                        verifyUsername(new CaptchaSolution(
                                captchaChallenge.getCaptchaToken(), captchaSolution));
                    }
                });
            } else {
                final ArrayList<String> usernameSuggestions =
                        formPage.getData().getStringArrayList("username_choices");
                // Without suggestions, the username page is shown again with the server error.
                // With suggestions, a list is shown whose title argument is the rejected name
                // without its domain.
                if (usernameSuggestions == null || usernameSuggestions.size() == 0) {
                    addPageWithError(FormPageType.USERNAME, formPage);
                } else {
                    addPage(FormPageType.VERIFY_USERNAME_FAILURE_IN_USE, usernameSuggestions,
                            getUsernameFromEmail(mUsernamePage.getDataSummary()));
                }
            }
        } else if ("result_type_success".equals(formPage.getDataSummary())) {
            addPage(FormPageType.PASSWORD);
        }
    }

    /**
     * Asks the server for suggestions based on the name alone. An empty or missing list falls back
     * to free entry, and a non-empty one is shown with the first name as title argument. An error
     * is only logged.
     */
    private void onUsernameSuggestionsOnlyVerificationComplete(FormPage formPage) {
        if ("result_type_error".equals(formPage.getDataSummary())) {
            Log.e(TAG, "Got an error from username suggestions request!");
        } else if ("result_type_success".equals(formPage.getDataSummary())) {
            final ArrayList<String> usernameSuggestions =
                    formPage.getData().getStringArrayList("username_choices");
            if (usernameSuggestions == null || usernameSuggestions.size() == 0) {
                addPage(FormPageType.USERNAME);
            } else {
                addPage(FormPageType.CHOOSE_USERNAME, usernameSuggestions,
                        mFirstNamePage.getDataSummary());
            }
        }
    }

    private void onPasswordVerificationComplete(FormPage formPage) {
        if ("result_type_error".equals(formPage.getDataSummary())) {
            final CaptchaChallenge captchaChallenge = getCaptchaChallenge(formPage);
            if (captchaChallenge != null) {
                initiateCaptchaChallenge(captchaChallenge.getCaptcha(),
                    new CaptchaChallengeListener() {
                    public void onCaptchaChallengeComplete(String captchaSolution) {
                        verifyPassword(new CaptchaSolution(
                                captchaChallenge.getCaptchaToken(), captchaSolution));
                    }
                });
            } else {
                removePage(mPasswordPage);
                addPageWithError(FormPageType.PASSWORD, formPage);
            }
        } else if ("result_type_success".equals(formPage.getDataSummary())) {
            final String passwordStrength = formPage.getData().getString("passwordStrength");
            // The strength arrives as a string. For example, "0" counts as weak and replaces the
            // password page with an error, while "2" moves on to confirmation. A missing value
            // skips the check.
            if (passwordStrength != null && Integer.valueOf(passwordStrength) <= 0) {
                removePage(mPasswordPage);
                addPageWithError(FormPageType.PASSWORD, R.string.wizard_create_account_weak_password);
            } else {
                addPage(FormPageType.CONFIRM_PASSWORD);
            }
        }
    }

    private void onPasswordConfirmationComplete(FormPage formPage) {
        // The confirmation page is always removed first, and the two strings must match exactly
        // with no trimming. On a mismatch, a fresh confirmation page carries the error.
        removePage(formPage);
        if (mPasswordPage.getDataSummary().equals(formPage.getDataSummary())) {
            // if passwords match, continue
            addPage(FormPageType.RECOVERY_EMAIL);
        } else {
            addPageWithError(FormPageType.CONFIRM_PASSWORD, R.string.wizard_create_account_passwords_dont_match);
        }
    }

    private void onAccountCreationVerificationComplete(FormPage formPage) {
        if ("result_type_error".equals(formPage.getDataSummary())) {
            final CaptchaChallenge captchaChallenge = getCaptchaChallenge(formPage);
            if (captchaChallenge != null) {
                initiateCaptchaChallenge(captchaChallenge.getCaptcha(),
                    new CaptchaChallengeListener() {
                    public void onCaptchaChallengeComplete(String captchaSolution) {
                        verifyAccountCreation(new CaptchaSolution(
                                captchaChallenge.getCaptchaToken(), captchaSolution));
                    }
                });
            } else {
                addPage(FormPageType.VERIFY_ACCOUNT_CREATION_FAILURE);
            }
        } else if ("result_type_success".equals(formPage.getDataSummary())) {
            addPage(FormPageType.SUCCESS);
        }
    }

    /**
     * Parses the form page and returns a format type.
     *
     * @param formPage a forms wizard form page
     * @return a non-null enum
     */
    private FormPageType getFormPageType(FormPage formPage) {
        // Throws IllegalArgumentException when the title is not a constant name.
        return FormPageType.valueOf(formPage.getTitle());
    }

    private boolean choiceChosen(FormPage formPage, int buttonTextId) {
        // Compares the localized button text with the stored summary, so list pages must store the
        // displayed choice text as their summary.
        return getString(buttonTextId).equals(formPage.getDataSummary());
    }

    private void addPage(FormPageType formPageType) {
        // Check to see if the FormPageType already exists and if so remove
        // the FormPage and all FormPages after it, using FormPage.getTitle for the check.
        final int size = mFormPages.size();
        // Searches from the end for the last page of this type. If found, that page and everything
        // after it are removed, so re-adding a type rewinds to it. For example, adding
        // EXISTING_USERNAME to [CHOOSE_ADD_NOSKIP, EXISTING_USERNAME, EXISTING_PASSWORD] leaves
        // [CHOOSE_ADD_NOSKIP] before the new page is appended.
        for (int i = size - 1; i >= 0; --i) {
            FormPage fp = mFormPages.get(i);
            if (getFormPageType(fp) == formPageType) {
                for (int j = size - 1; j >= i; --j) {
                    mFormPages.remove(j);
                }
                break;
            }
        }

        // clear error and hint for this page.
        formPageType.setHint(null);
        // The hint and error live on the shared enum constant, so they are reset here to keep an
        // earlier message from showing on the new page.
        formPageType.setError(null);

        final FormPage formPage;
        switch (formPageType.getDisplayType()) {
            case 1:
                // List pages are created with this activity passed in, and other types without it.
                formPage = formPageType.create(this);
                break;
            default:
                formPage = formPageType.create();
                break;
        }
        addPage(formPage);
    }

    /**
     * Unlike addPage(FormPageType), this does not remove earlier pages of the same type.
     */
    private void addPageWithHint(FormPageType formPageType, String hint) {
        // set the error to null so the current error state is not transfered to this page
        formPageType.setHint(hint);
        formPageType.setError(null);
        addPage(formPageType.create());
    }

    private void addPageWithError(FormPageType formPageType, int errorMessageResId) {
        formPageType.setHint(null);
        formPageType.setError(getString(errorMessageResId));
        addPage(formPageType.create());
    }

    private void addPageWithError(FormPageType formPageType, FormPage formPage) {
        // create the page with the error message included
        formPageType.setHint(null);
        // The error text is the string stored in the result data under "result_type_error".
        formPageType.setError(formPage.getData().getString("result_type_error"));
        addPage(formPageType.create());
    }

    private void addPage(FormPageType formPageType, ArrayList<String> itemList, String titleArgument) {
        formPageType.setTitleArgument(titleArgument);
        // Sets the title argument on the shared constant and then builds a list page from the
        // given items, without removing earlier pages.
        addPage(formPageType.create(this, itemList));
    }

    private void displayList(final FormPageType formPageType, final FormPage formPage,
            final FormPageResultListener formPageResultListener, boolean forward) {
        SelectFromListWizardFragment selectFromListUi = SelectFromListWizardFragment.newInstance(
                formPageType.getTitle(this), formPageType.getDescription(mFirstRun, this),
                formPageType.getDescriptionMore(this), formPage.getChoices().toArray(new String[0]),
                getPreviousData(formPageType, formPage), formPageType.getShowFooterLogos(),
                formPageType.getMakeDescriptionMoreLarge());

        // The second-screen code and in-progress pages are remembered so that binder callbacks
        // complete the page on screen.
        switch (formPageType) {
            case SHOW_SECOND_SCREEN_CODE:
            case SECOND_SCREEN_SETUP_IN_PROGRESS:
                mSecondScreenSetupPage = formPage;
                break;
        }

        displayFragment(selectFromListUi, forward);
        // A selection is wrapped as the page summary. That summary is what choiceChosen compares
        // against the button text.
        mSelectFromListWizardFragmentListener = new SelectFromListWizardFragment.Listener() {
            public void onListSelectionComplete(String selection) {
                Bundle bundle = new Bundle();
                bundle.putString(FormPage.DATA_KEY_SUMMARY_STRING, selection);
                formPageResultListener.onBundlePageResult(formPage, bundle);
            }
        };
    }

    private void displayTextInput(final FormPageType formPageType, final FormPage formPage,
            final FormPageResultListener formPageResultListener, boolean forward) {
        TextInputWizardFragment textInputUi = TextInputWizardFragment.newInstance(formPageType.getTitle(this),
                formPageType.getDescription(mFirstRun, this), formPageType.getHint(),
                formPageType.getError(), formPageType.getEditSuffix(this), formPageType.getTextType(),
                getPreviousData(formPageType, formPage), formPageType.getBitmap());
        displayFragment(textInputUi, forward);
        mTextInputWizardFragmentListener = new TextInputWizardFragment.Listener() {
            public boolean onTextInputComplete(String input) {
                // do not continue if they didn't enter any text or if they only entered spaces
                if (!TextUtils.isEmpty(input.trim())) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FormPage.DATA_KEY_SUMMARY_STRING, input);
                    formPageResultListener.onBundlePageResult(formPage, bundle);
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * Passwords are never refilled. The existing-username page is refilled from mUsernamePage,
     * which already holds the given name in the update flow. Every other page refills from its own
     * summary.
     */
    private String getPreviousData(FormPageType formPageType, FormPage formPage) {
        // don't pass along the info if it was a password page
        switch (formPageType) {
            case EXISTING_PASSWORD:
                return "";
            case EXISTING_USERNAME:
                if (mUsernamePage != null) {
                    return mUsernamePage.getDataSummary();
                }
                break;
            default:
                break;
        }

        return formPage.getDataSummary();
    }

    /**
     * Each verification fragment is built from the stored page summaries, so the pages it reads
     * must be non-null. For example, VERIFY_ACCOUNT_CREATION reads the username, password, both
     * name and recovery-email pages.
     */
    private void displayLoading(final FormPageType formPageType, final FormPage formPage, boolean forward) {
        String actionUrl = null;
        switch (formPageType) {
            case FETCH_SECOND_SCREEN_CODE:
                mSecondScreenSetupPage = formPage;
                displayFragment(SecondScreenDisplayCodeFragment.newInstance(
                        formPageType.getTitle(this)), forward);
                break;
            case SUCCESS:
                // The page list is cleared before showing success, so back navigation cannot
                // return into the completed flow.
                clear();
                mSuccessPage = formPage;
                displayFragment(
                        SuccessAndSyncFragment.newInstance(
                                formPageType.getTitle(this), getUsername()), forward);
                break;
            case VERIFY_ACCOUNT_CREATION:
                mAsynchronousPage = formPage;
                displayFragment(
                        CreateAccountFragment.newInstance(formPageType.getTitle(this),
                                getEmailFromUsername(mUsernamePage.getDataSummary()),
                                mPasswordPage.getDataSummary(), mFirstNamePage.getDataSummary(),
                                mLastNamePage.getDataSummary(), mRecoveryEmailPage.getDataSummary(),
                                mCaptchaSolution, mFirstRun), forward);
                break;
            case VERIFY_PASSWORD:
                mAsynchronousPage = formPage;
                displayFragment(VerifyPasswordFragment.newInstance(
                        formPageType.getTitle(this),
                        getEmailFromUsername(mUsernamePage.getDataSummary()),
                        mPasswordPage.getDataSummary(), mCaptchaSolution, mFirstRun), forward);
                break;
            case VERIFY_REAL_NAME:
                mAsynchronousPage = formPage;
                displayFragment(VerifyRealNameFragment.newInstance(
                        formPageType.getTitle(this), mFirstNamePage.getDataSummary(),
                        mLastNamePage.getDataSummary(), mCaptchaSolution, mFirstRun), forward);
                break;
            case VERIFY_USERNAME:
                mAsynchronousPage = formPage;
                displayFragment(VerifyUsernameFragment.newInstance(formPageType.getTitle(this),
                        getEmailFromUsername(mUsernamePage.getDataSummary()),
                        mFirstNamePage.getDataSummary(),
                        mLastNamePage.getDataSummary(), false, mCaptchaSolution, mFirstRun), forward);
                break;
            case VERIFY_USERNAME_PASSWORD:
                mAsynchronousPage = formPage;
                // Either field is null after a web-only sign-in, and userAlreadyExists(null) is
                // false, so that path always uses AccountSignInFragment. actionUrl stays null, so
                // without a two-factor page no code is passed.
                final String username = mUsernamePage == null ?
                        null : getEmailFromUsername(mUsernamePage.getDataSummary());

                String password = mPasswordPage == null ? null : mPasswordPage.getDataSummary();
                final boolean accountUpdate = userAlreadyExists(username);
                // update the credentials if the account is already on the device
                if (accountUpdate) {
                    displayFragment(UpdateCredentialsFragment.newInstance(formPageType.getTitle(this),
                            username, password,
                            mTwoFactorPage != null ? mTwoFactorPage.getDataSummary() : actionUrl,
                            mCaptchaSolution, mFirstRun), forward);
                } else {
                    displayFragment(AccountSignInFragment.newInstance(formPageType.getTitle(this),
                            username, password,
                            mTwoFactorPage != null ? mTwoFactorPage.getDataSummary() : actionUrl,
                            mCaptchaSolution, mFirstRun), forward);
                }
                break;
            case VERIFY_USERNAME_SUGGESTIONS_ONLY:
                mAsynchronousPage = formPage;
                // The candidate is the first and last names joined, "Ann" + "Lee" giving "AnnLee".
                // The true flag asks for suggestions only.
                displayFragment(VerifyUsernameFragment.newInstance(formPageType.getTitle(this),
                        mFirstNamePage.getDataSummary() + mLastNamePage.getDataSummary(),
                        mFirstNamePage.getDataSummary(),
                        mLastNamePage.getDataSummary(), true, mCaptchaSolution, mFirstRun), forward);
                break;
            default:
                displayFragment(MessageWizardFragment.newInstance(formPageType.getTitle(this), true), forward);
                break;
        }
    }

    /**
     * Replaces whatever fills android.R.id.content, with an open transition going forward and a
     * close transition going back.
     */
    private void displayFragment(Fragment fragment, boolean forward) {
        final FragmentTransaction fragmentTransaction =
                getFragmentManager().beginTransaction();
        if (forward) {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }
        fragmentTransaction.replace(android.R.id.content, fragment)
                .commit();
    }

    private void displayWebView(final FormPageType formPageType, final FormPage formPage,
            final FormPageResultListener formPageResultListener, boolean forward) {
        switch (formPageType) {
            case OTP:
                // OTP uses the sign-in URL returned by the username-password verification. The
                // other web types either load the configured minute maid URL, with a flag for the
                // sign-up flow, or fall back to a web view without a URL.
                final String url = mVerifyUsernamePasswordPage.getData().getString("signin_url");
                final String username = getEmailFromUsername(mUsernamePage.getDataSummary());
                WebViewWizardFragment webViewUi = WebViewWizardFragment.newInstance(
                        username, url, false);
                displayFragment(webViewUi, forward);
                break;
            case WEB_CREATE_ACCOUNT:
            case WEB_SIGN_IN:
                boolean isSignUpFlow = (formPageType == FormPageType.WEB_CREATE_ACCOUNT);
                MinuteMaidFragment minuteMaidUi = MinuteMaidFragment.newInstance(mMinuteMaidUrl,
                        isSignUpFlow);
                displayFragment(minuteMaidUi, forward);
                break;
            default:
                WebViewWizardFragment defaultWebViewUi = WebViewWizardFragment.newInstance(
                         getEmailFromUsername(mUsernamePage.getDataSummary()), null, false);
                displayFragment(defaultWebViewUi, forward);
                break;
        }

        mWebViewWizardFragmentListener = new WebViewWizardFragment.Listener() {
            public void onWebLoginError(int errorCode, String description) {
                Bundle bundle = new Bundle();
                // A web error completes the page with the "ERROR" summary plus the code and
                // description, which onPageComplete treats like any web token.
                bundle.putString(FormPage.DATA_KEY_SUMMARY_STRING, "ERROR");
                bundle.putInt("CODE", errorCode);
                bundle.putString("description", description);
                formPageResultListener.onBundlePageResult(formPage, bundle);
            }

            public void onSuccess(String token, boolean tosAccepted) {
                // Recorded before the page completes, so the following showTosOrLocation already
                // sees it.
                mTosAccepted = tosAccepted;

                Bundle bundle = new Bundle();
                bundle.putString(FormPage.DATA_KEY_SUMMARY_STRING, token);
                formPageResultListener.onBundlePageResult(formPage, bundle);
            }

            public void onCanceled() {
                // A cancelled web view is handled like the back button.
                onBackPressed();
            }
        };
    }

    private void displayFullScreenWebView(final FormPageType formPageType, final FormPage formPage,
            final FormPageResultListener formPageResultListener, boolean forward) {
        TosWebViewFragment fullScreenWebViewUi;
        // Each of the three document pages gets its own fragment with the same failure message.
        // Any other type only logs and shows nothing.
        switch (formPageType) {
            case TERMS_OF_SERVICE:
                fullScreenWebViewUi = TosWebViewFragment.newInstance(3);
                fullScreenWebViewUi.setUnsuccessfulMessage(getString(R.string.wizard_tos_error));
                break;
            case PRIVACY_POLICY:
                fullScreenWebViewUi = TosWebViewFragment.newInstance(4);
                fullScreenWebViewUi.setUnsuccessfulMessage(getString(R.string.wizard_tos_error));
                break;
            case PLAY_TERMS_OF_SERVICE:
                fullScreenWebViewUi = TosWebViewFragment.newInstance(5);
                fullScreenWebViewUi.setUnsuccessfulMessage(getString(R.string.wizard_tos_error));
                break;
            default:
                Log.d(TAG, "displayFullScreenWebView - invalid parameter");
                return;
        }
        displayFragment(fullScreenWebViewUi, forward);
    }

    private String getEmailFromUsername(String username) {
        final StringBuilder sb = new StringBuilder(username);
        // A value that is already an email address is kept. Anything else gets the domain string
        // appended, so "jdoe" becomes "jdoe" followed by that string.
        if (!Patterns.EMAIL_ADDRESS.matcher(sb).matches()) {
            sb.append(getString(R.string.google_domain));
        }
        return sb.toString();
    }

    private String getUsernameFromEmail(String username) {
        final String googleDomain = getString(R.string.google_domain);
        final int googleDomainInUsername = username.indexOf(googleDomain);
        // Cuts at the first occurrence of the domain string, so a name followed by that string
        // becomes the bare name. Input without it is returned unchanged.
        if (googleDomainInUsername != -1) {
            return username.substring(0, googleDomainInUsername);
        }
        return username;
    }

    private CaptchaChallenge getCaptchaChallenge(FormPage formPage) {
        // The key is used exactly as the result bundle writes it. Null means the error carried no
        // challenge.
        return formPage.getData().getParcelable("captchaCallenge");
    }

    /**
     * @return the username of the account that was/will be created
     */
    private String getUsername() {
        // Prefers the name returned by the sign-in verification, then the typed username converted
        // to an address, and otherwise returns null.
        if (mVerifyUsernamePasswordPage != null) {
            return mVerifyUsernamePasswordPage.getData().getString("extra_calibrated_username");
        } else if (mUsernamePage != null) {
            return getEmailFromUsername(mUsernamePage.getDataSummary());
        }
        return null;
    }

    private final ServiceConnection mSssServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.i(TAG, "Second Screen Setup service connected");
            // Stores the proxy that attachSssServiceListener and
            // disconnectSecondScreenSetupService use.
            mSecondScreenSetupService = ISecondScreenSetupService.Stub.asInterface(service);
        }

        public void onServiceDisconnected(ComponentName className) {
            Log.e(TAG, "Second Screen Setup service disconnect");
            // Cleared on disconnect, so a later attach fails and the failure page is shown.
            mSecondScreenSetupService = null;
        }
    };

    /**
     * Initiates an attempt to bind to the Second Screen Setup service.
     */
    private void bindSecondScreenSetupService() {
        // attempt to bind to the service if not already doing so
        if (!mIsSecondScreenSetupBound) {
            Intent sssIntent = new Intent();
            sssIntent.setComponent(
                    new ComponentName("com.google.android.sss",
                            "com.google.android.sss.MainService"));
            bindService(sssIntent, mSssServiceConnection, Context.BIND_AUTO_CREATE);
            // Set once the bind is requested, before any connection arrives, so
            // disconnectSecondScreenSetupService will unbind even if the service never connected.
            mIsSecondScreenSetupBound = true;
        }
    }

    private boolean attachSssServiceListener() {
        if (mSecondScreenSetupService == null) {
            Log.e(TAG, "unable to add listener: sss service appears unbound");
            return false;
        }

        try {
            // Registers the binder listener whose callbacks complete mSecondScreenSetupPage. A
            // remote failure returns false, and the caller shows the failure page.
            mSecondScreenSetupService.addListener(mSecondScreenSetupListener);
        } catch (RemoteException e) {
            Log.e(TAG, "unable to add second screen setup listener", e);
            return false;
        }

        return true;
    }

    private void disconnectSecondScreenSetupService() {
        // The listener is removed before unbinding so that the remote service stops calling into
        // this activity.
        if (mSecondScreenSetupService != null) {
            try {
                mSecondScreenSetupService.removeListener(mSecondScreenSetupListener);
            } catch (RemoteException e) {
                Log.e(TAG, "unable to remove second screen setup listener", e);
            }
        }
        if (mIsSecondScreenSetupBound) {
            unbindService(mSssServiceConnection);
            mIsSecondScreenSetupBound = false;
        }
    }

    /**
     * The package must be installed and the Gservices flag, which defaults to false, must be true.
     */
    private boolean shouldEnableSecondScreenSetup() {
        try {
            getPackageManager().getPackageInfo("com.google.android.sss",
                    PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "disabling sss, package not installed");
            return false;
        }

        if (Gservices.getBoolean(getContentResolver(), "androidtv:second_screen_setup", false)) {
            Log.i(TAG, "enabling sss");
            return true;
        }

        Log.i(TAG, "disabling sss, gservices says no");
        return false;
    }

    private String getSecondScreenSetupShortUrl() {
        // Falls back to the built-in short URL when Gservices has no value.
        return Gservices.getString(getContentResolver(), "androidtv:second_screen_setup_url",
                "g.co/AndroidTv");
    }

    private class SetOptInTask extends AsyncTask<Integer, Void, Void> {
        private GoogleApiClient mApiClient;

        @Override
        protected void onPreExecute() {
            // The client is built on the UI thread before the background work starts.
            mApiClient = new GoogleApiClient.Builder(CreateOrAddAccountActivity.this)
                    .addApi(UsageReporting.API)
                    .build();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // Waits up to 5 seconds to connect. On failure it logs and returns without changing
            // the setting.
            final ConnectionResult connectResult =
                    mApiClient.blockingConnect(5L, TimeUnit.SECONDS);
            if (!connectResult.isSuccess()) {
                Log.e(TAG, "SetOptInTask: could not connect ApiClient.");
                return null;
            }
            // The parameter is 1 to opt in and 2 to opt out, as set in the
            // USAGE_AND_DIAGNOSTICS_OPT_IN case.
            UsageReportingOptInOptions optInOptions = new UsageReportingOptInOptions(params[0]);

            com.google.android.gms.common.api.Status setOptInResult;

            final PendingResult<com.google.android.gms.common.api.Status> setOptInPendingResult =
                        UsageReporting.UsageReportingApi.setOptInOptions(mApiClient, optInOptions);
            // this blocks
            setOptInResult =
                    setOptInPendingResult.await(5L, TimeUnit.SECONDS);

            mApiClient.disconnect();
            if (!setOptInResult.isSuccess()) {
                Log.e(TAG, "SetOptInTask: could not set Usage & Diagnostics setting.");
            }
            return null;
        }
    }

    /**
     * Each callback packs an "sssStatus" value into a bundle and completes mSecondScreenSetupPage:
     * 1 for success, 3 for in progress, 2 for failure with "sssError".
     * parseSecondScreenSetupResponse reads these values.
     */
    private final ISecondScreenSetupListener.Stub mSecondScreenSetupListener
            = new ISecondScreenSetupListener.Stub() {
        public void onSecondScreenAuthSuccess() {
            Log.i(TAG, "second screen listener: auth success");
            Bundle bundle = new Bundle();
            bundle.putInt("sssStatus", 1);
            onBundlePageResult(mSecondScreenSetupPage, bundle);
        }

        public void onSecondScreenConfirmedSameNetwork(String clientUserAgent) {
            Log.i(TAG, "second screen listener: same network (" + clientUserAgent + ")");
            // adjust the in progress description to the kind of client that connected
            if (TextUtils.isEmpty(clientUserAgent)) {
                FormPageType.SECOND_SCREEN_SETUP_IN_PROGRESS.setDescription(
                        R.string.wizard_second_screen_setup_in_progress_same_network);
            } else if (!TextUtils.isEmpty(clientUserAgent) &&
                    clientUserAgent.toLowerCase().contains("mobi")) {
                FormPageType.SECOND_SCREEN_SETUP_IN_PROGRESS.setDescription(
                        R.string.wizard_second_screen_setup_in_progress_same_network_mobi);
            } else {
                FormPageType.SECOND_SCREEN_SETUP_IN_PROGRESS.setDescription(
                        R.string.wizard_second_screen_setup_in_progress_same_network_no_mobi);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("sssStatus", 3);
            onBundlePageResult(mSecondScreenSetupPage, bundle);
        }

        public void onSecondScreenAuthFailure(String errorMessage) {
            Log.e(TAG, "second screen listener: auth failure");
            Bundle bundle = new Bundle();
            bundle.putInt("sssStatus", 2);
            bundle.putString("sssError", errorMessage);
            onBundlePageResult(mSecondScreenSetupPage, bundle);
        }
    };

    private boolean isAlreadySignedIn() {
        // Reads the Google accounts only the first time. After that, the listener keeps the cached
        // list current.
        if (mGoogleAccounts == null) {
            final AccountManager accountManager = AccountManager.get(this);
            final Account[] accounts = accountManager.getAccountsByType("com.google");
            updateGoogleAccountList(accounts);
        }
        return !mGoogleAccounts.isEmpty();
    }

    private void updateGoogleAccountList(Account[] accounts) {
        // Always replaces the list, so a null array leaves it empty rather than null.
        mGoogleAccounts = new ArrayList<Account>();
        if (accounts != null) {
            for (Account account : accounts) {
                if("com.google".equals(account.type)) {
                    mGoogleAccounts.add(account);
                }
            }
        }
    }

    private boolean isWiFiConnected() {
        final ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        final NetworkInfo info = cm.getActiveNetworkInfo();
        // True only for an active, connected network of Wi-Fi type. No connectivity service or no
        // active network counts as not connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public class UpdateCredentialsAsyncTask extends AsyncTask<Object, Object, TokenResponse> {
        @Override
        protected TokenResponse doInBackground(Object... params) {
            // The account name is the username page's raw summary, not converted to an address.
            // The authorization code is included only when a web or two-factor page exists, and
            // the stored captcha solution is sent with the request.
            AccountCredentials accountCreds = new AccountCredentials()
                    .setAccountName(mUsernamePage.getDataSummary())
                    .setPassword(mPasswordPage.getDataSummary())
                    .setAuthorizationCode(
                            mTwoFactorPage != null ? mTwoFactorPage.getDataSummary() : null);
            UpdateCredentialsRequest request = new UpdateCredentialsRequest();
            request.setAccountCredentials(accountCreds).setCaptchaSolution(mCaptchaSolution);
            TokenResponse res = mAccountService.updateCredentials(request);
            return res;
        }

        @Override
        protected void onPostExecute(TokenResponse tokenResponse) {
            super.onPostExecute(tokenResponse);

            // The status is only logged. The token task starts whatever the update returned.
            String statusWireStr = tokenResponse.getStatus().getWire();
            Log.d(TAG, "response obtained: " + statusWireStr);
            fireOffTokenTask();
        }

    }
}

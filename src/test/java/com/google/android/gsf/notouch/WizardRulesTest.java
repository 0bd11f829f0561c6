/*
 * Drives the account wizard and the token dialogs under Robolectric, mostly through a Start
 * helper. Start seeds the fake account service, launches activities, feeds text inputs, and
 * exposes the top activity with the last result code and data. A few tests build GetTokenActivity
 * directly or run a background task by hand to reach paths the wizard pages do not.
 */
package com.google.android.gsf.notouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.firstparty.dataservice.AccountNameCheckRequest;
import com.google.android.gms.auth.firstparty.dataservice.AccountNameCheckResponse;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;
import com.google.android.gms.auth.firstparty.shared.Status;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the wizard's pages and the token dialogs keep, and their error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardRulesTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own Start and no
     * state carries over.
     */
    private final Start start = new Start();

    /**
     * Seeds the service with a known account and password before AddAccountActivity starts, then
     * feeds each input in order.
     */
    private void addAccount(String... inputs) throws Exception {
        start.service.putAccount("jane@gmail.com", "secret123");
        start.launch(new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class));
        for (String input : inputs) {
            start.input(input);
        }
    }

    /**
     * Checked with startsWith because field contents and buttons follow the page title in this
     * text.
     */
    private String screen() {
        return Host.text(start.top());
    }

    @Test
    public void backReturnsToThePreviousPageWithItsInputAndLeavesFromTheFirst() throws Exception {
        // Going back after typing the email shows the email page again, with the typed text as the
        // second line.
        addAccount("#Sign in", "jane", "back");
        assertTrue(screen().startsWith("Enter your email\njane"));
        start.input("back");
        assertTrue(screen().startsWith("Add your account"));
        // Back from the first page leaves no top activity and ends the wizard with
        // RESULT_CANCELED.
        start.input("back");
        assertNull(start.top());
        assertEquals(Activity.RESULT_CANCELED, start.resultCode);
    }

    @Test
    public void blankInputIsNotTaken() throws Exception {
        // Whitespace-only input leaves the email page on screen.
        addAccount("#Sign in", "   ");
        assertTrue(screen().startsWith("Enter your email"));
    }

    @Test
    public void anAccountAlreadyOnTheDeviceIsNotSignedInAgain() throws Exception {
        // signIn puts the account on the device first, so the wizard refuses to add it again.
        start.signIn("jane@gmail.com", "secret123");
        addAccount("#Sign in", "jane");
        assertTrue(screen().startsWith("This account is already on the device"));
        start.input("#Try again");
        assertTrue(screen().startsWith("Enter your email"));
    }

    @Test
    public void withoutANetworkTheErrorScreenOffersToRetryOrGoBack() throws Exception {
        // The active network is saved so it can be restored below; setting it to null leaves the
        // device with no connection.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        addAccount("#Sign in", "jane", "secret123");
        assertTrue(start.top() instanceof NetworkErrorActivity);

        // Cancel on the error screen goes back to the password page rather than out of the wizard.
        start.input("#Cancel");
        assertTrue(screen().startsWith("Enter your password"));

        start.input("secret123");
        assertTrue(start.top() instanceof NetworkErrorActivity);
        // With the network restored, Try again completes sign-in and the wizard returns RESULT_OK.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        start.input("#Try again");
        assertEquals(Activity.RESULT_OK, start.resultCode);
    }

    @Test
    public void aDeniedGrantCancelsWithTheStatus() throws Exception {
        start.signIn("jane@gmail.com", "secret123");
        start.launch(Start.tokenIntent("jane@gmail.com", "oauth2:drive"));
        start.input("#Deny");
        assertNull(start.top());
        assertEquals(Activity.RESULT_CANCELED, start.resultCode);
        // Deny puts error code 4 and the message UserCancel into the result extras.
        assertEquals(4, start.resultData.getIntExtra(AccountManager.KEY_ERROR_CODE, 0));
        assertEquals("UserCancel", start.resultData.getStringExtra(AccountManager.KEY_ERROR_MESSAGE));
    }

    @Test
    public void aWrongPasswordIsAskedAgainAndGivingUpCancelsTheToken() throws Exception {
        // Signing in with one password and then changing it on the service leaves the device
        // holding a stale password, so the token flow asks for it again.
        start.signIn("jane@gmail.com", "old12345");
        start.service.putAccount("jane@gmail.com", "new12345");
        start.launch(Start.tokenIntent("jane@gmail.com", "oauth2:drive"));
        start.input("old12345");
        assertTrue(screen().contains("Wrong username or password"));
        // Going back from the password prompt cancels the whole token request.
        start.input("back");
        assertNull(start.top());
        assertEquals(Activity.RESULT_CANCELED, start.resultCode);
    }

    @Test
    public void getTokenInSetupModeShowsItsDialogInTheSetupLayout() {
        // The firstRun extra shows the dialog in the setup layout: the setup action area has
        // children and the first item reads Cancel.
        Activity activity = Robolectric.buildActivity(GetTokenActivity.class,
                Start.tokenIntent("jane@gmail.com", "oauth2:drive").putExtra("firstRun", true))
                .setup().get();
        ViewGroup actions = activity.findViewById(R.id.setup_action_area);
        assertEquals("Cancel", ((TextView) Start.items(activity).get(0)).getText().toString());
        assertTrue(actions.getChildCount() > 0);
    }

    @Test
    public void getTokenGoesBackFromItsFirstStateByFinishing() {
        Activity activity = Robolectric.buildActivity(GetTokenActivity.class,
                Start.tokenIntent("jane@gmail.com", "oauth2:drive")).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNameCheckAnsweredWithACaptchaAloneHandsTheChallengeOn() {
        final CaptchaChallenge challenge = new CaptchaChallenge("token", null);
        GoogleAccountDataServiceClient client = new GoogleAccountDataServiceClient(RuntimeEnvironment.getApplication()) {
            @Override
            public AccountNameCheckResponse checkAccountName(AccountNameCheckRequest request) {
                return new AccountNameCheckResponse(Status.CAPTCHA, null, challenge);
            }
        };
        // cancel is called before runInBackground, yet the task still fills its callback message.
        // The challenge must come back as the very same object under the key given here.
        CancelableCallbackThread task = AuthTaskThreadFactory.createCheckAccountNameTask(client,
                new Handler(Looper.getMainLooper()), null, "ann.lee", "Ann", "Lee", null);
        task.cancel();
        task.runInBackground();
        assertSame(challenge, task.mCallbackMessage.getData().getParcelable("captchaCallenge"));
    }

    @Test
    public void anAllowedGrantRetriesWithTheRequestsPacl() {
        // The request carries a PACL whose visible actions are circles.
        TokenWorkflowRequest request = Start.tokenRequest("jane@gmail.com", "oauth2:drive")
                .setPaclData(new PACLConfig("circles", null));
        GetTokenActivity activity = Robolectric.buildActivity(GetTokenActivity.class,
                new GetTokenActivity.IntentBuilder(RuntimeEnvironment.getApplication(), request).build())
                .setup().get();
        // Feeds a result for request code 1027 with a SUCCESS status and a granted PACL string.
        // Afterwards the activity's request must still report the visible actions it was built
        // with.
        activity.onActivityResult(1027, Activity.RESULT_OK, new Intent()
                .putExtra("status", Status.SUCCESS.getWire()).putExtra("paclBase64", "granted"));
        assertEquals("circles", activity.mTokenRequest.getPaclData().getVisibleActions());
    }
}

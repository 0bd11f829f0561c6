/*
 * Runs whole account-setup flows through Start. Each test seeds Start's service with accounts,
 * passwords or two-step codes, then launches an activity by intent. It feeds input strings one at
 * a time to the top screen, in the order the screens ask for them. Finally it checks the result
 * code, the top activity or its text, and the accounts in AccountManager. The token tests first
 * sign an account in with one password and then change it in the service, so the flow has to ask
 * for the new one.
 */
package com.google.android.gsf.notouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.auth.firstparty.dataservice.AccountDataService;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.Status;
import com.google.android.gsf.GoogleSettingsContract;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jobs of the account setup program, each from its start as the device launches it, through
 * the start's host.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSetupJobsTest {
    /**
     * A new Start is made for every test, since JUnit creates one instance per test method, so
     * seeded accounts and results do not carry over between tests.
     */
    private final Start start = new Start();

    /**
     * Seeds one account with its password before launching the add-account intent, so that the
     * sign-in inputs have an account to match.
     */
    private void launchAddAccount() throws Exception {
        start.service.putAccount("jane@gmail.com", "secret123");
        start.launch(new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class));
    }

    /**
     * Feeds each string to the current top screen in order; a string out of step with the screen
     * sequence lands on the wrong page.
     */
    private void input(String... inputs) throws Exception {
        for (String input : inputs) {
            start.input(input);
        }
    }

    /**
     * Reads the device accounts from AccountManager, which the flows add to only on success.
     */
    private static Account[] accounts() {
        return AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts();
    }

    @Test
    public void launchHandsOverAndSignInAddsTheAccount() throws Exception {
        launchAddAccount();
        // AddAccountActivity does not stay on top: it hands over to CreateOrAddAccountActivity
        // with addOnly set, and nothing is added before the sign-in.
        assertTrue(start.top() instanceof CreateOrAddAccountActivity);
        assertTrue(start.top().getIntent().getBooleanExtra("addOnly", false));
        assertEquals(0, accounts().length);

        input("#Sign in", "jane", "secret123");

        // After a successful sign-in every activity has finished, the result is RESULT_OK, and the
        // seeded account is on the device.
        assertNull(start.top());
        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals("jane@gmail.com", accounts()[0].name);
    }

    @Test
    public void wrongPasswordShowsTheFailurePageAndTheUserCanTryAgain() throws Exception {
        launchAddAccount();
        input("#Sign in", "jane", "wrong");
        // A wrong password shows the failure page and adds nothing; its Try again action leads
        // back to the username and password inputs.
        assertTrue(Host.text(start.top()).contains("Couldn't sign in"));
        assertEquals(0, accounts().length);

        input("#Try again", "jane", "secret123");
        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals(1, accounts().length);
    }

    @Test
    public void webSignInEndsWithTheCodeThePageRedirectsWith() throws Exception {
        // Pointing the web login URL at the service's sign-in page turns sign-in into the web
        // flow, where a single page input carries both the account and the password.
        start.gservices().put("androidtv:web_auth_login_url", AccountDataService.SIGN_IN_PAGE);
        launchAddAccount();
        input("#Sign in", "page:jane@gmail.com:secret123");

        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals("jane@gmail.com", accounts()[0].name);
    }

    @Test
    public void webAccountCreationAcceptsTheTermsOnThePage() throws Exception {
        start.gservices().put("androidtv:web_auth_login_url", AccountDataService.SIGN_IN_PAGE);
        start.launch(new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class)
                .putExtra("firstRun", true));
        input("#Create a new account", "page:ann.lee@gmail.com:Pass-word1");

        // On first run, creating the account on the web page accepts the terms, so the next screen
        // is the location choice rather than Terms.
        assertTrue(Host.text(start.top()).startsWith("Location"));
        assertEquals("ann.lee@gmail.com", accounts()[0].name);
    }

    @Test
    public void twoStepSignInFinishesWithTheCodeFromThePhoneOnTheWebPage() throws Exception {
        // putTwoStep adds a second-step code, so after the password the flow continues to a page
        // where that code has to be entered.
        start.service.putAccount("jane@gmail.com", "secret123").putTwoStep("jane@gmail.com", "424242");
        start.launch(new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class));
        input("#Sign in", "jane", "secret123", "#Continue", "page:424242");

        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals("jane@gmail.com", accounts()[0].name);
    }

    /** Three wrong passwords in a row, then the right one, which the server answers with a captcha. */
    private void signInAfterThreeWrongPasswords() throws Exception {
        launchAddAccount();
        input("#Sign in", "jane", "wrong", "#Try again", "jane", "wrong", "#Try again", "jane", "wrong",
                "#Try again", "jane", "secret123");
        assertTrue(Host.text(start.top()).startsWith("Type the characters"));
    }

    @Test
    public void afterThreeWrongPasswordsTheSignInNeedsTheCaptchaSolved() throws Exception {
        signInAfterThreeWrongPasswords();
        // captchaShown returns the text of the captcha the service last showed, and entering it
        // completes the sign-in.
        input(start.service.captchaShown());

        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals("jane@gmail.com", accounts()[0].name);
    }

    @Test
    public void aWrongCaptchaAnswerGetsANewCaptcha() throws Exception {
        signInAfterThreeWrongPasswords();
        String shown = start.service.captchaShown();
        // A wrong answer replaces the captcha, so the text shown earlier no longer works and the
        // device stays without accounts.
        input("wrong");

        assertTrue(Host.text(start.top()).startsWith("Type the characters"));
        assertEquals(0, accounts().length);
        input(shown);
        assertEquals(0, accounts().length);
    }

    @Test
    public void createAccountHandsOverAndCreatesANewAccount() throws Exception {
        start.launch(new Intent(RuntimeEnvironment.getApplication(), CreateAccountActivity.class));
        assertTrue(start.top() instanceof CreateOrAddAccountActivity);

        // The inputs go through first and last name, the chosen username, the password twice, a
        // recovery address and a final Continue; the new account takes the chosen username.
        input("#Create a new account", "Ann", "Lee", "#ann.lee", "Pass-word1", "Pass-word1",
                "ann@example.com", "#Continue");

        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals("ann.lee@gmail.com", accounts()[0].name);
    }

    private void signInOnFirstRun() throws Exception {
        start.service.putAccount("jane@gmail.com", "secret123");
        start.launch(new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class)
                .putExtra("firstRun", true));
        input("#Sign in", "jane", "secret123");
    }

    @Test
    public void firstRunGoesOnToTheTermsAndTheLocationAndUsageChoices() throws Exception {
        signInOnFirstRun();
        // On first run a successful sign-in does not finish but leads on to the terms page.
        assertTrue(Host.text(start.top()).startsWith("Terms"));

        // Accepting the terms and then declining both location and usage leaves the location mode
        // off.
        input("#Accept", "#No", "#No");

        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals(Settings.Secure.LOCATION_MODE_OFF, Settings.Secure.getInt(
                RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE));
    }

    @Test
    public void theLocationOptInIsStoredInThePartnerSettings() throws Exception {
        signInOnFirstRun();
        input("#Accept", "#Yes", "#No");

        // Opting in to location stores "1" under network_location_opt_in in the partner settings.
        assertEquals("1", GoogleSettingsContract.Partner.getString(
                RuntimeEnvironment.getApplication().getContentResolver(), "network_location_opt_in", null));
    }

    @Test
    public void anotherDeviceSignsInWithTheCodeShown() throws Exception {
        // offerSecondScreen makes the sign-in page offer signing in from another device.
        start.offerSecondScreen();
        launchAddAccount();
        input("#Use your phone or computer");
        assertTrue(Host.text(start.top()).contains("enter the code shown"));

        // After choosing the phone, the credentials entered from the other device finish the
        // sign-in.
        input("phone", "phone:jane@gmail.com:secret123");

        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals("jane@gmail.com", accounts()[0].name);
    }

    @Test
    public void updateCredentialsStoresTheNewPassword() throws Exception {
        // The account is signed in with one password and the service then changes it, so token
        // requests fail with BAD_AUTHENTICATION until the new password is stored.
        start.signIn("jane@gmail.com", "old12345");
        start.service.putAccount("jane@gmail.com", "new12345");
        TokenWorkflowRequest request = Start.tokenRequest("jane@gmail.com", "oauth2:drive");
        assertEquals(Status.BAD_AUTHENTICATION, start.service.getToken(request, true).getStatus());

        start.launch(Start.updateCredentialsIntent("jane@gmail.com"));
        assertTrue(Host.text(start.top()).contains("Sign in again"));
        // The update-credentials screen asks to sign in again, and once the new password is stored
        // the same token request succeeds.
        input("#Continue", "new12345");

        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals(Status.SUCCESS, start.service.getToken(request, true).getStatus());
    }

    @Test
    public void getTokenVerifiesThePasswordAsksForTheGrantAndReturnsTheToken() throws Exception {
        start.signIn("jane@gmail.com", "old12345");
        start.service.putAccount("jane@gmail.com", "new12345");
        // With the stored password out of date, the token intent first asks to verify the password
        // and only then asks for the grant.
        start.launch(Start.tokenIntent("jane@gmail.com", "oauth2:drive"));
        assertTrue(start.top() instanceof VerifyPasswordActivity);

        input("new12345");
        assertTrue(start.top() instanceof GrantCredentialsWithAclNoTouchActivity);
        input("#Allow");

        // Allowing the grant finishes every activity and returns the account name and a token in
        // the result data.
        assertNull(start.top());
        assertEquals(Activity.RESULT_OK, start.resultCode);
        assertEquals("jane@gmail.com", start.resultData.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        assertNotNull(start.resultData.getStringExtra(AccountManager.KEY_AUTHTOKEN));
    }

    @Test
    public void theCancelActionCancelsTheTokenRequest() throws Exception {
        start.signIn("jane@gmail.com", "secret123");
        // The activity is built directly with Robolectric rather than through Start, so its result
        // is read from the activity's shadow.
        Activity activity = Robolectric.buildActivity(GetTokenActivity.class,
                Start.tokenIntent("jane@gmail.com", "oauth2:drive")).setup().get();

        // The first item of the token screen is its Cancel action; clicking it finishes the
        // activity with RESULT_CANCELED.
        Start.items(activity).get(0).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}

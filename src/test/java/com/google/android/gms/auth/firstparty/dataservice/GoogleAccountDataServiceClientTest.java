/*
 * Exercises the account data service client end to end against an AccountDataService that holds
 * one account and its server-side password: sign-in, token grants with per-app consent, credential
 * confirmation, and the unbound case. setUp registers the service for the client's bind intent,
 * creates the client, then idles the main looper so the connection is live before any test calls.
 * The helpers build fully populated sign-in and token requests, and accounts() reads the device's
 * "com.google" accounts so tests can see what sign-in leaves behind. The last test skips the
 * client and calls through a binder Proxy over the service, so every request and response is
 * parceled.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import host.Host;

/**
 * The account data service client as the wizard calls it, against the sign-in stand-in that the
 * host registers for the client's bind intent.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleAccountDataServiceClientTest {
    /**
     * The "oauth2:" prefix carries space-separated scopes; the service reports them back as the
     * list ["email", "profile"], as the token tests assert.
     */
    private static final String SCOPES = "oauth2:email profile";

    private Context context;
    private AccountDataService service;
    private GoogleAccountDataServiceClient client;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // putAccount returns the service, so it chains. Calling it again for the same name
        // replaces the password, which is how the consent test later changes it.
        service = new AccountDataService(context).putAccount("ann.lee@gmail.com", "Secret-123");
        // The service is registered for the intent before the client is constructed, and the idle
        // that follows delivers the connection.
        Host.bind(GoogleAccountDataServiceClient.serviceIntent(), service);
        client = new GoogleAccountDataServiceClient(context);
        Host.idle();
    }

    private TokenResponse signIn(String name, String password) {
        AccountSignInRequest request = new AccountSignInRequest();
        request.setAccountCredentials(new AccountCredentials().setAccountName(name).setPassword(password));
        // A CaptchaSolution with both fields null means the request carries no captcha answer.
        request.setCallingAppDescription(new AppDescription(context.getPackageName(), 0, "s", "s"))
                .setCaptchaSolution(new CaptchaSolution(null, null));
        return client.signIn(request);
    }

    private TokenResponse getToken(String app, boolean consent) {
        // Every call uses the same account and scopes, with uid 10001 for the calling app. Only
        // the package and the consent flag vary between calls.
        return client.getToken(new TokenWorkflowRequest().setService(SCOPES).setAccountName("ann.lee@gmail.com")
                .setCallingAppDescription(new AppDescription(app, 10001, "s", "s")), consent);
    }

    private Account[] accounts() {
        return AccountManager.get(context).getAccountsByType("com.google");
    }

    @Test
    public void signInAddsTheAccountItNamesToTheDevice() {
        assertEquals(0, accounts().length);
        // A mixed-case name without a domain still succeeds: the response and the new device
        // account both carry the lowercase full address.
        TokenResponse response = signIn("Ann.Lee", "Secret-123");
        assertEquals(Status.SUCCESS, response.getStatus());
        assertEquals("ann.lee@gmail.com", response.getAccountName());
        assertEquals(Arrays.asList(new Account("ann.lee@gmail.com", "com.google")), Arrays.asList(accounts()));
    }

    @Test
    public void tokenNeedsConsentOncePerAppAndAFreshSignIn() {
        // No account is on the device yet, so the token request fails authentication rather than
        // asking for consent.
        assertEquals(Status.BAD_AUTHENTICATION, getToken("com.example.app", false).getStatus());
        signIn("ann.lee@gmail.com", "Secret-123");

        // The first request from an app, made without consent, returns the scopes to show the user
        // and no token.
        TokenResponse asked = getToken("com.example.app", false);
        assertEquals(Status.NEED_PERMISSION, asked.getStatus());
        assertEquals(Arrays.asList("email", "profile"), asked.getScopeData());
        assertNull(asked.getToken());
        TokenResponse granted = getToken("com.example.app", true);
        assertEquals(Status.SUCCESS, granted.getStatus());
        assertNotNull(granted.getToken());
        // Consent is remembered per app, so a later call without consent still succeeds. Each
        // grant issues a new token rather than the previous one.
        TokenResponse again = getToken("com.example.app", false);
        assertEquals(Status.SUCCESS, again.getStatus());
        assertNotEquals(granted.getToken(), again.getToken());
        // A different package gets no benefit from the first app's consent.
        assertEquals(Status.NEED_PERMISSION, getToken("com.example.other", false).getStatus());

        // the password changes on the server: the device's sign-in is stale until it is confirmed
        service.putAccount("ann.lee@gmail.com", "Newer-456");
        assertEquals(Status.BAD_AUTHENTICATION, getToken("com.example.app", false).getStatus());
        ConfirmCredentialsRequest confirm = new ConfirmCredentialsRequest().setAccountCredentials(
                new AccountCredentials().setAccountName("ann.lee@gmail.com").setPassword("Newer-456"));
        // Confirming with the new password refreshes the sign-in. The consent given earlier still
        // holds, so the next call succeeds without consent.
        assertEquals(Status.SUCCESS, client.confirmCredentials(confirm).getStatus());
        assertEquals(Status.SUCCESS, getToken("com.example.app", false).getStatus());
    }

    @Test
    public void withoutTheServiceEveryCallAnswersServiceUnavailable() {
        // This makes binding for the client's action fail. The client is then rebuilt, because the
        // one from setUp was already bound.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable(GoogleAccountDataServiceClient.SERVICE_ACTION);
        client = new GoogleAccountDataServiceClient(context);
        assertEquals(Status.SERVICE_UNAVAILABLE, signIn("ann.lee@gmail.com", "Secret-123").getStatus());
        assertEquals(Status.SERVICE_UNAVAILABLE, client.checkAccountName(new AccountNameCheckRequest()).getStatus());
        // The G+ info response carries a raw wireCode rather than a Status, so it is compared with
        // the status's wire form.
        assertEquals(Status.SERVICE_UNAVAILABLE.getWire(), client.getGplusInfo(new GplusInfoRequest("a")).wireCode);
    }

    @Test
    public void requestsAndResponsesCrossTheBinderThroughTheirCreators() throws Exception {
        // The Proxy writes each call into a Parcel and passes it to the service's transact, so
        // each request and response must survive its creator.
        IGoogleAccountDataService remote = new IGoogleAccountDataService.Stub.Proxy(service);
        // Optional flags are set explicitly so that they, too, are written into and read back from
        // the parcel.
        AccountSignInRequest signIn = new AccountSignInRequest().setAccountCreationInProgress(false);
        signIn.setAccountCredentials(new AccountCredentials().setAccountName("ann.lee@gmail.com")
                .setPassword("Secret-123").setBrowserAuthenticationRequired(false));
        assertEquals("ann.lee@gmail.com", remote.signIn(signIn).getAccountName());

        TokenWorkflowRequest token = new TokenWorkflowRequest().setService(SCOPES).setAccountName("ann.lee@gmail.com")
                .setCallingAppDescription(new AppDescription("com.example.app", 10001, "s", "s"));
        // The same request is sent twice. Without consent it returns only the scope data; with
        // consent it succeeds.
        assertEquals(Arrays.asList("email", "profile"), remote.getToken(token, false).getScopeData());
        assertEquals(Status.SUCCESS, remote.getToken(token, true).getStatus());

        AccountNameCheckResponse check = remote.checkAccountName(new AccountNameCheckRequest()
                .setAccountNameToCheck("ann.lee@gmail.com").setFirstName("Ann").setLastName("Lee"));
        // The address is already held by the service, so the check fails and offers suggestions
        // built from the first and last names given.
        assertEquals(Status.USERNAME_UNAVAILABLE, check.getStatus());
        assertEquals(Arrays.asList("annlee", "lee.ann", "ann.lee1"), check.getAccountNameSuggestions());
        // Password strength comes back as a string; "short" is rated "0".
        assertEquals("0", remote.checkPassword(new PasswordCheckRequest("ann.lee@gmail.com", "short")).getPasswordStrength());
        // A digit in the first name makes the real-name check reject the request.
        assertEquals(Status.BAD_REQUEST, remote.checkRealName(new CheckRealNameRequest().setFirstName("4nn")).getStatus());
        GplusInfoResponse info = remote.getGplusInfo(new GplusInfoRequest("ann.lee@gmail.com"));
        assertEquals(true, info.isAllowed());
    }
}

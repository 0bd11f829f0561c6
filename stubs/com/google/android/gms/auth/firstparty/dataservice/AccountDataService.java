/*
 * Sign-in requests of all three kinds go through one private signIn, which either trades a
 * one-time code or checks the password, the captcha state and two-step verification. It ends in
 * signIn(Record), which records the password the device signed in with. Profile and token calls
 * then find the account through signedIn, which accepts a record only while its current password
 * equals that recorded one. The name, password and real-name checks apply the same validName,
 * strength and validRealName rules that addAccount uses when it creates an account.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.Status;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the account data service of the Google Play services app and the sign-in server
 * behind it, which are not part of this project. It keeps in memory the server's accounts (added by
 * the host with {@link #putAccount} or created through the service), the device's sign-ins and the
 * apps the user let have a token, and answers every request from those and what it is sent: a wrong
 * password, an unknown account or an authorization code it did not issue or that was used already
 * is BAD_AUTHENTICATION; a token for an app the user has not consented to is NEED_PERMISSION with
 * the scopes to consent to; a token for an account whose sign-in is stale (its password changed
 * since) is BAD_AUTHENTICATION. A signed-in account is added to the device's AccountManager, as the
 * service does on a device. The server's web sign-in page ({@link #SIGN_IN_PAGE}, played by the
 * host with {@link #webSignIn}) redirects with a one-time authorization code, which a sign-in then
 * carries instead of the password. An account with two-step verification on ({@link #putTwoStep})
 * answers a right password with NEEDS_2F and the URL of its second step's page, where the user
 * enters the code from their phone ({@link #secondStep}) and which redirects with an authorization
 * code the same way. After three wrong passwords in a row, a sign-in of the account needs a
 * captcha: it is answered CAPTCHA with a challenge (a token and an image of the answer) until it
 * carries that token and answer.
 */
public class AccountDataService extends IGoogleAccountDataService.Stub {
    public static final String ACCOUNT_TYPE = "com.google";
    /** The server's web sign-in page; nothing loads it under the host, which plays it instead. */
    public static final String SIGN_IN_PAGE = "https://accounts.example/signin";

    private static final class Record {
        final String name;
        String password;
        String firstName;
        String lastName;
        boolean profile;
        /** With two-step verification on, the code the user's phone shows; else null. */
        String phoneCode;
        /** Wrong passwords in a row, and the captcha (token and answer) sent to the next sign-in. */
        int failures;
        CaptchaSolution captcha;

        Record(String name, String password) {
            this.name = name;
            this.password = password;
        }
    }

    private final Context mContext;
    private final SecureRandom mRandom = new SecureRandom();
    /** The server's accounts by lower-case name. */
    private final Map<String, Record> mAccounts = new HashMap<String, Record>();
    /** The accounts signed in on this device, with the password they signed in with. */
    private final Map<String, String> mSignedIn = new HashMap<String, String>();
    /** Account, app and service of each token the user consented to. */
    private final Set<List<String>> mGrants = new HashSet<List<String>>();
    /** The authorization codes issued and not used yet, with their account. */
    private final Map<String, Record> mCodes = new HashMap<String, Record>();
    /** The accounts whose second step is open, by the session in its page's URL. */
    private final Map<String, Record> mSecondSteps = new HashMap<String, Record>();
    /** The answer of the latest captcha sent, which its image shows. */
    private String mCaptchaShown;

    public AccountDataService(Context context) {
        mContext = context;
    }

    /** Adds an account to the server, or sets its password; a device signed in with the old one goes stale. */
    public synchronized AccountDataService putAccount(String name, String password) {
        Record record = mAccounts.get(key(name));
        if (record == null) {
            mAccounts.put(key(name), new Record(name, password));
        } else {
            record.password = password;
        }
        return this;
    }

    /** Turns two-step verification on for the account: a sign-in also needs the code its user's phone shows. */
    public synchronized AccountDataService putTwoStep(String name, String phoneCode) {
        find(name).phoneCode = phoneCode;
        return this;
    }

    /** The answer that the image of the latest captcha sent shows, as the user reads it. */
    public synchronized String captchaShown() {
        return mCaptchaShown;
    }

    /** A random string, for a token or code that no one can guess. */
    private String unguessable() {
        return new BigInteger(130, mRandom).toString(32);
    }

    private static String key(String name) {
        return name == null ? null : name.trim().toLowerCase(Locale.ROOT);
    }

    /** The account of this name; a name without a domain finds the account of that user name. */
    private Record find(String name) {
        Record record = mAccounts.get(key(name));
        if (record == null && name != null && name.indexOf('@') < 0) {
            for (Record candidate : mAccounts.values()) {
                if (localPart(candidate.name).equals(key(name))) {
                    return candidate;
                }
            }
        }
        return record;
    }

    private static String localPart(String name) {
        int at = name.indexOf('@');
        return key(at < 0 ? name : name.substring(0, at));
    }

    private boolean taken(String local, String domain) {
        return mAccounts.containsKey(local + domain);
    }

    /** Free names built from the user's names and the name asked for, at most three. */
    private List<String> suggestions(String local, String domain, String firstName, String lastName) {
        List<String> bases = new ArrayList<String>();
        if (firstName != null && lastName != null) {
            String first = localPart(firstName).replaceAll("[^a-z0-9]", "");
            String last = localPart(lastName).replaceAll("[^a-z0-9]", "");
            bases.addAll(Arrays.asList(first + "." + last, first + last, last + "." + first));
        }
        if (!local.isEmpty()) {
            bases.add(local);
        }
        List<String> free = new ArrayList<String>();
        for (int number = 0; free.size() < 3 && !bases.isEmpty() && number < 100; number++) {
            for (String base : bases) {
                String candidate = number == 0 ? base : base + number;
                if (free.size() < 3 && validName(candidate) && !taken(candidate, domain)
                        && !free.contains(candidate) && !candidate.equals(local)) {
                    free.add(candidate);
                }
            }
        }
        return free;
    }

    private static boolean validName(String local) {
        return local.matches("[a-z0-9][a-z0-9.]{4,29}");
    }

    private static String domain(String name) {
        int at = name.indexOf('@');
        return at < 0 ? "" : key(name.substring(at));
    }

    @Override
    public synchronized AccountNameCheckResponse checkAccountName(AccountNameCheckRequest request) {
        String name = request.getAccountNameToCheck() == null ? "" : request.getAccountNameToCheck();
        String local = localPart(name);
        String domain = domain(name);
        List<String> suggestions = suggestions(local, domain, request.getFirstName(), request.getLastName());
        Status status = !validName(local) ? Status.BAD_USERNAME
                : taken(local, domain) ? Status.USERNAME_UNAVAILABLE : Status.SUCCESS;
        return new AccountNameCheckResponse(status, suggestions, null);
    }

    /** 0 (weak) under 8 characters or with the account's name in it, else one less than its kinds of characters. */
    private static int strength(String accountName, String password) {
        if (password.length() < 8
                || (accountName != null && password.toLowerCase(Locale.ROOT).contains(localPart(accountName)))) {
            return 0;
        }
        int kinds = 0;
        for (String kind : new String[] { ".*[a-z].*", ".*[A-Z].*", ".*[0-9].*", ".*[^a-zA-Z0-9].*" }) {
            kinds += password.matches(kind) ? 1 : 0;
        }
        return kinds - 1;
    }

    @Override
    public PasswordCheckResponse checkPassword(PasswordCheckRequest request) {
        if (request.getPassword() == null) {
            return new PasswordCheckResponse(Status.BAD_REQUEST, null, "no password");
        }
        int strength = strength(request.getAccountName(), request.getPassword());
        return new PasswordCheckResponse(Status.SUCCESS, String.valueOf(strength),
                strength > 0 ? null : "at least 8 characters of two kinds, without the account name");
    }

    private static boolean validRealName(String name) {
        return name != null && name.trim().matches("[\\p{L}][\\p{L} .'-]*");
    }

    @Override
    public CheckRealNameResponse checkRealName(CheckRealNameRequest request) {
        return new CheckRealNameResponse(validRealName(request.getFirstName())
                && validRealName(request.getLastName()) ? Status.SUCCESS : Status.BAD_REQUEST);
    }

    /** Adds a new account to the server; a refusal says why, else the status is SUCCESS. */
    private TokenResponse addAccount(String name, String password, boolean agreedToTos) {
        if (!validName(localPart(name))) {
            return new TokenResponse(Status.BAD_USERNAME, "invalid account name");
        }
        if (taken(localPart(name), domain(name))) {
            return new TokenResponse(Status.USERNAME_UNAVAILABLE, "account name taken");
        }
        if (password == null || strength(name, password) <= 0) {
            return new TokenResponse(Status.BAD_REQUEST, "weak password");
        }
        if (!agreedToTos) {
            return new TokenResponse(Status.BAD_REQUEST, "terms of service not agreed");
        }
        mAccounts.put(key(name), new Record(key(name), password));
        return new TokenResponse(Status.SUCCESS, null);
    }

    @Override
    public synchronized TokenResponse createAccount(GoogleAccountSetupRequest request) {
        AccountCredentials credentials = request.getAccountCredentials();
        String name = credentials == null || credentials.getAccountName() == null ? "" : credentials.getAccountName();
        TokenResponse added = addAccount(name, credentials == null ? null : credentials.getPassword(),
                request.isAgreedToMobileTos());
        if (added.getStatus() != Status.SUCCESS) {
            return added;
        }
        Record record = find(name);
        record.firstName = request.getFirstName();
        record.lastName = request.getLastName();
        return signIn(credentials, null);
    }

    /**
     * The user signs in on the server's web sign-in page, or on its sign-up page creates the
     * account and accepts the terms; the page then redirects with a one-time authorization code.
     * Returns that redirect, or null when the page refuses.
     */
    public synchronized String webSignIn(String name, String password, boolean signUp) {
        if (signUp && addAccount(name, password, true).getStatus() != Status.SUCCESS) {
            return null;
        }
        Record record = find(name);
        if (record == null || !record.password.equals(password)) {
            return null;
        }
        return redirect(record, signUp);
    }

    /**
     * The user enters the code from their phone on the second step's page at {@code url}, which
     * then redirects with a one-time authorization code. Returns that redirect, or null when the
     * page refuses.
     */
    public synchronized String secondStep(String url, String phoneCode) {
        String session = Uri.parse(url).getQueryParameter("session");
        Record record = mSecondSteps.get(session);
        if (record == null || !record.phoneCode.equals(phoneCode)) {
            return null;
        }
        mSecondSteps.remove(session);
        return redirect(record, false);
    }

    /** The redirect that ends a web page with a new authorization code for the account. */
    private String redirect(Record record, boolean tosAccepted) {
        String code = unguessable();
        mCodes.put(code, record);
        return SIGN_IN_PAGE + "/done?code=" + code + "&tos_accepted=" + tosAccepted;
    }

    /**
     * Checks the credentials against the server's account and signs it in on the device. An
     * authorization code stands for the password and is good once. After three wrong passwords,
     * the password is checked only with the captcha last sent solved.
     */
    private synchronized TokenResponse signIn(AccountCredentials credentials, CaptchaSolution solution) {
        if (credentials != null && credentials.getAuthorizationCode() != null) {
            Record record = mCodes.remove(credentials.getAuthorizationCode());
            return record == null ? new TokenResponse(Status.BAD_AUTHENTICATION, "unknown or used code")
                    : signIn(record);
        }
        Record record = credentials == null ? null : find(credentials.getAccountName());
        if (record == null) {
            return new TokenResponse(Status.BAD_AUTHENTICATION, "unknown account");
        }
        CaptchaSolution captcha = record.captcha;
        record.captcha = null;
        if (record.failures >= 3 && (captcha == null || solution == null
                || !captcha.getToken().equals(solution.getToken())
                || !captcha.getAnswer().equalsIgnoreCase(solution.getAnswer()))) {
            return captcha(record);
        }
        if (!record.password.equals(credentials.getPassword())) {
            record.failures++;
            return new TokenResponse(Status.BAD_AUTHENTICATION, "wrong password");
        }
        record.failures = 0;
        if (record.phoneCode != null) {
            String session = unguessable();
            mSecondSteps.put(session, record);
            return new TokenResponse(Status.NEEDS_2F, "second step").setAccountName(record.name)
                    .setSignInUrl(SIGN_IN_PAGE + "/challenge?session=" + session);
        }
        return signIn(record);
    }

    /** Sends a new captcha for the account's next sign-in: a token and an image of its answer. */
    private TokenResponse captcha(Record record) {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            answer.append((char) ('A' + mRandom.nextInt(26)));
        }
        // The challenge image is drawn here from the answer as plain text, whereas a real sign-in
        // server sends its own image.
        Bitmap image = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(48);
        canvas.drawText(answer.toString(), 16, 58, paint);
        record.captcha = new CaptchaSolution(unguessable(), answer.toString());
        mCaptchaShown = record.captcha.getAnswer();
        return new TokenResponse(Status.CAPTCHA, "captcha required")
                .setCaptchaChallenge(new CaptchaChallenge(record.captcha.getToken(), image));
    }

    /** Signs the account in on the device. */
    private TokenResponse signIn(Record record) {
        mSignedIn.put(record.name, record.password);
        AccountManager.get(mContext).addAccountExplicitly(new Account(record.name, ACCOUNT_TYPE), null, null);
        return new TokenResponse(Status.SUCCESS, null).setAccountName(record.name);
    }

    @Override
    public TokenResponse signIn(AccountSignInRequest request) {
        return signIn(request.getAccountCredentials(), request.getCaptchaSolution());
    }

    @Override
    public TokenResponse updateCredentials(UpdateCredentialsRequest request) {
        return signIn(request.getAccountCredentials(), request.getCaptchaSolution());
    }

    @Override
    public TokenResponse confirmCredentials(ConfirmCredentialsRequest request) {
        return signIn(request.getAccountCredentials(), request.getCaptchaSolution());
    }

    /** The account signed in on this device with its current password, or null. */
    private Record signedIn(String name) {
        Record record = find(name);
        return record != null && record.password.equals(mSignedIn.get(record.name)) ? record : null;
    }

    @Override
    public synchronized TokenResponse createPlusProfile(GoogleAccountSetupRequest request) {
        AccountCredentials credentials = request.getAccountCredentials();
        Record record = credentials == null ? null : signedIn(credentials.getAccountName());
        if (record == null) {
            return new TokenResponse(Status.BAD_AUTHENTICATION, "account not signed in");
        }
        if (!validRealName(request.getFirstName()) || !validRealName(request.getLastName())) {
            return new TokenResponse(Status.BAD_REQUEST, "invalid name");
        }
        record.firstName = request.getFirstName();
        record.lastName = request.getLastName();
        record.profile = true;
        return new TokenResponse(Status.SUCCESS, null).setAccountName(record.name);
    }

    @Override
    public synchronized GplusInfoResponse getGplusInfo(GplusInfoRequest request) {
        Record record = signedIn(request.getAccountName());
        if (record == null) {
            return new GplusInfoResponse(1, false, null, null, null, false, false, null, null,
                    Status.BAD_AUTHENTICATION.getWire());
        }
        return new GplusInfoResponse(1, true, record.firstName, record.lastName, null, record.profile,
                record.profile, null, null, Status.SUCCESS.getWire());
    }

    /** The scopes of an "oauth2:" service, or the service itself. */
    private static List<String> scopes(String service) {
        return service.startsWith("oauth2:")
                ? new ArrayList<String>(Arrays.asList(service.substring(7).trim().split("\\s+")))
                : new ArrayList<String>(Arrays.asList(service));
    }

    @Override
    public synchronized TokenResponse getToken(TokenWorkflowRequest request, boolean consent) {
        Record record = signedIn(request.getAccountName());
        if (record == null) {
            return new TokenResponse(Status.BAD_AUTHENTICATION, "sign in again").setAccountName(request.getAccountName());
        }
        if (request.getService() == null) {
            return new TokenResponse(Status.BAD_REQUEST, "no service");
        }
        String app = request.getCallingAppDescription() == null ? null
                : request.getCallingAppDescription().getCallingPackage();
        List<String> grant = Arrays.asList(record.name, app, request.getService());
        if (!mGrants.contains(grant)) {
            if (!consent) {
                return new TokenResponse(Status.NEED_PERMISSION, null).setAccountName(record.name)
                        .setScopeData(scopes(request.getService()));
            }
            mGrants.add(grant);
        }
        // The token is a random string made here; unlike a token issued by Google's servers, no
        // Google API accepts it.
        return new TokenResponse(Status.SUCCESS, null).setAccountName(record.name)
                .setToken(unguessable());
    }
}

/*
 * Registers the plus API with GoogleApiClient and exposes its call sets. API pairs a builder,
 * which makes a PlusClient for the client's account with the login scope, with CLIENT_KEY. Each of
 * the four call-set fields is a PlusApiImpl, which finds that same PlusClient through CLIENT_KEY
 * when a call runs. The nested Account interface covers the default-account and revoke calls.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.plus.internal.PlusApiImpl;
import com.google.android.gms.plus.internal.PlusClient;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusOptions;

/**
 * The plus API: add {@link #API} to a GoogleApiClient (with the account to act for), then call
 * {@link #MomentsApi}, {@link #PeopleApi}, {@link #FirstPartyPeopleApi} and {@link #AccountApi}.
 */
public final class Plus {
    public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";

    /**
     * Public because PlusApiImpl, in another package, passes it with each call; that is how a call
     * finds the PlusClient made for this API.
     */
    public static final Api.c<PlusClient> CLIENT_KEY = new Api.c<PlusClient>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<PlusClient, Api.ApiOptions.NoOptions>() {
                @Override
                public PlusClient a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    // The scopes array holds only SCOPE_PLUS_LOGIN, the package name is passed
                    // twice, and the extras give "sdk" as the source with no client version.
                    return new PlusClient(context, looper, callbacks, listener, new PlusOptions(settings.getAccountName(),
                            new String[] {SCOPE_PLUS_LOGIN}, new String[0], new String[0], context.getPackageName(),
                            context.getPackageName(), null, new PlusCommonExtras("sdk", null)));
                }

                @Override
                public int getPriority() {
                    return Integer.MAX_VALUE;
                }
            }, CLIENT_KEY);

    /**
     * PlusApiImpl declares no fields, so these four separate instances behave the same; each
     * field's type limits which calls it exposes.
     */
    public static final Moments MomentsApi = new PlusApiImpl();
    public static final People PeopleApi = new PlusApiImpl();
    public static final FirstPartyPeople FirstPartyPeopleApi = new PlusApiImpl();
    public static final Account AccountApi = new PlusApiImpl();

    private Plus() {
    }

    /** The account the app acts for. */
    public interface Account {
        /** Forgets the account chosen as default, so that the user is asked again. */
        PendingResult<Status> clearDefaultAccount(GoogleApiClient client);

        /** Revokes the app's access to the account; the status may hold a resolution. */
        PendingResult<Status> revokeAccess(GoogleApiClient client);
    }
}

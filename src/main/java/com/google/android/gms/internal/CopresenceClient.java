/*
 * Sends copresence requests for one account and client tag, and reports each outcome through a
 * result holder that the caller passes in. Each public request obtains the service through
 * getCopresenceService, which caches it after the first successful lookup. It then checks
 * accountName and either forwards the request with a CallbackAdapter or at once gives the holder
 * an error Status: code 13 when there is no service and code 5 when there is no account. Queries
 * that expect ACL or opt-in results wrap the holder in a ResultWrappers callback, so the settings
 * reply is converted before it reaches the caller. Publish requests also carry a Binder that is
 * created once per client and then reused.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a.b;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.common.people.data.Audience;
import com.google.android.gms.location.copresence.Copresence;
import com.google.android.gms.location.copresence.CopresenceSettingsApi;
import com.google.android.gms.location.copresence.debug.CopresenceDebugPokeRequest;

public class CopresenceClient {
    private final String accountName;
    private final ov<oo> serviceManager;
    /**
     * Null until the first successful lookup, and still null if that lookup threw. Requests read
     * this field only through getCopresenceService.
     */
    private ns copresenceService;
    /**
     * Created lazily by getBinderToken; the same instance goes with every publish request from
     * this client.
     */
    private IBinder binderToken;
    private final Context mContext;
    private final String clientTag;

    /**
     * Each factory fills exactly one of the three holders and leaves the other two null. The
     * service must therefore answer only through the callback that matches the factory used.
     */
    static final class CallbackAdapter extends CopresenceCallbacks.CopresenceCallbacksStub {
        private final b<Status> statusHolder;
        private final b<CopresenceSettingsApi.f> settingsHolder;
        private final b<Copresence.a> debugHolder;

        private CallbackAdapter(b<Status> statusHolder, b<CopresenceSettingsApi.f> settingsHolder,
                b<Copresence.a> debugHolder) {
            this.statusHolder = statusHolder;
            this.settingsHolder = settingsHolder;
            this.debugHolder = debugHolder;
        }

        public static CallbackAdapter forDebug(b<Copresence.a> resultHolder) {
            return new CallbackAdapter(null, null, resultHolder);
        }

        public static CallbackAdapter forSettings(b<CopresenceSettingsApi.f> resultHolder) {
            return new CallbackAdapter(null, resultHolder, null);
        }

        public static CallbackAdapter forStatus(b<Status> resultHolder) {
            return new CallbackAdapter(resultHolder, null, null);
        }

        @Override
        public void onDebugResult(int statusCode, com.google.android.gms.location.copresence.debug.b debugInfo) {
            // The bare int code from the wire is wrapped in a Status and paired with the debug
            // object, which may be null.
            this.debugHolder.f(new DebugResult(new Status(statusCode), debugInfo));
        }

        @Override
        public void onSettingsResult(int statusCode, com.google.android.gms.location.copresence.f settings) {
            this.settingsHolder.f(new SettingsResult(new Status(statusCode), settings));
        }

        @Override
        public void onStatusResult(Status status) {
            // The Status arrives already built, and it is null if the sender passed null.
            this.statusHolder.f(status);
        }
    }

    /**
     * Pairs a status with a debug object for the debug holder; only the status can be read through
     * this class.
     */
    static final class DebugResult implements Copresence.a {
        private final Status status;
        private final com.google.android.gms.location.copresence.debug.b debugInfo;

        public DebugResult(Status status, com.google.android.gms.location.copresence.debug.b debugInfo) {
            this.status = status;
            this.debugInfo = debugInfo;
        }

        @Override
        public Status getStatus() {
            return this.status;
        }
    }

    /**
     * Pairs a status with settings; ResultWrappers reads them back through getStatus and pM.
     */
    static final class SettingsResult implements CopresenceSettingsApi.f {
        private final Status status;
        private final com.google.android.gms.location.copresence.f settings;

        public SettingsResult(Status status, com.google.android.gms.location.copresence.f settings) {
            this.status = status;
            this.settings = settings;
        }

        @Override
        public Status getStatus() {
            return this.status;
        }

        @Override
        public com.google.android.gms.location.copresence.f pM() {
            return this.settings;
        }
    }

    private CopresenceClient(Context context, String accountName, String clientTag, ov<oo> serviceManager) {
        this.mContext = context;
        this.accountName = accountName;
        this.serviceManager = serviceManager;
        this.copresenceService = null;
        this.clientTag = clientTag;
    }

    public static CopresenceClient create(Context context, String accountName, String clientTag, ov<oo> serviceManager) {
        return new CopresenceClient(context, accountName, clientTag, serviceManager);
    }

    private IBinder getBinderToken() {
        // The Binder is created on first use only; every later call returns that same instance.
        if (this.binderToken == null) {
            this.binderToken = new Binder();
        }
        return this.binderToken;
    }

    private ns getCopresenceService() {
        this.serviceManager.dY();
        // The interface is fetched only while the field is null; after a success, the cached value
        // is reused.
        if (this.copresenceService == null) {
            try {
                this.copresenceService = ns.a.cp(this.serviceManager.ji().qa());
            } catch (RemoteException e) {
                // The failure is only logged and the field stays null. The caller therefore sees
                // null and replies with code 13, and the next request tries the lookup again.
                Log.d("CopresenceClientImpl", "Could not get copresence service interface.", e);
            }
        }
        return this.copresenceService;
    }

    // False if the batch holds an operation that first-party callers may not send.
    static boolean hasNoRemoveAllOperations(BatchParcelable batch) {
        // Checks every item and returns at the first forbidden one; an empty batch returns true.
        // For example, an item with awg 2 and awi.type 2 gives false, while an item with awg 2 and
        // a null awi is skipped.
        for (nv operation : batch.batchItems) {
            switch (operation.awg) {
                case 2:
                    if (operation.awi != null && operation.awi.type == 2) {
                        return false;
                    }
                    continue;
                case 4:
                    if (operation.awk != null && operation.awk.type == 3) {
                        return false;
                    }
                    continue;
                default:
                    continue;
            }
        }
        return true;
    }

    /**
     * These helpers build a reply from a status code alone, so the caller still gets an answer
     * when the request never reaches the service.
     */
    private void replyAclError(b<CopresenceSettingsApi.AclResult> resultHolder, int statusCode) {
        resultHolder.f(CopresenceSettingsApi.createAclErrorResult(new Status(statusCode)));
    }

    private void replyOptInError(b<CopresenceSettingsApi.OptInResult> resultHolder, int statusCode) {
        resultHolder.f(CopresenceSettingsApi.createErrorOptInResult(new Status(statusCode)));
    }

    private void replySettingsError(b<CopresenceSettingsApi.f> resultHolder, int statusCode) {
        resultHolder.f(CopresenceSettingsApi.createSettingsErrorResult(new Status(statusCode)));
    }

    private void replyWithMessage(b<Status> resultHolder, int statusCode, String message) {
        resultHolder.f(new Status(statusCode, message, null));
    }

    private void replyWithStatus(b<Status> resultHolder, int statusCode) {
        resultHolder.f(new Status(statusCode));
    }

    public void queryAcl(b<CopresenceSettingsApi.AclResult> resultHolder, String aclName) throws RemoteException {
        // getCopresenceService is called twice; once the first call returns non-null, the second
        // returns that same cached instance.
        if (getCopresenceService() != null) {
            if (this.accountName != null) {
                // The service answers with settings, and AclResultCallback turns them into an ACL
                // result for aclName before they reach resultHolder.
                ResultWrappers.AclResultCallback callback = new ResultWrappers.AclResultCallback(aclName, resultHolder);
                getCopresenceService().a(this.accountName, CallbackAdapter.forSettings(callback));
                return;
            } else {
                replyAclError(resultHolder, 5);
                return;
            }
        }
        replyAclError(resultHolder, 13);
    }

    public void queryOptIn(b<CopresenceSettingsApi.OptInResult> resultHolder) throws RemoteException {
        if (getCopresenceService() != null) {
            if (this.accountName != null) {
                // OptInAllCallback takes the flag from the isEnabled value of the returned
                // settings.
                ResultWrappers.OptInAllCallback callback = new ResultWrappers.OptInAllCallback(resultHolder);
                getCopresenceService().a(this.accountName, CallbackAdapter.forSettings(callback));
                return;
            } else {
                replyOptInError(resultHolder, 5);
                return;
            }
        }
        replyOptInError(resultHolder, 13);
    }

    public void queryOptInForAccount(b<CopresenceSettingsApi.OptInResult> resultHolder, String account) throws RemoteException {
        if (getCopresenceService() != null) {
            if (this.accountName != null) {
                // account is used only by OptInAccountCallback when it reads the reply; the
                // service call itself still receives this.accountName.
                ResultWrappers.OptInAccountCallback callback = new ResultWrappers.OptInAccountCallback(resultHolder, account);
                getCopresenceService().a(this.accountName, CallbackAdapter.forSettings(callback));
                return;
            } else {
                replyOptInError(resultHolder, 5);
                return;
            }
        }
        replyOptInError(resultHolder, 13);
    }

    public void sendDebugPoke(b<Copresence.a> resultHolder, CopresenceDebugPokeRequest copresenceDebugPokeRequest) throws RemoteException {
        this.serviceManager.dY();
        ns service = getCopresenceService();
        if (service == null) {
            // Debug failures are wrapped in a DebugResult that carries no debug object.
            resultHolder.f(new DebugResult(new Status(13), null));
        } else if (this.accountName != null) {
            service.a(this.accountName, copresenceDebugPokeRequest, CallbackAdapter.forDebug(resultHolder));
        } else {
            resultHolder.f(new DebugResult(new Status(5), null));
        }
    }

    public void sendPublishRequest(b<Status> resultHolder, BatchParcelable batch) throws RemoteException {
        if (getCopresenceService() != null) {
            // This check runs before the account check, so a rejected batch gets code 10 with a
            // message even when accountName is missing. It applies only when the caller's package
            // name equals com.google.android.gms.
            if (this.mContext.getPackageName().equals("com.google.android.gms") && !hasNoRemoveAllOperations(batch)) {
                replyWithMessage(resultHolder, 10, "0P users of copresence may not unpublishAll or unsubscribeAll.");
                return;
            }
            // Unlike the other requests, this one rejects an empty account name as well as null.
            if (!TextUtils.isEmpty(this.accountName)) {
                // The service receives the shared binder token, the package name, the account, the
                // client tag and the batch, and it answers through onStatusResult.
                getCopresenceService().a(getBinderToken(), this.mContext.getPackageName(), this.accountName, this.clientTag, batch, CallbackAdapter.forStatus(resultHolder));
                return;
            } else {
                resultHolder.f(new Status(5));
                return;
            }
        }
        replyWithStatus(resultHolder, 13);
    }

    @Deprecated
    public void setOptIn(b<CopresenceSettingsApi.OptInResult> resultHolder, boolean enabled) throws RemoteException {
        if (getCopresenceService() != null) {
            if (this.accountName != null) {
                ResultWrappers.OptInAllCallback callback = new ResultWrappers.OptInAllCallback(resultHolder);
                // Settings built from enabled by f.S are sent, and the reply is read back through
                // OptInAllCallback.
                com.google.android.gms.location.copresence.f settings = com.google.android.gms.location.copresence.f.S(enabled);
                getCopresenceService().a(this.accountName, settings, CallbackAdapter.forSettings(callback));
                return;
            } else {
                replyOptInError(resultHolder, 5);
                return;
            }
        }
        replyOptInError(resultHolder, 13);
    }

    @Deprecated
    public void updateAcl(b<CopresenceSettingsApi.AclResult> resultHolder, String aclName, Audience audience) throws RemoteException {
        if (getCopresenceService() != null) {
            if (this.accountName != null) {
                ResultWrappers.AclResultCallback callback = new ResultWrappers.AclResultCallback(aclName, resultHolder);
                // The reply is read with the same AclResultCallback that queryAcl uses, so
                // resultHolder gets an ACL result built from whatever settings the service
                // returns.
                com.google.android.gms.location.copresence.f settings = com.google.android.gms.location.copresence.f.a(aclName, audience);
                getCopresenceService().a(this.accountName, settings, CallbackAdapter.forSettings(callback));
                return;
            } else {
                replyAclError(resultHolder, 5);
                return;
            }
        }
        replyAclError(resultHolder, 13);
    }

    @Deprecated
    public void updateOptInForAccount(b<CopresenceSettingsApi.OptInResult> resultHolder, String account, boolean enabled) throws RemoteException {
        // account goes through u.bt before the service is looked up.
        u.bt(account);
        if (getCopresenceService() != null) {
            if (this.accountName != null) {
                ResultWrappers.OptInAccountCallback callback = new ResultWrappers.OptInAccountCallback(resultHolder, account);
                com.google.android.gms.location.copresence.f settings = com.google.android.gms.location.copresence.f.m(account, enabled);
                getCopresenceService().a(this.accountName, settings, CallbackAdapter.forSettings(callback));
                return;
            } else {
                replyOptInError(resultHolder, 5);
                return;
            }
        }
        replyOptInError(resultHolder, 13);
    }

    public void updateSettings(b<CopresenceSettingsApi.f> resultHolder, com.google.android.gms.location.copresence.f settings) throws RemoteException {
        if (getCopresenceService() != null) {
            if (this.accountName != null) {
                // resultHolder already expects the settings result type, so no ResultWrappers
                // conversion is needed.
                getCopresenceService().a(this.accountName, settings, CallbackAdapter.forSettings(resultHolder));
                return;
            } else {
                replySettingsError(resultHolder, 5);
                return;
            }
        }
        replySettingsError(resultHolder, 13);
    }
}

/*
 * Converts the settings reply from the service into the result type a caller asked for: an ACL
 * result for one named ACL, or an opt-in flag read either for one account or from isEnabled. Each
 * adapter receives the reply through f(Object), casts it to CopresenceSettingsApi.f and hands the
 * converted result to the wrapped resultHolder. The two opt-in variants share the status handling
 * in OptInResultCallback and differ only in how isOptedIn reads the settings.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a.b;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.location.copresence.CopresenceSettingsApi;

public class ResultWrappers {

    public static class AclResultCallback implements b {
        private final String aclName;
        private final b<CopresenceSettingsApi.AclResult> resultHolder;

        public AclResultCallback(String aclName, b<CopresenceSettingsApi.AclResult> resultHolder) {
            u.bt(aclName);
            u.m(resultHolder);
            this.aclName = aclName;
            this.resultHolder = resultHolder;
        }

        public void deliverResult(CopresenceSettingsApi.f settingsResult) {
            Status status = settingsResult.getStatus();
            com.google.android.gms.location.copresence.f settings = settingsResult.pM();
            // There are three outcomes. A failed status passes through with no ACL. A successful
            // status with null settings becomes Status(8) with no ACL, so a success is never
            // reported without data. Otherwise the original status is paired with
            // settings.cG(aclName).
            CopresenceSettingsApi.b result = status.isSuccess()
                    ? settings != null ? new CopresenceSettingsApi.b(status, settings.cG(this.aclName))
                    : new CopresenceSettingsApi.b(new Status(8), null) : new CopresenceSettingsApi.b(status, null);
            this.resultHolder.f(result);
        }

        @Override
        public void f(Object result) {
            // Any object that is not a CopresenceSettingsApi.f makes this cast throw
            // ClassCastException.
            deliverResult((CopresenceSettingsApi.f) result);
        }
    }

    private abstract static class OptInResultCallback implements b {
        private final b<CopresenceSettingsApi.OptInResult> resultHolder;

        protected OptInResultCallback(b<CopresenceSettingsApi.OptInResult> resultHolder) {
            u.m(resultHolder);
            this.resultHolder = resultHolder;
        }

        public void deliverResult(CopresenceSettingsApi.f settingsResult) {
            Status status = settingsResult.getStatus();
            com.google.android.gms.location.copresence.f settings = settingsResult.pM();
            // The outcomes match the ACL callback, with false standing in for the flag whenever
            // the status fails or the settings are null.
            CopresenceSettingsApi.d result = status.isSuccess()
                    ? settings != null ? new CopresenceSettingsApi.d(status, isOptedIn(settings))
                    : new CopresenceSettingsApi.d(new Status(8), false) : new CopresenceSettingsApi.d(status, false);
            this.resultHolder.f(result);
        }

        /**
         * Each subclass reads the flag here; it is called only with non-null settings on the
         * success path.
         */
        abstract boolean isOptedIn(com.google.android.gms.location.copresence.f settings);

        @Override
        public void f(Object result) {
            deliverResult((CopresenceSettingsApi.f) result);
        }
    }

    public static class OptInAccountCallback extends OptInResultCallback {
        private final String accountName;

        public OptInAccountCallback(b<CopresenceSettingsApi.OptInResult> resultHolder, String accountName) {
            super(resultHolder);
            u.bt(accountName);
            this.accountName = accountName;
        }

        @Override
        boolean isOptedIn(com.google.android.gms.location.copresence.f settings) {
            // Reads the flag for the account given at construction, through cH.
            return settings.cH(this.accountName);
        }
    }

    public static class OptInAllCallback extends OptInResultCallback {
        public OptInAllCallback(b<CopresenceSettingsApi.OptInResult> resultHolder) {
            super(resultHolder);
        }

        @Override
        boolean isOptedIn(com.google.android.gms.location.copresence.f settings) {
            // Takes the isEnabled value of the settings, without looking at any account.
            return settings.isEnabled();
        }
    }
}

package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

/**
 * Creates the auto-backup calls (sb$1 to sb$13). Holds one abstract call base per result type. Each
 * base builds the result handed back when the call fails, carrying just the failing Status.
 */
@SuppressWarnings("unchecked")
public class sb implements AutoBackupApi {
    @Deprecated
    @Override
    public PendingResult<AutoBackupSettingsResult> getAutoBackupSettings(GoogleApiClient client) {
        sb$1 call = new sb$1();
        return client.a(call);
    }

    @Override
    public PendingResult<Status> enableAutoBackup(GoogleApiClient client, String accountName) {
        sb$2 call = new sb$2();
        call.accountName = accountName;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> disableAutoBackup(GoogleApiClient client) {
        sb$13 call = new sb$13();
        return client.b(call);
    }

    @Override
    public PendingResult<SyncSettingsResult> getSyncSettings(GoogleApiClient client, String accountName) {
        sb$3 call = new sb$3();
        call.accountName = accountName;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> setSyncSettings(GoogleApiClient client, String accountName, SyncSettings settings) {
        sb$4 call = new sb$4();
        call.accountName = accountName;
        call.settings = settings;
        return client.b(call);
    }

    @Override
    public PendingResult<MigrationStatusResult> getMigrationStatus(GoogleApiClient client) {
        sb$5 call = new sb$5();
        return client.a(call);
    }

    @Override
    public PendingResult<PendingIntentResult> getSettingsIntent(GoogleApiClient client) {
        sb$6 call = new sb$6();
        return client.a(call);
    }

    @Override
    public PendingResult<PendingIntentResult> getPromoIntent(GoogleApiClient client) {
        sb$7 call = new sb$7();
        return client.a(call);
    }

    @Override
    public PendingResult<AutoBackupSettingsListResult> getAutoBackupSettingsList(GoogleApiClient client) {
        sb$8 call = new sb$8();
        return client.a(call);
    }

    @Override
    public PendingResult<Status> updateAutoBackupSettings(GoogleApiClient client, AutoBackupSettings settings) {
        sb$9 call = new sb$9();
        call.settings = settings;
        return client.b(call);
    }

    @Override
    public PendingResult<LocalFoldersResult> getLocalFolders(GoogleApiClient client, String accountName) {
        sb$10 call = new sb$10();
        call.accountName = accountName;
        return client.a(call);
    }

    @Override
    public PendingResult<FolderBackupStateResult> setFolderBackupState(GoogleApiClient client, String accountName, LocalFolder folder) {
        sb$11 call = new sb$11();
        call.accountName = accountName;
        call.folder = folder;
        return client.b(call);
    }

    @Override
    public PendingResult<AutoBackupStatusResult> getAutoBackupStatus(GoogleApiClient client, String accountName) {
        sb$12 call = new sb$12();
        call.accountName = accountName;
        return client.a(call);
    }

    /**
     * Common base for every call in this class, generic over the result type.
     */
    private static abstract class a<R extends Result> extends com.google.android.gms.common.api.a.a_2<R, sc> {
        protected a() {
            super(null, null);
        }

        @Override
        protected abstract void a(sc service) throws RemoteException;
    }

    @Deprecated
    abstract static class c extends a {
        /**
         * The returned result holds only the status and no other data.
         */
        protected AutoBackupSettingsResult bp(final Status status) {
            return new AutoBackupSettingsResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

        /**
         * Used as the result on failure, so the caller still gets the expected result type.
         */
        @Override
        protected Result createFailedResult(Status status) {
            return bp(status);
        }
    }

    abstract static class f extends a {
        protected AutoBackupSettingsListResult bs(final Status status) {
            return new AutoBackupSettingsListResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

        @Override
        protected Result createFailedResult(Status status) {
            return bs(status);
        }
    }

    abstract static class g extends a {
        protected AutoBackupStatusResult bt(final Status status) {
            return new AutoBackupStatusResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

        @Override
        protected Result createFailedResult(Status status) {
            return bt(status);
        }
    }

    abstract static class i extends a {
        /**
         * Unlike its siblings, this base builds the failure result with si instead of an anonymous
         * class.
         */
        protected FolderBackupStateResult bv(Status status) {
            return new si(status);
        }

        @Override
        protected Result createFailedResult(Status status) {
            return bv(status);
        }
    }

    abstract static class b extends a {
        protected LocalFoldersResult bo(final Status status) {
            return new LocalFoldersResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

        @Override
        protected Result createFailedResult(Status status) {
            return bo(status);
        }
    }

    abstract static class d extends a {
        protected MigrationStatusResult bq(final Status status) {
            return new MigrationStatusResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

        @Override
        protected Result createFailedResult(Status status) {
            return bq(status);
        }
    }

    abstract static class e extends a {
        protected PendingIntentResult br(final Status status) {
            return new PendingIntentResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

        @Override
        protected Result createFailedResult(Status status) {
            return br(status);
        }
    }

    /**
     * Base for calls whose result is a bare Status. The failure result is the given status itself.
     */
    abstract static class j extends a {
        @Override
        protected Result createFailedResult(Status status) {
            return e(status);
        }

        protected Status e(Status status) {
            return status;
        }
    }

    abstract static class h extends a {
        protected SyncSettingsResult bu(final Status status) {
            return new SyncSettingsResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

        @Override
        protected Result createFailedResult(Status status) {
            return bu(status);
        }
    }
}

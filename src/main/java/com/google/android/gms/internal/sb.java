/*
 * Implements the auto-backup API by creating one call object per request, copying the method's
 * arguments into its fields and handing it to the client: every get method goes to client.a and
 * the enable, disable, set and update methods to client.b. When run, each call's a(sc) starts one
 * service request with an sa subclass that overrides the single callback that call expects. That
 * callback wraps the int code in a Status, pairs it with any payload and completes the call
 * through setResult. Without that callback, the base class each call extends supplies the result
 * from createFailedResult.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;
import com.google.android.gms.photos.autobackup.model.AutoBackupStatus;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.photos.autobackup.model.MigrationStatus;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

import java.util.List;

/**
 * Creates the auto-backup calls (nested below). Holds one abstract call base per result type. Each
 * base builds the result handed back when the call fails, carrying just the failing Status.
 */
@SuppressWarnings("unchecked")
public class sb implements AutoBackupApi {
    @Deprecated
    @Override
    public PendingResult<AutoBackupSettingsResult> getAutoBackupSettings(GoogleApiClient client) {
        // Takes no input fields; its call listens for the three-argument callback and builds sg.
        GetAutoBackupSettingsCall call = new GetAutoBackupSettingsCall();
        return client.a(call);
    }

    @Override
    public PendingResult<Status> enableAutoBackup(GoogleApiClient client, String accountName) {
        EnableAutoBackupCall call = new EnableAutoBackupCall();
        // Fields are set before the hand-off because a(sc) reads them from the call object;
        // nothing here sets them afterwards.
        call.accountName = accountName;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> disableAutoBackup(GoogleApiClient client) {
        DisableAutoBackupCall call = new DisableAutoBackupCall();
        return client.b(call);
    }

    @Override
    public PendingResult<SyncSettingsResult> getSyncSettings(GoogleApiClient client, String accountName) {
        GetSyncSettingsCall call = new GetSyncSettingsCall();
        call.accountName = accountName;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> setSyncSettings(GoogleApiClient client, String accountName, SyncSettings settings) {
        SetSyncSettingsCall call = new SetSyncSettingsCall();
        call.accountName = accountName;
        // Both fields are copied as given and passed straight to the service; no null check
        // happens here.
        call.settings = settings;
        return client.b(call);
    }

    @Override
    public PendingResult<MigrationStatusResult> getMigrationStatus(GoogleApiClient client) {
        GetMigrationStatusCall call = new GetMigrationStatusCall();
        return client.a(call);
    }

    @Override
    public PendingResult<PendingIntentResult> getSettingsIntent(GoogleApiClient client) {
        GetSettingsIntentCall call = new GetSettingsIntentCall();
        return client.a(call);
    }

    @Override
    public PendingResult<PendingIntentResult> getPromoIntent(GoogleApiClient client) {
        GetPromoIntentCall call = new GetPromoIntentCall();
        return client.a(call);
    }

    @Override
    public PendingResult<AutoBackupSettingsListResult> getAutoBackupSettingsList(GoogleApiClient client) {
        GetAutoBackupSettingsListCall call = new GetAutoBackupSettingsListCall();
        return client.a(call);
    }

    @Override
    public PendingResult<Status> updateAutoBackupSettings(GoogleApiClient client, AutoBackupSettings settings) {
        UpdateAutoBackupSettingsCall call = new UpdateAutoBackupSettingsCall();
        call.settings = settings;
        return client.b(call);
    }

    @Override
    public PendingResult<LocalFoldersResult> getLocalFolders(GoogleApiClient client, String accountName) {
        GetLocalFoldersCall call = new GetLocalFoldersCall();
        call.accountName = accountName;
        return client.a(call);
    }

    /**
     * Unlike the other write methods, this one returns a typed FolderBackupStateResult instead of
     * a bare Status, yet still goes through client.b.
     */
    @Override
    public PendingResult<FolderBackupStateResult> setFolderBackupState(GoogleApiClient client, String accountName, LocalFolder folder) {
        SetFolderBackupStateCall call = new SetFolderBackupStateCall();
        call.accountName = accountName;
        call.folder = folder;
        return client.b(call);
    }

    @Override
    public PendingResult<AutoBackupStatusResult> getAutoBackupStatus(GoogleApiClient client, String accountName) {
        GetAutoBackupStatusCall call = new GetAutoBackupStatusCall();
        call.accountName = accountName;
        return client.a(call);
    }

    /**
     * Shared base that binds the service type to sc, so every nested call's a receives the
     * connected sc; the constructor passes null for both superclass arguments.
     */
    private static abstract class a<R extends Result> extends com.google.android.gms.common.api.a.a_2<R, sc> {
        protected a() {
            super(null, null);
        }

        /**
         * Each concrete call implements this by starting exactly one service request with its own
         * callback.
         */
        @Override
        protected abstract void a(sc service) throws RemoteException;
    }

    @Deprecated
    abstract static class c extends a {
        /**
         * status is final so the anonymous result can capture it.
         */
        protected AutoBackupSettingsResult bp(final Status status) {
            return new AutoBackupSettingsResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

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
         * The failed result reuses si with only the status, while a successful
         * SetFolderBackupStateCall builds si with the status and the folder.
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

    abstract static class j extends a {
        /**
         * For calls whose result type is Status itself, the failure status is the result, with no
         * wrapper.
         */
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

    static class GetAutoBackupSettingsCall extends sb.c {
        @Override
        protected void a(sc service) throws RemoteException {
            // Overrides only the three-argument callback; sg receives the wrapped code, the flag
            // and the string in that order.
            service.a(new sa() {
                @Override
                public void a(int statusCode, boolean enabled, String promoText) {
                    GetAutoBackupSettingsCall.this.setResult(new sg(new Status(statusCode), enabled, promoText));
                }
            });
        }
    }

    static class EnableAutoBackupCall extends sb.j {
        String accountName;

        @Override
        protected void a(sc service) throws RemoteException {
            // service.c with the account name; GetPromoIntentCall uses the one-argument c, and
            // this call completes only through jD.
            service.c(new sa() {
                @Override
                public void jD(int statusCode) {
                    EnableAutoBackupCall.this.setResult(new Status(statusCode));
                }
            }, this.accountName);
        }
    }

    static class GetSyncSettingsCall extends sb.h {
        String accountName;

        @Override
        protected void a(sc service) throws RemoteException {
            // service.d with the account name; GetAutoBackupSettingsListCall calls the
            // one-argument d, so the argument count picks which request runs.
            service.d(new sa() {
                @Override
                public void a(int statusCode, SyncSettings syncSettings) {
                    GetSyncSettingsCall.this.setResult(new sm(new Status(statusCode), syncSettings));
                }
            }, this.accountName);
        }
    }

    static class SetSyncSettingsCall extends sb.j {
        String accountName;
        SyncSettings settings;

        @Override
        protected void a(sc service) throws RemoteException {
            // Three-argument a with account and settings; several calls use a, told apart by
            // argument count and static types.
            service.a(new sa() {
                @Override
                public void jF(int statusCode) {
                    SetSyncSettingsCall.this.setResult(new Status(statusCode));
                }
            }, this.accountName, this.settings);
        }
    }

    static class GetMigrationStatusCall extends sb.d {
        @Override
        protected void a(sc service) throws RemoteException {
            // Completes through the MigrationStatus callback, wrapping the code and payload in sk.
            service.f(new sa() {
                @Override
                public void a(int statusCode, MigrationStatus migrationStatus) {
                    GetMigrationStatusCall.this.setResult(new sk(new Status(statusCode), migrationStatus));
                }
            });
        }
    }

    static class GetSettingsIntentCall extends sb.e {
        @Override
        protected void a(sc service) throws RemoteException {
            // Completes through the PendingIntent callback. GetPromoIntentCall uses the same callback but calls the
            // service's c instead of b.
            service.b(new sa() {
                @Override
                public void a(int statusCode, PendingIntent pendingIntent) {
                    GetSettingsIntentCall.this.setResult(new sl(new Status(statusCode), pendingIntent));
                }
            });
        }
    }

    static class GetPromoIntentCall extends sb.e {
        @Override
        protected void a(sc service) throws RemoteException {
            // Completes through the PendingIntent callback. GetSettingsIntentCall uses the same callback but calls the
            // service's b instead of c.
            service.c(new sa() {
                @Override
                public void a(int statusCode, PendingIntent pendingIntent) {
                    GetPromoIntentCall.this.setResult(new sl(new Status(statusCode), pendingIntent));
                }
            });
        }
    }

    static class GetAutoBackupSettingsListCall extends sb.f {
        @Override
        protected void a(sc service) throws RemoteException {
            // One-argument d, unlike GetSyncSettingsCall's d with the account; the list goes into
            // sf exactly as received.
            service.d(new sa() {
                @Override
                public void a(int statusCode, List<AutoBackupSettings> settings) {
                    GetAutoBackupSettingsListCall.this.setResult(new sf(new Status(statusCode), settings));
                }
            });
        }
    }

    static class UpdateAutoBackupSettingsCall extends sb.j {
        AutoBackupSettings settings;

        @Override
        protected void a(sc service) throws RemoteException {
            // a(callback, AutoBackupSettings) is told apart from GetLocalFoldersCall's a(callback,
            // String) by the field's static type; this call completes through jE.
            service.a(new sa() {
                @Override
                public void jE(int statusCode) {
                    UpdateAutoBackupSettingsCall.this.setResult(new Status(statusCode));
                }
            }, this.settings);
        }
    }

    static class GetLocalFoldersCall extends sb.b {
        String accountName;

        @Override
        protected void a(sc service) throws RemoteException {
            // Listens on callback b, the only list callback named b, and puts the folder list into
            // sj beside the wrapped code.
            service.a(new sa() {
                @Override
                public void b(int statusCode, List<LocalFolder> result) {
                    GetLocalFoldersCall.this.setResult(new sj(new Status(statusCode), result));
                }
            }, this.accountName);
        }
    }

    static class SetFolderBackupStateCall extends sb.i {
        String accountName;
        LocalFolder folder;

        @Override
        protected void a(sc service) throws RemoteException {
            service.a(new sa() {
                @Override
                public void a(Status status, LocalFolder localFolder) throws RemoteException {
                    SetFolderBackupStateCall.this.setResult(new si(status, localFolder));
                }
            }, this.accountName, this.folder);
        }
    }

    static class GetAutoBackupStatusCall extends sb.g {
        String accountName;

        @Override
        protected void a(sc service) throws RemoteException {
            // Two-argument b with the account; GetSettingsIntentCall calls the one-argument b.
            service.b(new sa() {
                @Override
                public void a(int statusCode, AutoBackupStatus autoBackupStatus) {
                    GetAutoBackupStatusCall.this.setResult(new sh(new Status(statusCode), autoBackupStatus));
                }
            }, this.accountName);
        }
    }

    static class DisableAutoBackupCall extends sb.j {
        @Override
        protected void a(sc service) throws RemoteException {
            // One-argument e with no account; each of the four Status-only calls listens on its
            // own callback: jC here, jD for enable, jE for update and jF for set sync settings.
            service.e(new sa() {
                @Override
                public void jC(int statusCode) {
                    DisableAutoBackupCall.this.setResult(new Status(statusCode));
                }
            });
        }
    }
}

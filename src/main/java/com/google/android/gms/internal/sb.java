package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;

/**
 * Holds one abstract call base per result type. Each base builds the result handed back when the
 * call fails, carrying just the failing Status.
 */
public class sb implements AutoBackupApi {

    /**
     * Common base for every call in this class, generic over the result type.
     */
    private static abstract class a<R extends Result> extends com.google.android.gms.common.api.a.a_2<R, sc> {
        protected a() {
            super(null, null);
        }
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

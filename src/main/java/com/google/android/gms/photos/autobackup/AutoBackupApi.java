/*
 * Declares the asynchronous auto-backup calls. Each takes a connected GoogleApiClient and returns
 * a PendingResult whose result type is one of the nested interfaces. Most calls name the account
 * they act on; the rest act on the client alone. Each result interface extends Result and gives a
 * default for its getter, so a type that implements only getStatus() still compiles and reports
 * false or null.
 */
package com.google.android.gms.photos.autobackup;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;
import com.google.android.gms.photos.autobackup.model.AutoBackupStatus;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.photos.autobackup.model.MigrationStatus;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

import java.util.List;

/** Photo auto-backup: which account backs up the device's photos, from which folders, and when. */
public interface AutoBackupApi {
    /** Whether auto-backup is on, and the promo text. */
    @Deprecated
    PendingResult<AutoBackupSettingsResult> getAutoBackupSettings(GoogleApiClient client);

    /** Turns auto-backup on for the account (and off for the others). */
    PendingResult<Status> enableAutoBackup(GoogleApiClient client, String accountName);

    /**
     * Takes no account, unlike enableAutoBackup; the returned Status is the only report of the
     * outcome.
     */
    PendingResult<Status> disableAutoBackup(GoogleApiClient client);

    PendingResult<SyncSettingsResult> getSyncSettings(GoogleApiClient client, String accountName);

    /**
     * Pairs with getSyncSettings for the same accountName; SyncSettings cannot be changed, so to
     * alter one flag, build a new instance from the values read there.
     */
    PendingResult<Status> setSyncSettings(GoogleApiClient client, String accountName, SyncSettings settings);

    /**
     * The result's getMigrationStatus() gives null unless the implementation overrides the
     * default.
     */
    PendingResult<MigrationStatusResult> getMigrationStatus(GoogleApiClient client);

    /** The intent that opens the auto-backup settings. */
    PendingResult<PendingIntentResult> getSettingsIntent(GoogleApiClient client);

    /** The intent that offers auto-backup to the user. */
    PendingResult<PendingIntentResult> getPromoIntent(GoogleApiClient client);

    /** The settings of every account on the device. */
    PendingResult<AutoBackupSettingsListResult> getAutoBackupSettingsList(GoogleApiClient client);

    /**
     * The account to update travels inside settings rather than as a separate accountName
     * argument, as it does in the other account calls.
     */
    PendingResult<Status> updateAutoBackupSettings(GoogleApiClient client, AutoBackupSettings settings);

    /** The device's photo folders, each with whether the account backs it up. */
    PendingResult<LocalFoldersResult> getLocalFolders(GoogleApiClient client, String accountName);

    /** Sets whether the account backs up the folder; the result holds the folder as it now is. */
    PendingResult<FolderBackupStateResult> setFolderBackupState(GoogleApiClient client, String accountName, LocalFolder folder);

    /**
     * The result's AutoBackupStatus carries the account name, the on/off flag and a folder count.
     */
    PendingResult<AutoBackupStatusResult> getAutoBackupStatus(GoogleApiClient client, String accountName);

    /**
     * The defaults report false and null, so check getStatus() before relying on them: a false
     * from isEnabled() does not prove that auto-backup is off.
     */
    interface AutoBackupSettingsResult extends Result {
        default boolean isEnabled() {
            return false;
        }

        default String getPromoText() {
            return null;
        }
    }

    /**
     * A null list, which is the default, differs from an empty one, so callers must handle both.
     */
    interface AutoBackupSettingsListResult extends Result {
        default List<AutoBackupSettings> getSettings() {
            return null;
        }
    }

    interface AutoBackupStatusResult extends Result {
        default AutoBackupStatus getAutoBackupStatus() {
            return null;
        }
    }

    interface FolderBackupStateResult extends Result {
        default LocalFolder getFolder() {
            return null;
        }
    }

    interface LocalFoldersResult extends Result {
        default List<LocalFolder> getLocalFolders() {
            return null;
        }
    }

    interface MigrationStatusResult extends Result {
        default MigrationStatus getMigrationStatus() {
            return null;
        }
    }

    interface PendingIntentResult extends Result {
        default PendingIntent getPendingIntent() {
            return null;
        }
    }

    interface SyncSettingsResult extends Result {
        default SyncSettings getSyncSettings() {
            return null;
        }
    }
}

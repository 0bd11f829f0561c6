/*
 * Drives the auto-backup API through a GoogleApiClient with AutoBackup.API, against an
 * AutoBackupService bound through the Host broker. connect() gives the service the accounts Ann
 * and Bob and the local folders Camera and Screenshots, in that order, and lists keep that order.
 * Each call goes through get, which idles the Host before awaiting. Enabled state, sync settings
 * and folder choices are kept per account in the service, so later calls read what earlier ones
 * stored.
 */
package com.google.android.gms.photos.autobackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;
import com.google.android.gms.photos.autobackup.model.AutoBackupStatus;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.photos.autobackup.model.SyncSettings;
import com.google.android.gms.stubs.AutoBackupService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/** The auto-backup jobs, called as an app calls them, through a GoogleApiClient with AutoBackup.API. */
@RunWith(RobolectricTestRunner.class)
public class AutoBackupTest {
    private static final String ANN = "ann@example.com";
    private static final String BOB = "bob@example.com";

    private AutoBackupService service;
    private GoogleApiClient client;
    /**
     * Shared entry point for every call.
     */
    private final AutoBackupApi api = AutoBackup.AutoBackupApi;

    @Before
    public void connect() {
        service = new AutoBackupService(RuntimeEnvironment.getApplication()).addAccount(ANN).addAccount(BOB)
                .addFolder("Camera").addFolder("Screenshots");
        Host.bindBroker("com.google.android.gms.photos.autobackup.service.START", new ServiceBroker(service));
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(AutoBackup.API).build();
        client.connect();
        Host.idle();
        assertTrue(client.isConnected());
    }

    private static <R extends Result> R get(PendingResult<R> pending) {
        Host.idle();
        return pending.await(1, TimeUnit.SECONDS);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void turnsAutoBackupOnForOneAccountAtATime() {
        // No account has backup on at the start.
        assertFalse(get(api.getAutoBackupSettings(client)).isEnabled());
        assertTrue(get(api.enableAutoBackup(client, ANN)).isSuccess());
        // Set directly on the service and returned inside the next settings result.
        service.setPromoText("Back up your photos");
        AutoBackupApi.AutoBackupSettingsResult settings = get(api.getAutoBackupSettings(client));
        assertTrue(settings.isEnabled());
        assertEquals("Back up your photos", settings.getPromoText());
        // Turning Bob on turns Ann off: in the list (Ann, then Bob) only the second is enabled.
        assertTrue(get(api.updateAutoBackupSettings(client, new AutoBackupSettings(BOB, true))).isSuccess());
        List<AutoBackupSettings> all = get(api.getAutoBackupSettingsList(client)).getSettings();
        assertFalse(all.get(0).isEnabled());
        assertTrue(all.get(1).isEnabled());
        assertTrue(get(api.getAutoBackupStatus(client, BOB)).getAutoBackupStatus().isEnabled());
        assertTrue(get(api.updateAutoBackupSettings(client, new AutoBackupSettings(BOB, false))).isSuccess());
        // With Bob turned off no account is enabled, and the plain settings read false.
        assertFalse(get(api.getAutoBackupSettings(client)).isEnabled());
        get(api.enableAutoBackup(client, ANN));
        // Disabling needs no account and turns off whichever one is on.
        assertTrue(get(api.disableAutoBackup(client)).isSuccess());
        assertFalse(get(api.getAutoBackupStatus(client, ANN)).getAutoBackupStatus().isEnabled());
        // An account the service does not have fails with 5, whether it is enabled or updated.
        assertEquals(5, get(api.enableAutoBackup(client, "eve@example.com")).getStatusCode());
        assertEquals(5, get(api.updateAutoBackupSettings(client, new AutoBackupSettings("eve@example.com", true)))
                .getStatusCode());
    }

    @Test
    public void setsAndReadsSyncSettings() {
        // Wi-Fi only is on by default.
        assertTrue(get(api.getSyncSettings(client, ANN)).getSyncSettings().isWifiOnly());
        // The arguments are (wifi only, charging only), read back as false and true.
        assertTrue(get(api.setSyncSettings(client, ANN, new SyncSettings(false, true))).isSuccess());
        SyncSettings settings = get(api.getSyncSettings(client, ANN)).getSyncSettings();
        assertFalse(settings.isWifiOnly());
        assertTrue(settings.isChargingOnly());
        // Bob keeps the default, because settings are per account.
        assertTrue(get(api.getSyncSettings(client, BOB)).getSyncSettings().isWifiOnly());
        // Null settings fail with 10.
        assertEquals(10, get(api.setSyncSettings(client, ANN, null)).getStatusCode());
        // An unknown account fails with 5 and carries no settings.
        AutoBackupApi.SyncSettingsResult unknown = get(api.getSyncSettings(client, "eve@example.com"));
        assertEquals(5, unknown.getStatus().getStatusCode());
        assertNull(unknown.getSyncSettings());
    }

    @Test
    public void choosesTheFoldersToBackUp() {
        // Returns the folder as stored, with backup on.
        LocalFolder camera = get(api.setFolderBackupState(client, ANN, new LocalFolder("Camera", true))).getFolder();
        assertTrue(camera.isBackupEnabled());
        List<LocalFolder> folders = get(api.getLocalFolders(client, ANN)).getLocalFolders();
        assertEquals("Camera", folders.get(0).getName());
        assertTrue(folders.get(0).isBackupEnabled());
        assertFalse(folders.get(1).isBackupEnabled());
        // Folder choices are per account, so Bob's Camera is still off.
        assertFalse(get(api.getLocalFolders(client, BOB)).getLocalFolders().get(0).isBackupEnabled());
        AutoBackupStatus status = get(api.getAutoBackupStatus(client, ANN)).getAutoBackupStatus();
        // Counts only the folders with backup on: Camera, so 1.
        assertEquals(1, status.getFolderCount());
        get(api.setFolderBackupState(client, ANN, new LocalFolder("Camera", false)));
        assertEquals(0, get(api.getAutoBackupStatus(client, ANN)).getAutoBackupStatus().getFolderCount());
        // A folder the service does not list fails with 10 and returns no folder.
        AutoBackupApi.FolderBackupStateResult unknown = get(api.setFolderBackupState(client, ANN, new LocalFolder("Music", true)));
        assertEquals(10, unknown.getStatus().getStatusCode());
        assertNull(unknown.getFolder());
    }

    @Test
    public void givesMigrationStatusAndIntents() {
        assertFalse(get(api.getMigrationStatus(client)).getMigrationStatus().isMigrationNeeded());
        // Migration is needed only after the service is told so.
        service.setMigrationNeeded(true);
        assertTrue(get(api.getMigrationStatus(client)).getMigrationStatus().isMigrationNeeded());
        // Robolectric's shadow exposes the intent inside the PendingIntent, and its action is the
        // service's settings constant.
        assertEquals(AutoBackupService.SETTINGS_ACTION, Shadows.shadowOf(get(api.getSettingsIntent(client)).getPendingIntent())
                .getSavedIntent().getAction());
        assertEquals(AutoBackupService.PROMO_ACTION, Shadows.shadowOf(get(api.getPromoIntent(client)).getPendingIntent())
                .getSavedIntent().getAction());
    }

    @Test
    public void withoutTheServiceCallsFailWithTheirResultTypes() {
        GoogleApiClient unbound = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(AutoBackup.API).build();
        // A broker with no service replaces the one from connect(), so connecting fails.
        Host.bindBroker("com.google.android.gms.photos.autobackup.service.START", new ServiceBroker());
        PendingResult<AutoBackupApi.LocalFoldersResult> folders = api.getLocalFolders(unbound, ANN);
        unbound.connect();
        // The call queued before connect fails with status 1 and a null folder list.
        assertEquals(1, get(folders).getStatus().getStatusCode());
        assertNull(folders.await().getLocalFolders());
        AutoBackupApi.FolderBackupStateResult folder = get(api.setFolderBackupState(unbound, ANN, new LocalFolder("Camera", true)));
        assertFalse(folder.getStatus().isSuccess());
        assertNull(folder.getFolder());
        // Calls made after the failed connect fail as well.
        assertFalse(get(api.enableAutoBackup(unbound, ANN)).isSuccess());
    }
}

package com.google.android.gms.stubs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.IAutoBackupService;
import com.google.android.gms.internal.sd;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;
import com.google.android.gms.photos.autobackup.model.AutoBackupStatus;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.photos.autobackup.model.MigrationStatus;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the photo auto-backup service of the Google Play services app, which is not part
 * of this project. It keeps in memory the accounts and photo folders of the device and the promo
 * text (that the host adds and sets), which account auto-backup runs for (one at most), each
 * account's sync settings and the folders each account backs up. An account it does not know is
 * refused with status 5, a folder it does not know or a missing value with status 10. The host
 * serves it through a {@link ServiceBroker} for the action
 * com.google.android.gms.photos.autobackup.service.START.
 */
public class AutoBackupService extends IAutoBackupService.a {
    public static final String SETTINGS_ACTION = "com.google.android.gms.photos.autobackup.SETTINGS";
    public static final String PROMO_ACTION = "com.google.android.gms.photos.autobackup.PROMO";

    private final Context context;
    private final Map<String, SyncSettings> syncSettings = new LinkedHashMap<String, SyncSettings>();
    private final Map<String, Set<String>> backedUpFolders = new HashMap<String, Set<String>>();
    private final Set<String> folders = new LinkedHashSet<String>();
    private String enabledAccount;
    private boolean migrationNeeded;
    private String promoText;

    public AutoBackupService(Context context) {
        this.context = context;
    }

    /** An account on the device; it uploads on Wi-Fi only until told otherwise. */
    public synchronized AutoBackupService addAccount(String accountName) {
        syncSettings.put(accountName, new SyncSettings(true, false));
        backedUpFolders.put(accountName, new HashSet<String>());
        return this;
    }

    /** A photo folder on the device. */
    public synchronized AutoBackupService addFolder(String name) {
        folders.add(name);
        return this;
    }

    /** Whether an older backup's settings wait to be moved. */
    public synchronized AutoBackupService setMigrationNeeded(boolean migrationNeeded) {
        this.migrationNeeded = migrationNeeded;
        return this;
    }

    /** The promo text that the settings answer carries. */
    public synchronized AutoBackupService setPromoText(String promoText) {
        this.promoText = promoText;
        return this;
    }

    @Override
    public void getSettings(sd callbacks) throws RemoteException {
        boolean enabled;
        String promo;
        synchronized (this) {
            enabled = enabledAccount != null;
            promo = promoText;
        }
        callbacks.a(0, enabled, promo);
    }

    @Override
    public void enable(sd callbacks, String accountName) throws RemoteException {
        synchronized (this) {
            if (!syncSettings.containsKey(accountName)) {
                callbacks.jD(5);
                return;
            }
            enabledAccount = accountName;
        }
        callbacks.jD(0);
    }

    @Override
    public void disable(sd callbacks) throws RemoteException {
        synchronized (this) {
            enabledAccount = null;
        }
        callbacks.jC(0);
    }

    @Override
    public void getSyncSettings(sd callbacks, String accountName) throws RemoteException {
        SyncSettings settings;
        synchronized (this) {
            settings = syncSettings.get(accountName);
        }
        callbacks.a(settings == null ? 5 : 0, settings);
    }

    @Override
    public void setSyncSettings(sd callbacks, String accountName, SyncSettings settings) throws RemoteException {
        int code;
        synchronized (this) {
            code = !syncSettings.containsKey(accountName) ? 5 : settings == null ? 10 : 0;
            if (code == 0) {
                syncSettings.put(accountName, settings);
            }
        }
        callbacks.jF(code);
    }

    @Override
    public void getMigrationStatus(sd callbacks) throws RemoteException {
        boolean needed;
        synchronized (this) {
            needed = migrationNeeded;
        }
        callbacks.a(0, new MigrationStatus(needed));
    }

    @Override
    public void getSettingsIntent(sd callbacks) throws RemoteException {
        callbacks.a(0, activity(SETTINGS_ACTION));
    }

    @Override
    public void getPromoIntent(sd callbacks) throws RemoteException {
        callbacks.a(0, activity(PROMO_ACTION));
    }

    private PendingIntent activity(String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void getSettingsList(sd callbacks) throws RemoteException {
        List<AutoBackupSettings> list = new ArrayList<AutoBackupSettings>();
        synchronized (this) {
            for (String account : syncSettings.keySet()) {
                list.add(new AutoBackupSettings(account, account.equals(enabledAccount)));
            }
        }
        callbacks.a(0, list);
    }

    @Override
    public void updateSettings(sd callbacks, AutoBackupSettings settings) throws RemoteException {
        int code;
        synchronized (this) {
            code = settings == null ? 10 : !syncSettings.containsKey(settings.getAccountName()) ? 5 : 0;
            if (code == 0 && settings.isEnabled()) {
                enabledAccount = settings.getAccountName();
            } else if (code == 0 && settings.getAccountName().equals(enabledAccount)) {
                enabledAccount = null;
            }
        }
        callbacks.jE(code);
    }

    @Override
    public void getLocalFolders(sd callbacks, String accountName) throws RemoteException {
        List<LocalFolder> list = null;
        synchronized (this) {
            Set<String> backedUp = backedUpFolders.get(accountName);
            if (backedUp != null) {
                list = new ArrayList<LocalFolder>();
                for (String folder : folders) {
                    list.add(new LocalFolder(folder, backedUp.contains(folder)));
                }
            }
        }
        callbacks.b(list == null ? 5 : 0, list);
    }

    @Override
    public void setFolderBackupState(sd callbacks, String accountName, LocalFolder folder) throws RemoteException {
        LocalFolder changed = null;
        int code;
        synchronized (this) {
            Set<String> backedUp = backedUpFolders.get(accountName);
            code = backedUp == null ? 5 : folder == null || !folders.contains(folder.getName()) ? 10 : 0;
            if (code == 0) {
                if (folder.isBackupEnabled()) {
                    backedUp.add(folder.getName());
                } else {
                    backedUp.remove(folder.getName());
                }
                changed = new LocalFolder(folder.getName(), backedUp.contains(folder.getName()));
            }
        }
        callbacks.a(new Status(code), changed);
    }

    @Override
    public void getStatus(sd callbacks, String accountName) throws RemoteException {
        AutoBackupStatus status = null;
        synchronized (this) {
            Set<String> backedUp = backedUpFolders.get(accountName);
            if (backedUp != null) {
                status = new AutoBackupStatus(accountName, accountName.equals(enabledAccount), backedUp.size());
            }
        }
        callbacks.a(status == null ? 5 : 0, status);
    }
}

/*
 * Reads and sets the backup account as another process would, through BackupAccountManager's
 * proxy. The anonymous Binder has no local interface and forwards each transaction to a
 * BackupAccountService, so asInterface has to return a proxy that parcels every call.
 */
package com.google.android.gms.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.stubs.BackupAccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backup account read and set from another process, through the binder's proxy. */
@RunWith(RobolectricTestRunner.class)
public class BackupAccountManagerTest {
    @Test
    public void setsAndReadsTheBackupAccountThroughTheProxy() throws RemoteException {
        final BackupAccountService service = new BackupAccountService();
        // the binder as another process sees it: no local interface, calls go through transact
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Raw parcels are handed to the service's own transact, which does the dispatch
                // the real binder would.
                return service.transact(code, data, reply, flags);
            }
        };
        BackupAccountManager manager = BackupAccountManager.BackupAccountStub.asInterface(remote);
        assertNull(manager.getBackupAccount());
        manager.setBackupAccount(new Account("jane@gmail.com", "com.google"));
        assertEquals(new Account("jane@gmail.com", "com.google"), manager.getBackupAccount());
        manager.setBackupAccount(null);
        // This reads the service directly, so the null is confirmed as having crossed the parcel
        // and cleared the stored account, rather than being cached in the proxy.
        assertNull(service.getBackupAccount());
    }
}

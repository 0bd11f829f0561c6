/*
 * Defines a binder interface for reading and setting a backup Account across processes. The
 * abstract stub is the service side: subclasses implement the two methods, and onTransact unpacks
 * each incoming call by code (1 get, 2 set), runs it and writes the reply. asInterface gives
 * callers either the local object or a proxy whose methods send the same codes and parcel layout
 * through transact. Both sides mark a possibly null Account with a leading int: 0 for null, or 1
 * followed by the account's fields.
 */
package com.google.android.gms.backup;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BackupAccountManager extends IInterface {

    public static abstract class BackupAccountStub extends Binder implements BackupAccountManager {

        public BackupAccountStub() {
            // Registering the descriptor is what lets queryLocalInterface in asInterface return
            // this object in its own process instead of a proxy.
            attachInterface(this, "com.google.android.gms.backup.IBackupAccountManagerService");
        }

        /** The service itself when it is in this process, else a proxy that calls it through the binder. */
        public static BackupAccountManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.backup.IBackupAccountManagerService");
            if (local instanceof BackupAccountManager) {
                return (BackupAccountManager) local;
            }
            return new BackupAccountProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class BackupAccountProxy implements BackupAccountManager {
            private IBinder mRemote;

            BackupAccountProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public Account getBackupAccount() throws RemoteException {
                Account account = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.backup.IBackupAccountManagerService");
                    // Code 1 must match case 1 in onTransact, and flags 0 makes this a blocking
                    // call that waits for the reply.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the service side wrote in place of writeNoException,
                    // before the reply body is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        account = Account.CREATOR.createFromParcel(reply);
                    }
                    return account;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBackupAccount(Account account) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.backup.IBackupAccountManagerService");
                    // The 1 or 0 marker lets onTransact case 2 tell a real account from null
                    // before it reads any account fields.
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Account account = null;
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.backup.IBackupAccountManagerService");
                    Account backupAccount = getBackupAccount();
                    reply.writeNoException();
                    if (backupAccount != null) {
                        reply.writeInt(1);
                        // Flag 1 marks the write as a return value, unlike the proxy's request
                        // write, which passes 0.
                        backupAccount.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.backup.IBackupAccountManagerService");
                    // A 0 marker leaves account null, so setBackupAccount(null) reaches the
                    // implementation unchanged.
                    if (data.readInt() != 0) {
                        account = Account.CREATOR.createFromParcel(data);
                    }
                    setBackupAccount(account);
                    reply.writeNoException();
                    return true;
                // For this code the stub replies with only the descriptor string, with no
                // exception header, so the caller can check which interface the binder serves.
                case 1598968902:
                    reply.writeString("com.google.android.gms.backup.IBackupAccountManagerService");
                    return true;
                default:
                    // Binder's default handling covers any other code.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    Account getBackupAccount() throws RemoteException;

    void setBackupAccount(Account account) throws RemoteException;
}

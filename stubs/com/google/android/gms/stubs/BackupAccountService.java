package com.google.android.gms.stubs;

import android.accounts.Account;

import com.google.android.gms.backup.BackupAccountManager;

/**
 * Stand-in for the backup account manager service of the Google Play services app, which is not
 * part of this project: it keeps the account that backups go to in memory (none at first).
 */
public class BackupAccountService extends BackupAccountManager.BackupAccountStub {
    private Account account;

    @Override
    public synchronized Account getBackupAccount() {
        return account;
    }

    @Override
    public synchronized void setBackupAccount(Account account) {
        this.account = account;
    }
}

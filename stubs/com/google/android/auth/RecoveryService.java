/*
 * The three a calls share one map from account name to that account's latest write request: writes
 * fill it, reads answer from it, and the decision asks only whether it is empty.
 */
package com.google.android.auth;

import android.os.Bundle;

import com.google.android.gms.auth.RecoveryDecision;
import com.google.android.gms.auth.RecoveryReadResponse;
import com.google.android.gms.auth.RecoveryWriteRequest;
import com.google.android.gms.auth.RecoveryWriteResponse;
import com.google.android.gms.internal.s;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the account recovery service and the account server behind it, which are not
 * part of this project. It keeps each account's recovery phone number and secondary email in
 * memory as they are written, reads them back, and decides that recovery info is needed while it
 * holds none.
 */
public class RecoveryService extends s.a {
    private final Map<String, RecoveryWriteRequest> accounts = new HashMap<String, RecoveryWriteRequest>();

    @Override
    public synchronized RecoveryDecision a(String packageName, String callerPackageName,
            boolean restrictDeviceTypes, Bundle recoveryOptions) {
        boolean needed = accounts.isEmpty();
        return new RecoveryDecision(needed, needed);
    }

    @Override
    public synchronized RecoveryReadResponse a(String packageName, String accountName) {
        RecoveryWriteRequest info = accounts.get(accountName);
        if (info == null) {
            return new RecoveryReadResponse(null, null, "unknown account " + accountName);
        }
        return new RecoveryReadResponse(info.phoneNumber, info.secondaryEmail, null);
    }

    @Override
    public synchronized RecoveryWriteResponse a(RecoveryWriteRequest request, String packageName) {
        if (request == null || request.accountName == null) {
            return new RecoveryWriteResponse("no account");
        }
        accounts.put(request.accountName, request);
        return new RecoveryWriteResponse(null);
    }
}

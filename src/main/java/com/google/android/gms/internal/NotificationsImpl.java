/*
 * Creates the register and unregister calls for data-change listeners, storing the GoogleApiClient
 * itself in each call alongside the listener and passing the call to client.b. Registration also
 * records the account, the page and the scopes, with the scopes stored in the call's type field.
 * Unregistration needs only the listener.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Notifications;

/**
 * Creates the calls of the Notifications API.
 */
@SuppressWarnings("unchecked")
public class NotificationsImpl implements Notifications {
    @Override
    public PendingResult<Status> registerOnDataChangedListener(GoogleApiClient client, OnDataChanged listener, String accountName,
            String pageId, int scopes) {
        RegisterDataChangedCall call = new RegisterDataChangedCall();
        call.apiClient = client;
        call.listener = listener;
        call.accountName = accountName;
        call.pageToken = pageId;
        call.type = scopes;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> unregisterOnDataChangedListener(GoogleApiClient client, OnDataChanged listener) {
        UnregisterDataChangedCall call = new UnregisterDataChangedCall();
        call.apiClient = client;
        call.listener = listener;
        return client.b(call);
    }
}

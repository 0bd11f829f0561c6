package com.google.android.gms.internal;

import com.google.android.gms.people.Notifications;

/**
 * Declares no members beyond the Notifications interface.
 */
public class NotificationsImpl implements Notifications {
}

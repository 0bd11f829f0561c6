package com.google.android.gms.internal;

import com.google.android.gms.reminders.RemindersApi;

/** The reminders API that {@code Reminders.RemindersApi} hands out. */
public class ug implements RemindersApi {
}

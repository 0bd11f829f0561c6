package com.google.android.gms.reminders.model;

/** The reminder events a change delivers to a {@code RemindersChangeListener}. */
public class ReminderEventBuffer {
}

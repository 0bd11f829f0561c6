/*
 * Declares the result and listener types for reminders. A change listener receives the changed
 * events as a ReminderEventBuffer.
 */
package com.google.android.gms.reminders;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.reminders.model.ReminderEventBuffer;

public interface RemindersApi {
    public interface LoadRemindersResult extends Result {
    }

    @Deprecated
    public abstract interface RemindersListener  {
    }

    public interface RemindersChangeListener {
        void onRemindersChanged(ReminderEventBuffer events);
    }

}

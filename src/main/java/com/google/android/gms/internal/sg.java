/*
 * Stores a Status, an enabled flag and a promo text for AutoBackupApi.AutoBackupSettingsResult;
 * all three are final, set once and returned unchanged.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;

/** The answer to a settings request: whether auto-backup is on, and the promo text. */
public class sg implements AutoBackupApi.AutoBackupSettingsResult {
    private final Status status;
    private final boolean enabled;
    private final String promoText;

    public sg(Status status, boolean enabled, String promoText) {
        this.status = status;
        this.enabled = enabled;
        this.promoText = promoText;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getPromoText() {
        // This may be null, because the constructor accepts any value and nothing substitutes a
        // default.
        return promoText;
    }
}

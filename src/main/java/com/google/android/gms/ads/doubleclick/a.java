/*
 * Gives the app a custom-rendered ad's template id and name, and lets it report rendering, clicks
 * and impressions.
 */
package com.google.android.gms.ads.doubleclick;

import android.view.View;

/** An ad that the app renders itself: its template, and the events the app reports. */
public interface a {
    String getTemplateId();

    String getTemplateName();

    void onAdRendered(View view);

    void recordClick();

    void recordImpression();
}

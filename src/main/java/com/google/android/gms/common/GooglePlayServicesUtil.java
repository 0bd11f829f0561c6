/*
 * Static helpers that check the services package and turn an error code into what the user sees
 * and does. isGooglePlayServicesAvailable yields the code, and getErrorString names it for logs. c
 * picks the user message, d the button label, and getGooglePlayServicesAvailabilityRecoveryIntent
 * the screen that fixes the error. Codes 1, 2 and 3 are the only ones with both a button and an
 * intent; other codes get a message only.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.R;

/** Tells whether the Google Play services package is there to serve the clients, and what to do if not. */
public final class GooglePlayServicesUtil {
    /** The package whose services the clients bind. */
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private GooglePlayServicesUtil() {
    }

    /** 0 when the package is installed and enabled; 1 when it is missing, 3 when it is disabled. */
    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            // Flags 0 asks for no extra data. A package that is not installed throws
            // NameNotFoundException rather than returning, and an installed but disabled one gives
            // 3. Code 2 never comes from here, since no version is compared.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return info.enabled ? 0 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public static String getErrorString(int errorCode) {
        // Names used in logs and in ConnectionResult.toString; codes without a case, such as 5 or
        // 7, which c has messages for, come out as UNKNOWN_ERROR_CODE.
        switch (errorCode) {
            case 0:
                return "SUCCESS";
            case 1:
                return "SERVICE_MISSING";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 8:
                return "INTERNAL_ERROR";
            case 14:
                return "TIMEOUT";
            case 15:
                return "INTERRUPTED";
            default:
                return "UNKNOWN_ERROR_CODE";
        }
    }

    /** The message that tells the user what the error means. */
    public static String c(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                // The smallest screen width picks the wording: a 720dp device gets the tablet
                // text, a 360dp one the phone text.
                return context.getString(context.getResources().getConfiguration().smallestScreenWidthDp >= 600
                        ? R.string.common_google_play_services_install_text_tablet
                        : R.string.common_google_play_services_install_text_phone);
            case 2:
                return context.getString(R.string.common_google_play_services_update_text);
            case 3:
                return context.getString(R.string.common_google_play_services_enable_text);
            case 5:
                return context.getString(R.string.common_google_play_services_invalid_account_text);
            case 7:
                return context.getString(R.string.common_google_play_services_network_error_text);
            case 9:
                return context.getString(R.string.common_google_play_services_unsupported_text);
            default:
                return context.getString(R.string.common_google_play_services_unknown_issue);
        }
    }

    /** The label of the button that fixes the error (see the recovery intent), or null when none does. */
    public static String d(Context context, int errorCode) {
        // Returns a label for exactly the codes the recovery intent handles, so a caller can show
        // a button whenever this is not null.
        switch (errorCode) {
            case 1:
                return context.getString(R.string.common_google_play_services_install_button);
            case 2:
                return context.getString(R.string.common_google_play_services_update_button);
            case 3:
                return context.getString(R.string.common_google_play_services_enable_button);
            default:
                return null;
        }
    }

    /** The intent that lets the user fix the error: install or update the package, or enable it; null otherwise. */
    public static Intent getGooglePlayServicesAvailabilityRecoveryIntent(int errorCode) {
        switch (errorCode) {
            case 1:
            case 2:
                // Missing (1) and outdated (2) both open the package's details page through the
                // market scheme, limited to one target package. FLAG_ACTIVITY_NEW_TASK lets the
                // intent start from a context that is not an activity.
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GOOGLE_PLAY_SERVICES_PACKAGE))
                        .setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            case 3:
                // Disabled (3) opens the system app details screen for
                // package:com.google.android.gms, where the user can enable it.
                return new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", GOOGLE_PLAY_SERVICES_PACKAGE, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            default:
                return null;
        }
    }
}

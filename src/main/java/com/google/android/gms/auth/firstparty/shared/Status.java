/*
 * Maps each outcome to the string it is sent as: getWire gives the string, and fromWireCode finds
 * the outcome again.
 */
package com.google.android.gms.auth.firstparty.shared;

/**
 * Outcome of a call to the account data service. Each status travels as its wire string.
 */
public enum Status {
    SUCCESS("Ok"),
    BAD_AUTHENTICATION("BadAuthentication"),
    NEED_PERMISSION("NeedPermission"),
    CAPTCHA("CaptchaRequired"),
    NEEDS_2F("NeedsSecondFactor"),
    NEEDS_BROWSER("NeedsBrowser"),
    CLIENT_LOGIN_DISABLED("ClientLoginDisabled"),
    USERNAME_UNAVAILABLE("UsernameUnavailable"),
    BAD_USERNAME("BadUsername"),
    BAD_REQUEST("BadRequest"),
    NETWORK_ERROR("NetworkError"),
    SERVICE_UNAVAILABLE("ServiceUnavailable"),
    USER_CANCEL("UserCancel"),
    UNKNOWN("Unknown");

    /**
     * fromWireCode compares this exactly, case included. If two constants shared a string, the one
     * declared first would always win.
     */
    private final String mWire;

    Status(String wire) {
        mWire = wire;
    }

    public String getWire() {
        return mWire;
    }

    /** The status with this wire string; UNKNOWN for any other string, null for null. */
    public static Status fromWireCode(String wire) {
        if (wire == null) {
            return null;
        }
        // A linear scan over all fourteen constants in declaration order. For example, "Ok" gives
        // SUCCESS, while "ok" matches nothing and gives UNKNOWN.
        for (Status status : values()) {
            if (status.mWire.equals(wire)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}

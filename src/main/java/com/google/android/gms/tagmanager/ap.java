/*
 * Holds creation time, expiry time and lifetime in seconds, fixed at construction, plus one string
 * that ak may set later.
 */
package com.google.android.gms.tagmanager;

import android.text.TextUtils;

class ap
{
    private final long Ck;
    private final long Cl;
    private final long aOx;
    private String Cn;

    ap(long createdTime, long expiryTime, long lifetimeInSeconds)
    {
        this.Ck = createdTime;
        this.Cl = expiryTime;
        aOx = lifetimeInSeconds;
    }

    /**
     * Sets the value unless it is null or blank.
     */
    void ak(String value)
    {
        // A blank value such as "  " is rejected and any earlier value stays.
        if (value != null && !TextUtils.isEmpty(value.trim()))
        {
            this.Cn = value;
        }
    }

    long fd()
    {
        return Ck;
    }

    long ty()
    {
        return aOx;
    }

    String tz()
    {
        return Cn;
    }
}

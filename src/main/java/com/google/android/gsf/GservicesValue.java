package com.google.android.gsf;

import android.content.ContentResolver;
import android.content.Context;

/**
 * A typed value that Gservices (or the partner settings) holds under a key, with the default used
 * while it holds none. The factories create the typed subclasses.
 */
public class GservicesValue<T> {
    private static ContentResolver sContentResolver;

    protected String mKey;
    protected T mDefaultValue;

    GservicesValue() {
    }

    /** Sets the resolver that every value reads through. */
    public static void init(Context context) {
        sContentResolver = context.getContentResolver();
    }

    public static GservicesValue<Float> value(String key, Float defaultValue) {
        return new GservicesValue$4().with(key, defaultValue);
    }

    public static GservicesValue<String> value(String key, String defaultValue) {
        return new GservicesValue$5().with(key, defaultValue);
    }

    /** A value of the partner settings table rather than of Gservices. */
    public static GservicesValue<String> partnerSetting(String key, String defaultValue) {
        return new GservicesValue$6().with(key, defaultValue);
    }

    GservicesValue<T> with(String key, T defaultValue) {
        mKey = key;
        mDefaultValue = defaultValue;
        return this;
    }

    @SuppressWarnings("unchecked")
    public final T get() {
        if (sContentResolver == null) {
            return mDefaultValue;
        }
        String value = this instanceof GservicesValue$6
                ? GoogleSettingsContract.Partner.getString(sContentResolver, mKey, null)
                : Gservices.getString(sContentResolver, mKey, null);
        if (value == null) {
            return mDefaultValue;
        }
        if (this instanceof GservicesValue$4) {
            try {
                return (T) Float.valueOf(value);
            } catch (NumberFormatException e) {
                return mDefaultValue;
            }
        }
        return (T) value;
    }
}

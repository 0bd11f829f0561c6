/*
 * Wraps one key with a typed default and reads the key again on every get. All values share one
 * static resolver set by init, so get returns the default until init has run. The factories build
 * an empty marker subclass and fill in the key and default through with. get then picks the table
 * from that subclass: the partner table for PartnerSettingValue and Gservices for the rest. The
 * subclass also decides whether the string is parsed.
 */
package com.google.android.gsf;

import android.content.ContentResolver;
import android.content.Context;

/**
 * A typed value that Gservices (or the partner settings) holds under a key, with the default used
 * while it holds none. The factories create the typed subclasses.
 */
public class GservicesValue<T> {
    /**
     * Shared by every value and replaced on each init call; null until init runs.
     */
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
        return new FloatValue().with(key, defaultValue);
    }

    public static GservicesValue<String> value(String key, String defaultValue) {
        return new StringValue().with(key, defaultValue);
    }

    /** A value of the partner settings table rather than of Gservices. */
    public static GservicesValue<String> partnerSetting(String key, String defaultValue) {
        return new PartnerSettingValue().with(key, defaultValue);
    }

    /**
     * Returns this so a factory can build and fill a value in one expression.
     */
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
        String value = this instanceof PartnerSettingValue
                ? GoogleSettingsContract.Partner.getString(sContentResolver, mKey, null)
                : Gservices.getString(sContentResolver, mKey, null);
        if (value == null) {
            return mDefaultValue;
        }
        // Floats are parsed from the string, so "1.5" yields 1.5f while "fast" falls back to the
        // default. Other types return the string as it is.
        if (this instanceof FloatValue) {
            try {
                return (T) Float.valueOf(value);
            } catch (NumberFormatException e) {
                return mDefaultValue;
            }
        }
        return (T) value;
    }

    /**
     * Empty subclass typed to Float; it adds nothing to GservicesValue.
     */
    static final class FloatValue extends GservicesValue<Float> {
    }

    /**
     * Empty subclass typed to String; it adds nothing to GservicesValue.
     */
    static final class StringValue extends GservicesValue<String> {
    }

    /**
     * Empty String subclass that marks a partner setting; get() reads it from that table.
     */
    static final class PartnerSettingValue extends GservicesValue<String> {
    }
}

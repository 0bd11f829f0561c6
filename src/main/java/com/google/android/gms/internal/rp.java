/*
 * Holds a Bundle, two characters and a regular-expression-quoted copy of each, typed by subclass
 * for PhoneNumber or EmailAddress. Both subclasses pass the same two characters, and a shared
 * static instance of each is built over Bundle.EMPTY.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.people.model.EmailAddress;
import com.google.android.gms.people.model.PhoneNumber;

import java.util.regex.Pattern;

public abstract class rp<T> {
 private final char aFr;
 private final String aFt;
 private final char aFs;
 private final String aFu;
 private final Bundle aFv;

    /**
     * Both shared instances are created when rp is initialised and wrap Bundle.EMPTY.
     */
    public static b aFw = new b(Bundle.EMPTY);
    public static a aFx = new a(Bundle.EMPTY);

    public static class b extends rp<PhoneNumber> {
        public b(Bundle bundle) {
            super(bundle, '\001', '\002');
        }
    }

    public static class a extends rp<EmailAddress> {
        public a(Bundle bundle) {
            super(bundle, '\001', '\002');
        }
    }

    /**
     * The quoted strings are derived once here, so later regex use matches each character
     * literally; for a character x, Pattern.quote gives the string \Qx\E.
     */
    rp(Bundle bundle, char firstChar, char secondChar) {
        this.aFv = bundle;
        this.aFr = firstChar;
        this.aFs = secondChar;
        // separators quoted for use as regular expressions
        this.aFt = Pattern.quote(String.valueOf(this.aFr));
        this.aFu = Pattern.quote(String.valueOf(this.aFs));
    }
}

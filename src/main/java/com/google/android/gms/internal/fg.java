package com.google.android.gms.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class of the ads code. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface fg {
}

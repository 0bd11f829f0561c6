package com.google.android.gsf;

/**
 * Empty subclass typed to String; it adds nothing to GservicesValue.
 */
final class GservicesValue$5 extends GservicesValue<String> {
}

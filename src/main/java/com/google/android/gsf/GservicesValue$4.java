package com.google.android.gsf;

/**
 * Empty subclass typed to Float; it adds nothing to GservicesValue.
 */
final class GservicesValue$4 extends GservicesValue<Float> {
}

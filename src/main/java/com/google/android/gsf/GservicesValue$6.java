package com.google.android.gsf;

/**
 * Second empty String subclass, with the same shape as GservicesValue$5.
 */
final class GservicesValue$6 extends GservicesValue<String> {
}

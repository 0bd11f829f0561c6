package com.google.android.pano.form;

/**
 * Handed to {@link MultiPagedForm#displayFormResults} along with the completed pages.
 */
public interface FormResultListener {
}

/*
 * Callback through which a page hands back its completed data; MultiPagedForm implements it.
 */
package com.google.android.pano.form;

import android.os.Bundle;

/**
 * Receives the data of a page the user has completed.
 */
public interface FormPageResultListener {
    void onBundlePageResult(FormPage formPage, Bundle bundle);
}

package com.google.android.gms.internal;

import com.google.android.gms.common.download.DownloadApi;

/** The download API's calls. */
public class jr implements DownloadApi {
}

package com.google.android.gms.common.download;

/** The calls of the download API; it has none of its own yet. */
public interface DownloadApi {
}

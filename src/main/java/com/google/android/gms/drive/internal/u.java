package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveFirstPartyApi;

/**
 * Holds no members. The requests for this API are built in u$1 and u$2.
 */
public class u implements DriveFirstPartyApi {
}

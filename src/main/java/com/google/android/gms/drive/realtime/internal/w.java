/*
 * Lets a pending reply holder be completed with only a Status; v, x, y and z each implement it by
 * storing that status with false or null as the result.
 */
package com.google.android.gms.drive.realtime.internal;

import com.google.android.gms.common.api.Status;

public interface w {
    void v(Status status);
}

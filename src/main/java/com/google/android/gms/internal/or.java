/*
 * Carries one location request to the service as a parcelable. All fields are final and
 * package-private, set once by the constructor. Writing goes to a static method of
 * LocationRequestInternalCreator, and an instance of that class is also CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

/**
 * A location request as a client sends it to the location service: the request, three flags, the
 * apps it is made for and a tag.
 */
public class or implements SafeParcelable {
    /**
     * This shared empty list is immutable, so adding to the app list of a default request throws
     * UnsupportedOperationException.
     */
    static final List<oj> axd = Collections.emptyList();
    public static final LocationRequestInternalCreator CREATOR = new LocationRequestInternalCreator();

    private final int versionCode;
    final LocationRequest ajt;
    final boolean axe;
    final boolean axf;
    final boolean axg;
    final List<oj> axh;
    final String mTag;

    or(int versionCode, LocationRequest ajt, boolean axe, boolean axf, boolean axg, List<oj> axh, String mTag) {
        this.versionCode = versionCode;
        this.ajt = ajt;
        this.axe = axe;
        this.axf = axf;
        this.axg = axg;
        this.axh = axh;
        this.mTag = mTag;
    }

    /** A request with the defaults a parcel without the other fields reads as. */
    public static or a(String tag, LocationRequest request) {
        // For example, or.a(pkg, r) gives version 1, axe false, axf and axg true, no apps, and the
        // tag pkg. op passes its package name as the tag.
        return new or(1, request, false, true, true, axd, tag);
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LocationRequestInternalCreator.writeToParcel(this, parcel, flags);
    }
}

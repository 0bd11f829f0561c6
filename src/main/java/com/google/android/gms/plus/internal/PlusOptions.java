/*
 * Holds the settings a Plus client connects with, an account, lists of scopes, visible activities
 * and required features, package names, an application name and PlusCommonExtras, and makes them
 * parcelable through CREATOR. PlusClient passes the scopes to its base constructor and builds the
 * connection request from the account, calling package, visible activities, auth package and
 * toBundle(). equals and hashCode cover every field and compare arrays by content. The public
 * constructor fixes version 1 and a null extraString, while the package-private one takes every
 * field.
 */
package com.google.android.gms.plus.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;

public class PlusOptions implements SafeParcelable {
    /**
     * writeToParcel delegates to j.a, so the parcel layout lives in j.
     */
    public static final j CREATOR;
    private final String applicationName;
    private final String callingPackageName;
    private final String accountName;
    private final String[] requestedScopes;
    private final String[] visibleActivities;
    private final String[] requiredFeatures;
    private final String extraString;
    private final String packageNameForAuth;
    private final int mVersionCode;
    /**
     * toBundle and toString both dereference it, so a null value makes either throw
     * NullPointerException.
     */
    private final PlusCommonExtras extras;

    static {
        CREATOR = new j();
    }

    /**
     * Arrays are stored by reference, so later changes to a caller's array show through the
     * getters, equals and hashCode.
     */
    PlusOptions(int versionCode, String accountName, String[] requestedScopes, String[] visibleActivities, String[] requiredFeatures, String packageNameForAuth, String callingPackageName, String applicationName, String extraString, PlusCommonExtras extras) {
        this.mVersionCode = versionCode;
        this.accountName = accountName;
        this.requestedScopes = requestedScopes;
        this.visibleActivities = visibleActivities;
        this.requiredFeatures = requiredFeatures;
        this.packageNameForAuth = packageNameForAuth;
        this.callingPackageName = callingPackageName;
        this.applicationName = applicationName;
        this.extraString = extraString;
        this.extras = extras;
    }

    public PlusOptions(String accountName, String[] requestedScopes, String[] visibleActivities, String[] requiredFeatures, String packageNameForAuth, String callingPackageName, String applicationName, PlusCommonExtras plusCommonExtras) {
        this.mVersionCode = 1;
        this.accountName = accountName;
        this.requestedScopes = requestedScopes;
        this.visibleActivities = visibleActivities;
        this.requiredFeatures = requiredFeatures;
        this.packageNameForAuth = packageNameForAuth;
        this.callingPackageName = callingPackageName;
        this.applicationName = applicationName;
        this.extraString = null;
        this.extras = plusCommonExtras;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also turns null into false.
        if (!(obj instanceof PlusOptions)) {
            return false;
        }
        PlusOptions plusOptions = (PlusOptions) obj;
        // Arrays compare element by element: two options built from different arrays holding the
        // same scopes are equal, but the version code must match too.
        return this.mVersionCode == plusOptions.mVersionCode && s.equal(this.accountName, plusOptions.accountName) && Arrays.equals(this.requestedScopes, plusOptions.requestedScopes) && Arrays.equals(this.visibleActivities, plusOptions.visibleActivities) && Arrays.equals(this.requiredFeatures, plusOptions.requiredFeatures) && s.equal(this.packageNameForAuth, plusOptions.packageNameForAuth) && s.equal(this.callingPackageName, plusOptions.callingPackageName) && s.equal(this.applicationName, plusOptions.applicationName) && s.equal(this.extraString, plusOptions.extraString) && s.equal(this.extras, plusOptions.extras);
    }

    public String getAccountName() {
        return this.accountName;
    }

    public int getVersionCode() {
        return this.mVersionCode;
    }

    @Override
    public int hashCode() {
        // Arrays enter as Arrays.hashCode values so equal options, which compare arrays by
        // content, get equal hashes.
        return s.hashCode(Integer.valueOf(this.mVersionCode), this.accountName, Integer.valueOf(Arrays.hashCode(this.requestedScopes)), Integer.valueOf(Arrays.hashCode(this.visibleActivities)), Integer.valueOf(Arrays.hashCode(this.requiredFeatures)), this.packageNameForAuth, this.callingPackageName, this.applicationName, this.extraString, this.extras);
    }

    public String[] getRequestedScopes() {
        // Returns the stored array itself; PlusClient passes it to the base constructor unchanged.
        return this.requestedScopes;
    }

    public String[] getVisibleActivities() {
        return this.visibleActivities;
    }

    public String[] getRequiredFeatures() {
        return this.requiredFeatures;
    }

    public String getPackageNameForAuth() {
        return this.packageNameForAuth;
    }

    public String getCallingPackageName() {
        return this.callingPackageName;
    }

    public String getApplicationName() {
        return this.applicationName;
    }

    public String getExtraString() {
        return this.extraString;
    }

    public PlusCommonExtras getExtras() {
        return this.extras;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The class loader is set before the extras write into the bundle.
        bundle.setClassLoader(PlusCommonExtras.class.getClassLoader());
        this.extras.x(bundle);
        return bundle;
    }

    @Override
    public String toString() {
        // extraString is left out, and extras are given as their toString text.
        return s.l(this).a("versionCode", this.mVersionCode).a("accountName", this.accountName).a("requestedScopes", this.requestedScopes).a("visibleActivities", this.visibleActivities).a("requiredFeatures", this.requiredFeatures).a("packageNameForAuth", this.packageNameForAuth).a("callingPackageName", this.callingPackageName).a("applicationName", this.applicationName).a("extra", this.extras.toString()).toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        j.a(this, out, flags);
    }
}

/*
 * A versioned parcelable pairing a name with the Audience it stands for; NamedAclCreator writes it
 * and builds it back.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.people.data.Audience;

/** A named access list: the audience that a name stands for. */
public class no implements SafeParcelable {
    public static final NamedAclCreator CREATOR = new NamedAclCreator();

    private final int versionCode;
    private final String name;
    private final Audience acl;

    /**
     * Takes the version explicitly, for objects rebuilt with a stored version; other callers use
     * the public constructor.
     */
    no(int versionCode, String name, Audience acl) {
        this.versionCode = versionCode;
        this.name = name;
        this.acl = acl;
    }

    /**
     * New objects always get version 1, and name and acl are stored as given, nulls included.
     */
    public no(String name, Audience acl) {
        this(1, name, acl);
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getName() {
        return name;
    }

    public Audience getAcl() {
        return acl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel layout lives wholly in NamedAclCreator.
        NamedAclCreator.writeToParcel(this, parcel, flags);
    }
}

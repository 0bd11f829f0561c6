/*
 * Records a text deletion as a SafeParcelable holding a version code, an index and a second int
 * that the constructor calls stringDataIndex. It matches TextInsertedDetails field for field and
 * differs only in the class assigned to CREATOR and used in writeToParcel.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class TextDeletedDetails implements SafeParcelable {
    public static final Creator<TextDeletedDetails> CREATOR = new f();
    final int mIndex;
    final int mVersionCode;
    final int agf;

    /**
     * getIndex returns index, and lx returns stringDataIndex, which is stored in agf.
     */
    TextDeletedDetails(int versionCode, int index, int stringDataIndex) {
        this.mVersionCode = versionCode;
        this.mIndex = index;
        this.agf = stringDataIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIndex() {
        return this.mIndex;
    }

    public int lx() {
        return this.agf;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        f.a(this, dest, flags);
    }
}

/*
 * Represents one session participant as a parcelable value: a version code, session id, user id,
 * display name, color, photo URL, and flags for being the local user and being anonymous. Identity
 * rests on the session id alone, because equals and hashCode read only wL, so records that differ
 * in every other field still match. The package-private constructor lets ag rebuild an instance
 * from a parcel, and writeToParcel sends the fields back out through ag.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.drive.realtime.Collaborator;

public class ParcelableCollaborator implements SafeParcelable, Collaborator {
   public static final Parcelable.Creator<ParcelableCollaborator> CREATOR = new ag();
   final int mVersionCode;
   /**
    * Short field names map to constructor parameters: wL sessionId, aeg userId, Xt displayName,
    * afp color, afq photoUrl, afn isMe, afo isAnonymous.
    */
   final String wL;
   final String aeg;
   final String Xt;
   final boolean afn;
   final boolean afo;
   final String afp;
   final String afq;

   ParcelableCollaborator(int versionCode, boolean isMe, boolean isAnonymous, String sessionId, String userId, String displayName, String color, String photoUrl) {
      this.mVersionCode = versionCode;
      this.afn = isMe;
      this.afo = isAnonymous;
      this.wL = sessionId;
      this.aeg = userId;
      this.Xt = displayName;
      this.afp = color;
      this.afq = photoUrl;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * This instance needs a non-null wL, since its equals is called directly on it.
    */
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ParcelableCollaborator) {
            ParcelableCollaborator collaborator = (ParcelableCollaborator)other;
            return this.wL.equals(collaborator.wL);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.wL.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Collaborator [isMe=");
      builder.append(this.afn);
      builder.append(", isAnonymous=");
      builder.append(this.afo);
      builder.append(", sessionId=");
      builder.append(this.wL);
      builder.append(", userId=");
      builder.append(this.aeg);
      builder.append(", displayName=");
      builder.append(this.Xt);
      builder.append(", color=");
      builder.append(this.afp);
      builder.append(", photoUrl=");
      builder.append(this.afq);
      builder.append("]");
      return builder.toString();
   }

   public void writeToParcel(Parcel dest, int flags) {
      ag.a(this, dest, flags);
   }
}

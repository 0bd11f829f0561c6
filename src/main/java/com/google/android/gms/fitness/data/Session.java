package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.concurrent.TimeUnit;

/**
 * Immutable value object. Times are stored in epoch milliseconds and parcelled through
 * SessionCreator.
 */
public class Session implements SafeParcelable {
	
	/**
	 * The framework uses this to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<Session> CREATOR = new SessionCreator();
	private final String identifier;
	private final String mName;
	private final String mDescription;
	private final int mVersionCode;
	private final long startTime;
	private final long endTime;
	private final int activityType;
	private final Application application;
	
	/**
	 * Package-private, so other code builds instances through the creator or the builder.
	 */
	Session( int versionCode, long startTimeMillis, long endTimeMillis, String name,
	         String identifier, String description, int activityType, Application application ) {
		mVersionCode = versionCode;
		startTime = startTimeMillis;
		endTime = endTimeMillis;
		mName = name;
		this.identifier = identifier;
		mDescription = description;
		this.activityType = activityType;
		this.application = application;
	}
	
	/**
	 * The version code is left out, so sessions that differ only in version are equal. Null text
	 * fields match only other nulls.
	 */
	private boolean sameFields( Session session ) {
		return startTime == session.startTime
				&& endTime == session.endTime
				&& s.equal( mName, session.mName )
				&& s.equal( identifier, session.identifier )
				&& s.equal( mDescription, session.mDescription )
				&& s.equal( application, session.application )
				&& activityType == session.activityType;
	}
	
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are set.
		return 0;
	}
	
	@Override
	public boolean equals( Object object ) {
		return object == this
				||
				object instanceof Session && sameFields( (Session) object );
	}
	
	/**
	 * Gets information about the application that generates this session.
	 */
	public Application getApplication() {
		return application;
	}
	
	/**
	 * Gets the description of the session.
	 */
	public String getDescription() {
		return mDescription;
	}
	
	/**
	 * Returns the session end time since epoch in the given unit.
	 *
	 * @param timeUnit {@link java.util.concurrent.TimeUnit} into which the end time should
	 *                 be converted
	 */
	public long getEndTime( TimeUnit timeUnit ) {
		// Converting to a coarser unit truncates: 1999 ms becomes 1 second. Converting to a finer
		// unit saturates at Long.MAX_VALUE instead of overflowing.
		return timeUnit.convert( endTime, TimeUnit.MILLISECONDS );
	}
	
	/**
	 * Gets the identifier of this session.
	 *
	 * @return identifier, or null if none
	 */
	public String getIdentifier() {
		return identifier;
	}
	
	/**
	 * Gets the name of this session.
	 *
	 * @return name, or null if none
	 */
	public String getName() {
		return mName;
	}
	
	int getVersionCode() {
		return mVersionCode;
	}
	
	@Override
	public int hashCode() {
		// Hashes only start, end and identifier. All three are compared in equals, so equal
		// sessions always hash alike.
		return s.hashCode( Long.valueOf( startTime ), Long.valueOf( endTime ), identifier );
	}
	
	/**
	 * Gets the activity type of the session.
	 */
	public int getActivityType() {
		return activityType;
	}
	
	/**
	 * Returns the session start time since epoch in milli-seconds.
	 */
	public long getStartTimeMillis() {
		return startTime;
	}
	
	/**
	 * Returns the session end time since epoch in milli-seconds.
	 */
	public long getEndTimeMillis() {
		return endTime;
	}
	
	@Override
	public String toString() {
		return s.l( this )
				      .a( "startTime", startTime )
				      .a( "endTime", endTime )
				      .a( "name", mName )
				      .a( "identifier", identifier )
				      .a( "description", mDescription )
				      .a( "activity", activityType )
				      .a( "application", application )
				      .toString();
	}
	
	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		// Field order is defined by SessionCreator, which also has to read the parcel back.
		SessionCreator.writeToParcel( this, dest, flags );
	}
	
	/**
	 * A builder class for Session objects.
	 */
	public static class Builder {
		
		private long startTime;
		private long endTime;
		private String mName;
		private int activityType;
		
		public Builder() {
			// Both times start at zero until the caller sets them.
			startTime = 0L;
			endTime = 0L;
			mName = null;
			activityType = 4;
		}
		
		public Builder setStartTime( long time, TimeUnit timeUnit ) {
			startTime = timeUnit.toMillis( time );
			return this;
		}
		
		public Builder setEndTime( long time, TimeUnit timeUnit ) {
			endTime = timeUnit.toMillis( time );
			return this;
		}
		
		public Builder setName( String name ) {
			mName = name;
			return this;
		}
		
		public Builder setActivity( int activityType ) {
			this.activityType = activityType;
			return this;
		}
		
		public Session build() {
			return new Session( 1, startTime, endTime, mName, null, null, activityType, null );
		}
	}
}

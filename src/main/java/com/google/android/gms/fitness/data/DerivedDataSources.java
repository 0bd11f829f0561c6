/*
 * Defines two shared DataSource constants, built once during class initialization, that describe
 * step-count and distance delta streams attributed to Application.GOOGLE_PLAY_SERVICES.
 */
package com.google.android.gms.fitness.data;

public class DerivedDataSources {
	
	public static final DataSource ESTIMATED_STEP_DELTAS =
			new DataSource.Builder()
					.setDataType( DataType.TYPE_STEP_COUNT_DELTA )
					.setType( 1 )
					.setStreamName( "estimated_steps" )
					.setApplication( Application.GOOGLE_PLAY_SERVICES )
					.build();
	
	/**
	 * Uses the same builder settings as ESTIMATED_STEP_DELTAS except for the data type and stream
	 * name.
	 */
	public static final DataSource PRUNED_DISTANCE_DELTAS =
			new DataSource.Builder()
					.setDataType( DataType.TYPE_DISTANCE_DELTA )
					.setType( 1 )
					.setStreamName( "pruned_distance" )
					.setApplication( Application.GOOGLE_PLAY_SERVICES )
					.build();
	
	private DerivedDataSources() {
		// private constructor
	}
}

/*
 * Accepts any non-default container when checkFreshness is false. Otherwise it accepts a container
 * refreshed within the last 12 hours, default or not: 11 hours old passes, 13 fails.
 */
package com.google.android.gms.tagmanager;

class FreshContainerAcceptancePolicy implements ContainerLoader.ContainerAcceptancePolicy {

    ContainerLoader loader;
	boolean checkFreshness;
    
	@Override
	public boolean isAcceptable(Container container) {
        if (!this.checkFreshness) {
            return (!container.isDefault());
        }
        final long MILLIS_IN_12_HOURS = 43200000L;
		return container.getLastRefreshTime() + MILLIS_IN_12_HOURS >= this.loader.clock.currentTimeMillis();
	}

}

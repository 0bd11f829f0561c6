package com.google.android.gms.common.internal;

/** A request to the service broker for the service with the given id. */
public final class g {
    private final int serviceId;
    private String callingPackage;

    public g(int serviceId) {
        this.serviceId = serviceId;
    }

    /** Names the package that asks. */
    public g bn(String callingPackage) {
        this.callingPackage = callingPackage;
        return this;
    }

    public int getServiceId() {
        return serviceId;
    }
}

/*
 * Holds optional settings in package-private fields with no setters, each read through a paired
 * presence check. Strings count as present when non-null, Ca when non-negative, and Cb when not
 * -1.
 */
package com.google.android.gms.analytics;

class y implements m {
    String BZ;
    String yR;
    String yS = null;
    /**
     * -1 marks unset. eW accepts any value from 0 up, while eY only rejects exactly -1, and eZ is
     * true only for 1.
     */
    int Ca = -1;
    int Cb = -1;

    y() {
    }

    public boolean eQ() {
        return this.yR != null;
    }

    public String eR() {
        return this.yR;
    }

    public boolean eS() {
        return this.yS != null;
    }

    public String eT() {
        return this.yS;
    }

    public boolean eU() {
        return this.BZ != null;
    }

    public String eV() {
        return this.BZ;
    }

    public boolean eW() {
        return this.Ca >= 0;
    }

    public int eX() {
        return this.Ca;
    }

    public boolean eY() {
        return this.Cb != -1;
    }

    public boolean eZ() {
        return this.Cb == 1;
    }
}

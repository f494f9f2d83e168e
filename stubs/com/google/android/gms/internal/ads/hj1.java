// Stand-in for the mobile ads SDK: result holder (no network, no creatives).
package com.google.android.gms.internal.ads;

public class hj1 {
    public Throwable error;
    public boolean success;

    public void m0(Throwable error) {
        this.error = error;
    }

    public void k0(boolean success) {
        this.success = success;
    }
}

// Stand-in for the mobile ads SDK: feature flag (no network, no creatives).
package com.google.android.gms.internal.ads;

public class cl {
    private final Object value;

    public cl(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object d() {
        return value;
    }
}

// Stand-in for the mobile ads SDK: JS engine (no network, no creatives).
package com.google.android.gms.internal.ads;

public class qt {
    public boolean released;

    /** Releases the engine. */
    public void e() {
        released = true;
    }
}

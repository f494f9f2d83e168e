// Stand-in for the mobile ads SDK: callback of a future (no network, no creatives).
package com.google.android.gms.internal.ads;

public interface jv1 {
    /** The future succeeded. */
    void f(Object result);

    /** The future failed. */
    void n(Throwable t);
}

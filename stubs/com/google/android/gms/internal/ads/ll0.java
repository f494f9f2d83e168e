// Stand-in for the mobile ads SDK: listener of an HTML ad's page load (no network, no creatives).
package com.google.android.gms.internal.ads;

public interface ll0 {
    void m(String text, int count, String extra, boolean flag);
}

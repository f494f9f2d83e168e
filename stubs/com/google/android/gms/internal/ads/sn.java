// Stand-in for the mobile ads SDK: native ad options (no network, no creatives).
package com.google.android.gms.internal.ads;

import i3.r3_2;

/**
 * Native ad options. The stand-in's blank ads have no images, video or choices icon, so none is
 * kept.
 */
public class sn {
    public sn(int a, boolean b, int c, boolean d, int e, r3_2 videoOptions, boolean g, int h, int i,
            boolean j, int k) {
    }
}

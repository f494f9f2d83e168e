// Stand-in for the mobile ads SDK's video options parcel (no network, no creatives).
package i3;

import c3.r_2;

public class r3_2 {
    public r3_2(r_2 videoOptions) {
    }
}

// Stand-in for the mobile ads SDK's ad listener wrapper (no network, no creatives).
package i3;

import c3.c;

public class t3_2 {
    public final c listener;

    public t3_2(c listener) {
        this.listener = listener;
    }
}

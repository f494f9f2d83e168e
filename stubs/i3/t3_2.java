// Stand-in for the mobile ads SDK's ad listener wrapper (no network, no creatives).
package i3;

import com.google.android.gms.ads.AdListener;

public class t3_2 {
    public final AdListener listener;

    public t3_2(AdListener listener) {
        this.listener = listener;
    }
}

// Stand-in for the mobile ads SDK's video options parcel (no network, no creatives).
package i3;

import com.google.android.gms.ads.VideoOptions;

public class r3_2 {
    public r3_2(VideoOptions videoOptions) {
    }
}

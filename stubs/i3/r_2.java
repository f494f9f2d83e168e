// Stand-in for the mobile ads SDK's client settings (no network, no creatives).
package i3;

import com.google.android.gms.internal.ads.hl;

public class r_2 {
    public static final r_2 d = new r_2();
    /** Reads feature flags. */
    public final hl c = new hl();
}

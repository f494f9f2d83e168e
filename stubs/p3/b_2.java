// Stand-in for the mobile ads SDK's native ad (no network, no creatives).
package p3;

import android.content.Context;
import android.view.View;

/**
 * A blank native ad.
 */
public class b_2 {
    /** The ad's view: blank, as the stand-in has no creative. */
    public View a(Context context) {
        return new View(context);
    }
}

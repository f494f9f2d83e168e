// Stand-in for the mobile ads SDK's initialisation task on its second executor (no network, no creatives).
package i3;

import android.content.Context;

/** The same set-up task as p2_2, run from the other executor. */
public class q2_2 extends p2_2 {
    public q2_2(s2_2 manager, Context context) {
        super(manager, context);
    }
}

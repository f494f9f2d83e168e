// Stand-in for the mobile ads SDK's initialisation task (no network, no creatives).
package i3;

import android.content.Context;

public class q2_2 implements Runnable {
    private final s2_2 manager;
    private final Context context;

    public q2_2(s2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}

// Stand-in for the mobile ads SDK's initialisation listener (no network, no creatives).
package i3;

import g3.b_2;

import java.util.ArrayList;

/**
 * Marks the initialisation finished and calls each queued listener once.
 */
public class r2_2 {
    private final s2_2 manager;

    public r2_2(s2_2 manager) {
        this.manager = manager;
    }

    public void a() {
        ArrayList<b_2> listeners;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            listeners = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (b_2 listener : listeners) {
            listener.a();
        }
    }
}

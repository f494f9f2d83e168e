// Stand-in for the mobile ads SDK's settings manager (no network, no creatives).
package i3;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * The SDK set-up. The caller sets {@code c} and queues its listener under lock {@code a}, then
 * runs the set-up under lock {@code e}; at its end r2_2 sets {@code d} and calls the listeners.
 */
public class s2_2 {
    private static final s2_2 instance = new s2_2();

    public final Object a = new Object();
    /** Listeners waiting for the end of the initialisation. */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** The initialisation is running. */
    public boolean c;
    /** The initialisation has finished. */
    public boolean d;
    public final Object e = new Object();
    public b1 f;
    /** The request configuration; until MobileAds.setRequestConfiguration sets one, no test devices. */
    public RequestConfiguration g = new RequestConfiguration(new ArrayList<String>(), -1);

    public static s2_2 c() {
        return instance;
    }

    /** Creates the delegate on first use. */
    public void a(Context context) {
        if (f == null) {
            f = new b1();
        }
    }

    /** Tells whether the initialisation has finished. */
    public boolean b() {
        synchronized (a) {
            return d;
        }
    }

    public void e(Context context) {
        f.a(context);
    }
}

// Stand-in for the mobile ads SDK's settings delegate (no network, no creatives).
package i3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ru;

/**
 * Runs the initialisation and reports its end to the listener set with O0.
 */
public class b1 {
    private r2_2 listener;

    public void O0(r2_2 listener) throws RemoteException {
        this.listener = listener;
    }

    /** The stand-in has no mediation adapters to create. */
    public void g2(ru adapterCreator) throws RemoteException {
    }

    /** There is no service to reach, so initialisation ends at once. */
    public void a(Context context) {
        listener.a();
    }
}

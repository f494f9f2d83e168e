// Stand-in for the mobile ads SDK's native ad loader delegate (no network, no creatives).
package i3;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ox;
import com.google.android.gms.internal.ads.sn;

/**
 * Keeps the listeners a native ad loader reports to.
 */
public class g0_2 {
    public ox nativeListener;
    public t3_2 adListener;

    public void B2(ox listener) throws RemoteException {
        nativeListener = listener;
    }

    /** The blank ads have no images, video or choices icon, so the options change nothing. */
    public void r1(sn options) throws RemoteException {
    }

    public void n2(t3_2 listener) throws RemoteException {
        adListener = listener;
    }
}

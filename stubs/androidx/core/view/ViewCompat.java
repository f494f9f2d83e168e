// Stand-in for AndroidX core's ViewCompat: hands content to a view.
package androidx.core.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ViewCompat {

    /**
     * Gives payload to the view's receive-content path (its OnReceiveContentListener, then the
     * view itself) and returns what was not taken, or null when all was. Before API 31 views have
     * no such path, so the payload comes back whole.
     */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        ContentInfo in = payload.toContentInfo();
        ContentInfo rest = view.performReceiveContent(in);
        if (rest == null) {
            return null;
        }
        return rest == in ? payload : ContentInfoCompat.toContentInfoCompat(rest);
    }
}

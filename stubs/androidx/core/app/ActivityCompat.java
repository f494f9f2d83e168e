// Stand-in for AndroidX core's ActivityCompat: runtime permission requests.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {

    /** Asks the user for the permissions; the answer comes back in onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Tells whether the app should explain why it needs the permission. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

// Stand-in for the support library's activity helpers: runtime permission requests.
package a0;

import android.app.Activity;

public final class b_2 {

    /** Asks the user for the permissions; the answer comes back in onRequestPermissionsResult. */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Tells whether the app should explain why it needs the permission. */
    public static boolean d(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

package utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.norbefen.whiteboarddrawing.activities.StartActivity;

/**
 * Keeps the home activity and the runtime permissions the app needs for the camera and the saved
 * drawings.
 */
public class MyApplicationUtil {
    public static Activity activity;
    public static String[] permissions = {"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String[] permissionsApi33 = {"android.permission.CAMERA",
            "android.permission.READ_MEDIA_IMAGES"};

    public MyApplicationUtil(StartActivity startActivity) {
        activity = startActivity;
    }

    /**
     * True when every permission of the set for this Android version is granted.
     */
    public static boolean hasPermissions() {
        String[] required = Build.VERSION.SDK_INT >= 33 ? permissionsApi33 : permissions;
        for (String permission : required) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

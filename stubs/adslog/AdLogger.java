// Stand-in for the mobile ads SDK's debug log (no network, no creatives).
package adslog;

import android.util.Log;

public class AdLogger {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}

package helpers;

import android.content.SharedPreferences;

/**
 * Holds the app's default shared preferences, set when the application starts.
 */
public class PreferenceHolder {
    public static SharedPreferences preferences;
}

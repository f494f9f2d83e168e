package helper;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The display metrics of a context's screen.
 */
public final class ScreenHelper {
    public final DisplayMetrics metrics;

    public ScreenHelper(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
    }
}

package app.font;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

/**
 * Adapts typefaces to the device configuration.
 */
public final class TypefaceResolver {

    /**
     * The typeface with the configuration's font weight adjustment (API 31 and up) added to its
     * weight, or null when there is no adjustment to make.
     */
    public static Typeface resolveForConfiguration(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31
                && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0) {
            int weight = Math.min(Math.max(typeface.getWeight() + configuration.fontWeightAdjustment, 1), 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}

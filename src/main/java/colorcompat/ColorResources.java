package colorcompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;

/**
 * Colour resources read against a context's theme.
 */
public final class ColorResources {

    /**
     * The colour state list (or single colour) colorRes names, or null when it is no colour.
     */
    public static ColorStateList load(Context context, int colorRes) {
        try {
            return context.getResources().getColorStateList(colorRes, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}

/*
 * Resolves color state lists and drawables from styled attributes. Each method first tries a
 * lookup by resource id through the compat loaders, then falls back to the typed array's own
 * getter. The fallback also covers attributes that hold an inline value rather than a reference,
 * for which getResourceId returns 0.
 */
package app.font;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

public final class ThemeResources {

    public static ColorStateList loadColorStateList(android.content.Context context,
            android.content.res.TypedArray ta, int index) {
        if (ta.hasValue(index)) {
            int resId = ta.getResourceId(index, 0);
            if (resId != 0) {
                android.content.res.ColorStateList csl = colorcompat.ColorResources.load(context, resId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        // Reached when the attribute is absent, is not a resource reference, or the loader
        // returned null.
        return ta.getColorStateList(index);
    }

    /**
     * Same order as loadColorStateList, for the TintTypedArray wrapper.
     */
    public static ColorStateList loadColorStateListCompat(android.content.Context context,
            TintTypedArray ta, int index) {
        if (ta.hasValue(index)) {
            int resId = ta.getResourceId(index, 0);
            if (resId != 0) {
                android.content.res.ColorStateList csl = colorcompat.ColorResources.load(context, resId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return ta.getColorStateList(index);
    }

    public static Drawable loadDrawable(android.content.Context context,
            android.content.res.TypedArray ta, int index) {
        if (ta.hasValue(index)) {
            int resId = ta.getResourceId(index, 0);
            if (resId != 0) {
                Drawable d = drawablecompat.DrawableResources.load(context, resId);
                if (d != null) {
                    return d;
                }
            }
        }
        // Uses the same fallback order as the color state list methods.
        return ta.getDrawable(index);
    }

    public static boolean isLargeFontScale(android.content.Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        // The threshold is inclusive: a scale of 1.3 counts as large, while 1.15 does not.
        return fontScale >= 1.3f;
    }
}

package graphics;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import colorcompat.ColorMath;

/**
 * Theme colours of views, and one colour laid over another.
 */
public final class ThemeColors {

    /**
     * The colour attrRes has in the theme of view's context. Throws IllegalArgumentException when
     * the theme gives none.
     */
    public static int resolveColor(int attrRes, View view) {
        Context context = view.getContext();
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrRes, value, true)) {
            throw new IllegalArgumentException(view.getClass().getName() + " needs a value for "
                    + context.getResources().getResourceName(attrRes) + " in its theme");
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /**
     * overlayColor, its alpha scaled by ratio, composited over baseColor.
     */
    public static int blendColors(float ratio, int baseColor, int overlayColor) {
        int alpha = Math.round(Color.alpha(overlayColor) * ratio);
        return ColorMath.blendColors(ColorMath.withAlpha(overlayColor, alpha), baseColor);
    }
}

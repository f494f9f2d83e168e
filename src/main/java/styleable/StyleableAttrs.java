package styleable;

import com.norbefen.whiteboarddrawing.R;

/**
 * Attribute arrays for obtainStyledAttributes, each in the index order its reader uses. The ids
 * of each array ascend, as obtainStyledAttributes needs: framework ids come before the app's.
 */
public final class StyleableAttrs {

    /**
     * 0 button tint, 1 useMaterialThemeColors.
     */
    public static final int[] materialRadioButton = {
            android.R.attr.buttonTint,
            R.attr.useMaterialThemeColors
    };

    /**
     * 0 the theme overlay a view applies to its context.
     */
    public static final int[] themeOverlay = {
            R.attr.materialThemeOverlay
    };

    /**
     * Read by TextAppearance: 0 textSize, 1 typeface, 2 textStyle, 3 textColor, 4 textColorHint,
     * 5 textColorLink, 6 shadowColor, 7 shadowDx, 8 shadowDy, 9 shadowRadius, 10 android
     * fontFamily, 11 letterSpacing, 12 app fontFamily, 13 fontVariationSettings, 14 textAllCaps.
     */
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.letterSpacing,
            R.attr.fontFamily,
            R.attr.fontVariationSettings,
            R.attr.textAllCaps
    };

    /**
     * 0 letterSpacing.
     */
    public static final int[] TEXT_APPEARANCE_LETTER_SPACING = {
            android.R.attr.letterSpacing
    };
}

package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

/**
 * Applies the theme overlay a view's attributes or default style name to its context.
 */
public final class ThemeOverlayWrapper {

    /**
     * A context themed with the materialThemeOverlay that attrs, defStyleAttr or defStyleRes give,
     * or context itself when they give none.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleable.StyleableAttrs.themeOverlay,
                defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
    }
}

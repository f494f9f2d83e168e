package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Reads a view's attributes through its context's theme.
 */
public final class ThemedAttributes {

    /**
     * The values of attrs from set, then the style defStyleAttr names in the theme, then
     * defStyleRes, then the theme. The caller recycles the array.
     */
    public static TypedArray obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}

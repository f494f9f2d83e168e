package drawablecompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Drawable resources read against a context's theme.
 */
public final class DrawableResources {

    /**
     * The drawable drawableRes names, or null when it is no drawable.
     */
    public static Drawable load(Context context, int drawableRes) {
        try {
            return context.getDrawable(drawableRes);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}

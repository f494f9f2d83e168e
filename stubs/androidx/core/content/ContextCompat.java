// Stand-in for AndroidX core's ContextCompat.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    /** Resolves a color resource with the context's theme. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** Loads a drawable resource with the context's theme. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}

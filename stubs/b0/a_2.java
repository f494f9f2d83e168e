// Stand-in for the support library's context helpers.
package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {

    public static final class c_2 {

        /** Loads a drawable resource with the context's theme. */
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}

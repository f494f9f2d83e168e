/*
 * Static wrappers that apply a blend mode to a Paint and ask whether a Paint can render a string
 * as a glyph.
 */
package colorcompat;

import android.graphics.BlendMode;
import android.graphics.Paint;

public final class PaintCompat {
    public static final int NO_FLAG = 0;

    static {
        new ThreadLocal<>();
    }

    public static final class BlendModeSupport {
        public static void setBlendMode(Paint paint, Object blendModeObj) {
            // The Object parameter must be a BlendMode, otherwise this cast throws
            // ClassCastException.
            BlendMode blendMode = (BlendMode) blendModeObj;
            paint.setBlendMode(blendMode);
        }
    }

    public static final class GlyphSupport {
        public static boolean supportsGlyph(final Paint paint, final String string) {
            return paint.hasGlyph(string);
        }
    }
}

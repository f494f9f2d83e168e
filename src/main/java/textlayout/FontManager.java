package textlayout;

import android.graphics.Typeface;

/**
 * Tracks the typeface a font request is still awaited for.
 */
public final class FontManager {
    public Typeface typeface;
    public boolean pending;

    /**
     * True while a request is pending and typeface is the one it awaits.
     */
    public boolean matchesPending(Typeface typeface) {
        return pending && this.typeface == typeface;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}

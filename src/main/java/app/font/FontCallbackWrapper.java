/*
 * Forwards the outcome of a font fetch to a FontManager, reached through the host's manager field.
 * It clears the manager's pending flag when the outcome concerns the pending typeface. Once
 * cancelled is true, both callbacks do nothing, so a result that arrives after cancellation
 * changes no state.
 */
package app.font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontCallbackWrapper extends TextAppearanceFontCallback {
    public final Typeface typeface;
    public final Host host;
    public boolean cancelled;

    /**
     * Declares no methods. The constructor only accepts a textlayout.FontHolder, which is what
     * lets the callbacks cast the stored host back to that type.
     */
    public interface Host {
    }

    public FontCallbackWrapper(textlayout.FontHolder host, Typeface typeface) {
        this.typeface = typeface;
        this.host = host;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (!this.cancelled) {
            textlayout.FontHolder holder = (textlayout.FontHolder) this.host;
            textlayout.FontManager handler = holder.manager;
            // Compares the typeface that arrived; a failure compares the one given at construction
            // instead.
            if (handler.matchesPending(typeface)) {
                handler.setPending(false);
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            textlayout.FontHolder holder = (textlayout.FontHolder) this.host;
            textlayout.FontManager handler = holder.manager;
            if (handler.matchesPending(this.typeface)) {
                handler.setPending(false);
            }
        }
    }
}

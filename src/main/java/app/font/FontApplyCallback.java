/*
 * Wraps a caller's font callback so that a font fetched later lands on the paint it was requested
 * for. On success, the owning TextAppearance applies the typeface to the stored paint first, and
 * only then is the wrapped callback told. On failure, only the wrapped callback hears, and the
 * paint keeps whatever typeface was set before the fetch.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontApplyCallback extends TextAppearanceFontCallback {
    public final TextAppearance owner;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback delegate;

    public FontApplyCallback(TextAppearance owner, Context context, TextPaint paint,
            TextAppearanceFontCallback delegate) {
        this.owner = owner;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        this.owner.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fromCache);
    }

    @Override
    public final void onFontRetrievalFailed(int errorCode) {
        this.delegate.onFontRetrievalFailed(errorCode);
    }
}

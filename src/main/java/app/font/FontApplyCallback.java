package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Re-applies a fetched typeface to one paint, then forwards the result to delegate.
 */
public final class FontApplyCallback extends androidx.activity.result.c_2 {
    public final TextAppearance owner;
    public final Context context;
    public final TextPaint paint;
    public final androidx.activity.result.c_2 delegate;

    public FontApplyCallback(TextAppearance owner, Context context, TextPaint paint,
            androidx.activity.result.c_2 delegate) {
        this.owner = owner;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void s(Typeface typeface, boolean fromCache) {
        // The paint is updated before delegate runs, so delegate sees the final typeface.
        this.owner.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.delegate.s(typeface, fromCache);
    }

    @Override
    public final void r(int errorCode) {
        // Failures are only forwarded; the paint keeps its fallback typeface.
        this.delegate.r(errorCode);
    }
}

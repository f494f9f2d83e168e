/*
 * Reads text styling attributes from a style resource once, then applies size, color, shadow,
 * letter spacing and typeface to a TextPaint. The typeface comes from one of three routes: a
 * synchronous load in getFont, an asynchronous fetch in fetchFont, or the system fallback built by
 * ensureTypeface. fontLoaded records that a load attempt has ended, after which getFont returns
 * the stored typeface without loading again. applyFont ties these together: it sets a usable
 * typeface at once and lets the fetch replace it later through FontApplyCallback.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearance {

    public final String fontFamily;
    public final int fontId;

    /**
     * Selects the system family used when no named font resolves: 1 gives sans-serif, 2 serif, 3
     * monospace, and anything else the default. It defaults to 1 when the attribute is absent.
     */
    public final int fontFamilyIndex;

    /**
     * Style bits requested for the text; applyTypefaceToPaint fakes any bit that the final
     * typeface lacks.
     */
    public final int textStyle;

    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public float textSize;

    public Typeface typeface;
    public ColorStateList textColor;
    /**
     * Set once any load or fetch attempt ends, whether it succeeded or not, so a failed font is
     * not retried.
     */
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int resId) {
        // First part: TextAppearance standard attrs
        TypedArray ta = context.obtainStyledAttributes(resId, styleable.StyleableAttrs.TEXT_APPEARANCE);

        textSize = ta.getDimension(0, 0);
        textColor = ThemeResources.loadColorStateList(context, ta, 3);

        ColorStateList textColorHint = ThemeResources.loadColorStateList(context, ta, 4);
        ColorStateList textColorLink = ThemeResources.loadColorStateList(context, ta, 5);

        textStyle = ta.getInt(2, 0);
        fontFamilyIndex = ta.getInt(1, 1);

        // When the attribute at index 12 is present, it supplies both the font resource id and the
        // family name, replacing index 10.
        boolean hasWeight = ta.hasValue(12);
        fontId = ta.getResourceId(hasWeight ? 12 : 10, 0);
        fontFamily = ta.getString(hasWeight ? 12 : 10);

        boolean allCaps = ta.getBoolean(14, false);

        shadowColor = ThemeResources.loadColorStateList(context, ta, 6);
        shadowDx = ta.getFloat(7, 0);
        shadowDy = ta.getFloat(8, 0);
        shadowRadius = ta.getFloat(9, 0);

        ta.recycle();

        // Second part: letter spacing
        ta = context.obtainStyledAttributes(resId,
                styleable.StyleableAttrs.TEXT_APPEARANCE_LETTER_SPACING);
        // Keeps an absent value distinct from 0, so applyTypefaceToPaint leaves the paint's
        // spacing alone when none was given.
        hasLetterSpacing = ta.hasValue(0);
        letterSpacing = ta.getFloat(0, 0);
        ta.recycle();
    }

    public final void ensureTypeface() {
        // The named family is tried first; the switch below runs only when that leaves typeface
        // null, for example when fontFamily is null.
        if (this.typeface == null) {
            if (this.fontFamily != null) {
                this.typeface = Typeface.create(this.fontFamily, this.textStyle);
            }
        }

        if (this.typeface == null) {
            Typeface sysTypeface;
            switch (fontFamilyIndex) {
                case 1:
                    sysTypeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    sysTypeface = Typeface.SERIF;
                    break;
                case 3:
                    sysTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    sysTypeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(sysTypeface, textStyle);
        }
    }

    public final Typeface getFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }

        // A restricted context skips the load, and the fallback from ensureTypeface is used
        // instead.
        if (!context.isRestricted()) {
            try {
                Typeface font = fontcompat.FontLoader.loadTypeface(context,
                        fontId);
                this.typeface = font;
                if (this.typeface != null) {
                    // Re-creating the typeface with textStyle carries the requested bold or italic
                    // onto the loaded font.
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Font unavailable; the system typeface is used below
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }

        ensureTypeface();
        // Set even when loading failed, so later calls return the fallback without retrying.
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void fetchFont(Context context, final TextAppearanceFontCallback callback) {
        // A cached font is loaded synchronously, which sets fontLoaded. Otherwise the fallback is
        // prepared so that callers have a typeface during the fetch.
        if (hasCachedFont(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }

        // An id of 0 means there is no font resource to fetch, so the fallback counts as final.
        if (this.fontId == 0) {
            this.fontLoaded = true;
        }

        if (this.fontLoaded) {
            // The true flag tells the callback that the typeface was available without waiting.
            callback.onFontRetrieved(this.typeface, true);
            return;
        }

        try {
            fontcompat.FontLoader.ResultCallback wrapper = new fontcompat.FontLoader.ResultCallback() {
                @Override
                public final void onFailed(int reason) {
                    fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public final void onLoaded(Typeface tf) {
                    typeface = Typeface.create(tf, textStyle);
                    // fontLoaded is set before the callback runs, so a getFont call made from
                    // inside the callback returns this typeface.
                    fontLoaded = true;
                    Typeface resolved = typeface;
                    callback.onFontRetrieved(resolved, false);
                }
            };
            if (context.isRestricted()) {
                // A restricted context is reported as failure code -4 through the same wrapper, so
                // callers see a single failure path.
                wrapper.failWith(-4);
            } else {
                TypedValue value = new TypedValue();
                fontcompat.FontLoader.fetchTypeface(context, fontId, value, 0, wrapper, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // A resource lookup failure reports code 1 and any other exception reports -3. Both
            // mark loading as ended, so the fallback typeface stays.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Asks the loader with no callback and the last flag true, and counts the font as cached only
     * if that returns a typeface. An id of 0 or a restricted context reports not cached without
     * asking.
     */
    public final boolean hasCachedFont(Context context) {
        Typeface cached = null;
        if (this.fontId != 0) {
            boolean restricted = context.isRestricted();
            if (!restricted) {
                TypedValue value = new TypedValue();
                cached = fontcompat.FontLoader.fetchTypeface(context,
                        this.fontId, value, 0, null, false, true);
            }
        }
        return cached != null;
    }

    public final void applyToPaint(Context context, TextPaint paint,
            final TextAppearanceFontCallback callback) {
        applyFont(context, paint, callback);

        int mergedState;
        ColorStateList toUse = this.textColor;
        // Picks the color for the paint's current drawable state, falling back to the list's
        // default color; with no text color, the paint is black.
        mergedState = toUse != null ? toUse.getColorForState(paint.drawableState,
                        toUse.getDefaultColor()) : Color.BLACK;
        paint.setColor(mergedState);

        if (this.shadowColor != null) {
            mergedState = this.shadowColor.getColorForState(paint.drawableState,
                    this.shadowColor.getDefaultColor());
            paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, mergedState);
        } else {
            // With no shadow color, the layer is still set, using color 0, so the radius and
            // offsets still reach the paint.
            paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, 0);
        }
    }

    public final void applyFont(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        // With a cached font, the paint gets its final typeface now and the callback is never
        // invoked.
        if (hasCachedFont(context)) {
            applyTypefaceToPaint(context, paint, getFont(context));
            return;
        }
        ensureTypeface();
        // The fallback is applied before the fetch so text can be drawn immediately;
        // FontApplyCallback later swaps in the fetched font on this same paint.
        applyTypefaceToPaint(context, paint, this.typeface);
        fetchFont(context, new FontApplyCallback(this, context, paint, callback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface fontTypeface) {
        Configuration config = context.getResources().getConfiguration();
        // The resolver may return null, in which case the given typeface is used unchanged.
        Typeface resolved = TypefaceResolver.resolveForConfiguration(config, fontTypeface);
        if (resolved != null) fontTypeface = resolved;

        paint.setTypeface(fontTypeface);

        // Bits that were requested but are missing from the typeface are faked. For example,
        // textStyle BOLD_ITALIC (3) with a BOLD (1) typeface gives 3 & ~1 = 2, so there is no fake
        // bold but a -0.25 skew for italic.
        int missingStyle = this.textStyle & ~fontTypeface.getStyle();
        paint.setFakeBoldText((missingStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((missingStyle & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);

        paint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }
}

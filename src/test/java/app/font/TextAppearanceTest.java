/*
 * Checks that TextAppearance reads framework text styles and applies their size, colour, shadow
 * and typeface to a TextPaint, reporting each typeface it settles on through the font callback. It
 * also checks that a font fetch that fails is reported once, and that the paint then keeps its
 * fallback typeface.
 */
package app.font;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.util.TypedValue;
import com.google.android.material.resources.TextAppearanceFontCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAppearanceTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<Object> reports = new ArrayList<>();
    /**
     * Records every typeface and every failure reason in arrival order, so each test can compare
     * the whole sequence of reports.
     */
    final TextAppearanceFontCallback callback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface, boolean fromCache) {
            reports.add(typeface);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            reports.add(reason);
        }
    };

    @Test
    public void appliesStyleToPaint() {
        // The style is looked up by name in the android package, because the test expects its 28sp
        // size and its shadow of radius 5 and dy 1.
        int style = context.getResources().getIdentifier("TextAppearance.SlidingTabNormal", "style", "android");
        TextAppearance appearance = new TextAppearance(context, style);
        TextPaint paint = new TextPaint();
        appearance.applyToPaint(context, paint, callback);
        // The paint holds its size in pixels, so 28sp is converted with the display metrics before
        // the comparison.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, context.getResources().getDisplayMetrics()),
                paint.getTextSize(), 0.01);
        assertEquals(appearance.textColor.getDefaultColor(), paint.getColor());
        assertNotEquals(0, paint.getShadowLayerColor());
        assertEquals(appearance.shadowColor.getDefaultColor(), paint.getShadowLayerColor());
        assertEquals(5, paint.getShadowLayerRadius(), 0);
        assertEquals(1, paint.getShadowLayerDy(), 0);
        // A font that is available at once gives exactly one report: the typeface now on the
        // paint.
        assertEquals(List.of(paint.getTypeface()), reports);

        // The copy starts with the first style's shadow, so the radius of 0 checked below shows
        // that WindowTitle replaced it. The bold must come from the typeface, not from fake bold.
        TextPaint bold = new TextPaint(paint);
        new TextAppearance(context, android.R.style.TextAppearance_WindowTitle).applyToPaint(context, bold, callback);
        assertTrue(bold.getTypeface().isBold() && !bold.isFakeBoldText());
        assertEquals(Color.WHITE, bold.getColor());
        assertEquals(0, bold.getShadowLayerRadius(), 0);
        assertEquals(bold.getTypeface(), reports.get(1));
    }

    @Test
    public void failedFetchIsReportedOnceAndKeepsFallback() {
        // This style's font is fetched asynchronously, so nothing is reported until the main
        // looper runs. Then the only report is failure reason -3.
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Material_Body1);
        TextPaint paint = new TextPaint();
        appearance.applyToPaint(context, paint, callback);
        Typeface fallback = paint.getTypeface();
        assertTrue(reports.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-3), reports);
        // Applying the style again reports the fallback typeface without a second failure, and the
        // paint keeps that same instance.
        appearance.applyToPaint(context, paint, callback);
        assertEquals(List.of(-3, fallback), reports);
        assertSame(fallback, paint.getTypeface());
    }
}

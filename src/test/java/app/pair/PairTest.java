/*
 * Checks the equality and hashing of ValuePair and Segment, the folder and context that
 * ImageAssetManager keeps, and ColorMath's conversion, blending and alpha helpers.
 */
package app.pair;

import static org.junit.Assert.*;

import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import app.animation.images.ImageAssetManager;
import colorcompat.ColorMath;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PairTest {
    /**
     * Sets the fields directly, so the pairs below differ only in their values.
     */
    static ValuePair<String> pair(String first, String second) {
        ValuePair<String> p = new ValuePair<>();
        p.first = first;
        p.second = second;
        return p;
    }

    @Test
    public void pairsSegmentsAssetsAndColors() {
        ValuePair<String> ab = pair("a", "b");
        assertEquals(ab, ab);
        assertEquals(ab, pair("a", "b"));
        assertEquals(ab.hashCode(), pair("a", "b").hashCode());
        assertNotEquals(ab, pair("b", "a"));
        // The hash does not depend on order: the swapped pair is unequal but hashes the same.
        assertEquals(ab.hashCode(), pair("b", "a").hashCode());
        // Null halves compare as values: two null-null pairs are equal, and null never equals a
        // non-null half.
        assertEquals(pair(null, null), pair(null, null));
        assertEquals(pair("a", null), pair("a", null));
        assertNotEquals(pair("a", null), pair(null, null));
        assertNotEquals(pair(null, null), pair(null, "b"));
        assertNotEquals(ab, "Pair{a b}");

        int hash = new Segment(new ArrayList(), 'x', 12, "text", "tag").hashCode();
        // Only text, char and tag enter the hash: ("x" * 31 + tag hash) * 31 + text hash. The list
        // and the int (12 or 3) leave it unchanged, while 'y' changes it.
        assertEquals("text".hashCode() + ('x' * 31 + "tag".hashCode()) * 31, hash);
        assertEquals(hash, new Segment(null, 'x', 3, "text", "tag").hashCode());
        assertNotEquals(hash, new Segment(null, 'y', 12, "text", "tag").hashCode());

        // "images" gains a trailing slash, and the context kept is the application itself, not the
        // ContextWrapper the view holds.
        ImageAssetManager m = new ImageAssetManager(new View(new ContextWrapper(RuntimeEnvironment.getApplication())), "images", null);
        assertEquals("images/", m.imagesFolder);
        assertSame(RuntimeEnvironment.getApplication(), m.context);
        // With no view the context stays null, and a folder already ending in "/" is kept as
        // given.
        m = new ImageAssetManager(null, "img/", null);
        assertEquals("img/", m.imagesFolder);
        assertNull(m.context);

        // The D65 reference white in XYZ maps to opaque white, and zero maps to black.
        assertEquals(Color.WHITE, ColorMath.xyzToRgb(95.047, 100, 108.883));
        assertEquals(Color.BLACK, ColorMath.xyzToRgb(0, 0, 0));
        // Red at half alpha over opaque blue gives about equal parts: 0x80 red and 0x7F blue,
        // fully opaque.
        assertEquals(0xFF80007F, ColorMath.blendColors(0x80FF0000, 0xFF0000FF));
        // A fully transparent foreground leaves the background unchanged.
        assertEquals(0xFF0000FF, ColorMath.blendColors(0x00FF0000, 0xFF0000FF));
        // withAlpha replaces only the alpha byte, and an alpha of 256 is out of range.
        assertEquals(0x80112233, ColorMath.withAlpha(0xFF112233, 0x80));
        assertThrows(IllegalArgumentException.class, () -> ColorMath.withAlpha(0, 256));
    }
}

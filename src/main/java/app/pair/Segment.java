/*
 * Holds a text with its tag, one-char type, size and ShapeGroup list; the hash is built from text,
 * tag and type.
 */
package app.pair;

import com.applovin.impl.adview.i0_2;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

public final class Segment {
    public final String tag;
    public final List<ShapeGroup> items;
    public final double size;
    public final String text;
    public final char type;

    public Segment(ArrayList items, char type, double size, String text, String tag) {
        this.items = items;
        this.type = type;
        this.size = size;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final int hashCode() {
        // items and size don't enter the hash; with type 'L' (76), the second argument is 2356.
        return this.text.hashCode() + i0_2.a(this.tag, this.type * 31, 31);
    }
}

// Stand-in for the Lottie animation library's shape group, an element of a font glyph's outline.
package com.airbnb.lottie.model.content;

public final class ShapeGroup {
}

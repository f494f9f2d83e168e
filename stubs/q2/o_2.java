// Stand-in for the animation library's shape group, an element of a font glyph's outline.
package q2;

public final class o_2 {
}

package geometry;

import android.graphics.PointF;

/**
 * Plane geometry for hit tests.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /**
     * True when p lies inside triangle abc or on its edges, whichever way the corners wind. A
     * triangle with no area holds no point.
     */
    public static boolean pointInTriangle(PointF p, PointF a, PointF b, PointF c) {
        float d1 = side(p, a, b);
        float d2 = side(p, b, c);
        float d3 = side(p, c, a);
        boolean negative = d1 < 0 || d2 < 0 || d3 < 0;
        boolean positive = d1 > 0 || d2 > 0 || d3 > 0;
        return negative != positive;
    }

    /** Sign of p against the line from a to b (cross product of a-p and b-p). */
    private static float side(PointF p, PointF a, PointF b) {
        return (a.x - p.x) * (b.y - p.y) - (b.x - p.x) * (a.y - p.y);
    }
}

// Stand-in for the sticker library's base sticker: an item placed on the sticker view by its own Matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class Sticker {
    /** Maps the sticker's own area (0, 0, width, height) onto the view. */
    public final Matrix matrix = new Matrix();
    /** Drawn mirrored about its vertical centre line. */
    public boolean flipped;

    /** The size of the sticker's own area. */
    protected int width;
    protected int height;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /** Draws the content in the sticker's own coordinates. */
    protected abstract void drawContent(Canvas canvas);

    /** Releases what the sticker holds; it draws nothing afterwards. */
    public abstract void release();

    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** The corners on the view as x, y pairs: left-top, right-top, left-bottom, right-bottom. */
    public final float[] corners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /** The smallest rectangle on the view that holds the sticker. */
    public final RectF bounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    public final boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}

/*
 * Base for items drawn over a crop area: subclasses supply the content size, corner points and
 * drawing, and this class positions them. updateMatrix rebuilds the content-to-canvas matrix from
 * the owner's position and scale on every draw and hit test, so changes to the owner take effect
 * without notifying the item. When selected is true, the mapped corners are drawn as thickened
 * point marks, and containsPoint hit-tests the mapped quadrilateral.
 */
package app.overlay;

import geometry.GeometryUtils;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import crop.CropArea;

public abstract class TransformItem {
    public boolean selected;
    public float baseScale;
    public final int canvasWidth;
    public final int canvasHeight;
    public Paint paint = new Paint();
    /**
     * Scratch buffers of ten floats each, matching corners and refilled on every selected draw;
     * the offset copies widen each corner mark.
     */
    public final float[] mappedPoints = new float[10];
    public final float[] plusOnePoints = new float[10];
    public final float[] minusOnePoints = new float[10];
    public final float[] plusTwoPoints = new float[10];
    public final float[] minusTwoPoints = new float[10];
    public final CropArea owner;
    public final Matrix matrix = new Matrix();
    public final PointF corner0 = new PointF();
    public final PointF corner1 = new PointF();
    public final PointF corner2 = new PointF();
    public final PointF corner3 = new PointF();
    /**
     * Five x,y pairs in content pixels, filled in by subclasses.
     */
    public final float[] corners = new float[10];

    public TransformItem(CropArea owner, int canvasWidth, int canvasHeight) {
        this.owner = owner;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public final void draw(Canvas canvas, Paint parentPaint) {
        // The matrix is rebuilt first because drawContent uses it and the owner may have changed
        // since the last draw.
        this.updateMatrix();
        canvas.save();
        this.drawContent(canvas, parentPaint);
        if (this.selected) {
            int prevAlpha = this.paint.getAlpha();
            // The marks take the parent paint's alpha while being drawn, and this paint's own
            // alpha is restored afterwards.
            if (parentPaint != null) {
                this.paint.setAlpha(parentPaint.getAlpha());
            }

            this.matrix.mapPoints(this.mappedPoints, this.corners);
            for (int i = 0; i < 10; ++i) {
                this.plusOnePoints[i] = this.mappedPoints[i] + 1.0f;
                this.minusOnePoints[i] = this.mappedPoints[i] - 1.0f;
                this.plusTwoPoints[i] = this.mappedPoints[i] + 2.0f;
                this.minusTwoPoints[i] = this.mappedPoints[i] - 2.0f;
            }
            // Each pair of calls draws points 0 to 3 and then points 1 to 4 from the same buffer.
            // The copies shifted by 1 and 2 on both axes thicken each mark along the diagonal.
            canvas.drawPoints(this.mappedPoints, 0, 8, this.paint);
            canvas.drawPoints(this.mappedPoints, 2, 8, this.paint);
            canvas.drawPoints(this.plusOnePoints, 0, 8, this.paint);
            canvas.drawPoints(this.plusOnePoints, 2, 8, this.paint);
            canvas.drawPoints(this.minusOnePoints, 0, 8, this.paint);
            canvas.drawPoints(this.minusOnePoints, 2, 8, this.paint);
            canvas.drawPoints(this.plusTwoPoints, 0, 8, this.paint);
            canvas.drawPoints(this.plusTwoPoints, 2, 8, this.paint);
            canvas.drawPoints(this.minusTwoPoints, 0, 8, this.paint);
            canvas.drawPoints(this.minusTwoPoints, 2, 8, this.paint);
            this.paint.setAlpha(prevAlpha);
        }

        canvas.restore();
    }

    public final boolean containsPoint(PointF p) {
        this.updateMatrix();
        this.matrix.mapPoints(this.mappedPoints, this.corners);
        this.corner0.x = this.mappedPoints[0];
        this.corner0.y = this.mappedPoints[1];
        this.corner1.x = this.mappedPoints[2];
        this.corner1.y = this.mappedPoints[3];
        this.corner2.x = this.mappedPoints[4];
        this.corner2.y = this.mappedPoints[5];
        this.corner3.x = this.mappedPoints[6];
        this.corner3.y = this.mappedPoints[7];
        // Splits the quadrilateral along the 0-2 diagonal into triangles 0-1-2 and 0-3-2. The
        // matrix is affine, so the mapped rectangle stays a parallelogram and these two triangles
        // cover it.
        return GeometryUtils.pointInTriangle(p, this.corner0, this.corner1, this.corner2) || GeometryUtils.pointInTriangle(p, this.corner0, this.corner3, this.corner2);
    }

    public abstract void drawContent(Canvas canvas, Paint paint);

    public abstract int getContentWidth();

    public abstract int getContentHeight();

    /**
     * The default frees nothing; subclasses release their held resources here, and finalize calls
     * this method.
     */
    public void release() {
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            this.release();
        } finally {
            super.finalize();
        }

    }

    public final void updateMatrix() {
        this.matrix.reset();
        // owner.x and owner.y are multiplied by the canvas size to give the content's top-left
        // origin in pixels.
        float originX = this.owner.x * this.canvasWidth;
        float originY = this.owner.y * this.canvasHeight;
        int width = this.getContentWidth();
        int height = this.getContentHeight();
        // Cell width 10, canvasWidth 3, width 200, baseScale 0.5 give originX 30 and centerX 30 + 50 = 80.
        float centerX = originX + width * this.baseScale * 0.5f;
        float centerY = originY + height * this.baseScale * 0.5f;
        // The pre-calls apply to points in reverse order: baseScale first, then the move to the
        // origin, then the rotation, then owner.scale about the center. Continuing the example
        // above with owner.scale 2, the right edge at 200 goes to 100, then to 130, then to 80 +
        // (130 - 80) * 2 = 180.
        this.matrix.preScale(this.owner.scale, this.owner.scale, centerX, centerY);
        this.matrix.preRotate(0.0f, centerX, centerY);
        this.matrix.preTranslate(originX, originY);
        this.matrix.preScale(this.baseScale, this.baseScale);
    }
}

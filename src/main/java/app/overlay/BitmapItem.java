/*
 * Places a bitmap over the crop area as a transformable item. Its corners and content size come
 * from the bitmap, and it is drawn through the matrix that TransformItem builds from the owner.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import crop.CropArea;

public final class BitmapItem extends TransformItem {
    public final Bitmap bitmap;

    public BitmapItem(CropArea owner, Bitmap bitmap, int canvasWidth, int canvasHeight) {
        super(owner, canvasWidth, canvasHeight);
        this.bitmap = bitmap;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Fits the bitmap into 60% of the canvas on both axes while keeping its aspect ratio. For
        // example, a 1000x500 canvas and a 400x400 bitmap give min(1.5, 0.75) = 0.75, so the
        // bitmap appears at 300x300.
        this.baseScale = Math.min(canvasWidth * 0.6f / w, canvasHeight * 0.6f / h);
        // Corners are given in bitmap pixels, clockwise from the top-left. The fifth pair stays at
        // (0,0), so the second drawPoints call in draw ends on the top-left corner again.
        this.corners[0] = 0.0f;
        this.corners[1] = 0.0f;
        this.corners[2] = w;
        this.corners[3] = 0.0f;
        this.corners[4] = w;
        this.corners[5] = h;
        this.corners[6] = 0.0f;
        this.corners[7] = h;
        this.corners[8] = 0.0f;
        this.corners[8] = 0.0f;
    }

    @Override
    public final int getContentWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public final int getContentHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public final void drawContent(Canvas canvas, Paint paint) {
        canvas.drawBitmap(this.bitmap, this.matrix, paint);
    }

    @Override
    public final void release() {
        // Skips bitmaps that are already recycled; release is also reached from finalize.
        if (!this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
    }
}

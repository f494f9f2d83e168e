/*
 * HSV colour picker view with a hue and saturation wheel in the centre and a half ring around it,
 * whose left half shows the chosen colour and whose right half sets the value (brightness).
 * onSizeChanged derives the radii, the wheel bitmap, both ring paths and the gradient matrix from
 * the width, and onDraw reads all of them, so it depends on a size having been set first. Touches
 * write into colorHsv and call invalidate; onDraw then reads colorHsv to paint the preview, the
 * ring gradient, the wheel marker, the value line and the arrow. The HSV array is saved to and
 * restored from a Bundle.
 */
package com.norbefen.whiteboarddrawing.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {

    public Paint markerPaint;

    public Paint valueLinePaint;

    public Paint wheelPaint;

    public Paint valueSliderPaint;

    public Paint colorPreviewPaint;

    public Paint arrowPaint;

    public Path colorPreviewPath;

    public Path valueSliderPath;

    public Path arrowPath;

    /**
     * Bounds of the outer edge of the ring; it and innerRect are filled in onSizeChanged and
     * traced by both ring paths.
     */
    public RectF outerRect;

    public RectF innerRect;

    public RectF markerRect;

    /**
     * Rotated 270 degrees about the view centre in onSizeChanged, so the value-ring sweep gradient
     * starts at the top instead of the right.
     */
    public Matrix gradientMatrix;

    public Bitmap colorWheelBitmap;

    /**
     * Set in onSizeChanged together with arrowSize, colorWheelRadius and innerRadius; all four are
     * zero before the first size change.
     */
    public int outerRadius;

    public int arrowSize;

    public int colorWheelRadius;
    public int innerRadius;

    /**
     * Hue in degrees, then saturation and value in 0..1; the starting value {0, 0, 1} is white.
     */
    public float[] colorHsv = {0.0f, 0.0f, 1.0f};

    public ColorPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.markerPaint = new Paint();
        this.markerPaint.setStyle(Paint.Style.STROKE);
        this.markerPaint.setStrokeWidth(2.0f);
        this.markerPaint.setARGB(128, 0, 0, 0);
        this.valueLinePaint = new Paint();
        this.valueLinePaint.setStyle(Paint.Style.STROKE);
        this.valueLinePaint.setStrokeWidth(2.0f);
        this.arrowPaint = new Paint();
        this.wheelPaint = new Paint();
        this.wheelPaint.setAntiAlias(true);
        this.wheelPaint.setDither(true);
        this.valueSliderPaint = new Paint();
        this.valueSliderPaint.setAntiAlias(true);
        this.valueSliderPaint.setDither(true);
        this.colorPreviewPaint = new Paint();
        this.colorPreviewPaint.setAntiAlias(true);
        this.colorPreviewPath = new Path();
        this.valueSliderPath = new Path();
        this.arrowPath = new Path();
        this.outerRect = new RectF();
        this.innerRect = new RectF();
        this.markerRect = new RectF();
    }

    /**
     * Returns the colour from the latest touch, setColor call or restored state.
     */
    public int getColor() {
        return Color.HSVToColor(this.colorHsv);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        int width = getWidth() / 2;
        int height = getHeight() / 2;
        Bitmap bitmap = this.colorWheelBitmap;
        int radius = this.colorWheelRadius;
        // The wheel bitmap is drawn centred; its top-left corner sits one wheel radius up and left
        // of the view centre.
        canvas.drawBitmap(bitmap, width - radius, height - radius, (Paint) null);
        this.colorPreviewPaint.setColor(Color.HSVToColor(this.colorHsv));
        canvas.drawPath(this.colorPreviewPath, this.colorPreviewPaint);
        float[] hsv = this.colorHsv;
        // The ring shades from black through the current hue at full value to white.
        SweepGradient sweepGradient = new SweepGradient(width, height, new int[]{Color.BLACK, Color.HSVToColor(new float[]{hsv[0], hsv[1], 1.0f}), Color.WHITE}, (float[]) null);
        sweepGradient.setLocalMatrix(this.gradientMatrix);
        this.valueSliderPaint.setShader(sweepGradient);
        canvas.drawPath(this.valueSliderPath, this.valueSliderPaint);
        // Marker on the color wheel at the current hue and saturation
        double radians = (float) Math.toRadians(this.colorHsv[0]);
        // The negated cosine and sine undo the +180 degrees added in onTouchEvent. Example: hue
        // 180 at saturation 1 gives offsets (radius, 0), which is the right edge where a touch
        // yields hue 180.
        double markerOffsetX = (-Math.cos(radians)) * this.colorHsv[1] * this.colorWheelRadius;
        double markerOffsetY = (-Math.sin(radians)) * this.colorHsv[1] * this.colorWheelRadius;
        // The marker is 7.5% of the wheel radius across; with radius 116 it is 8.7 px wide, and
        // the casts below truncate its position to whole pixels.
        float markerSize = this.colorWheelRadius * 0.075f;
        float markerHalfSize = markerSize / 2.0f;
        float markerLeft = (int) ((int) markerOffsetX + width - markerHalfSize);
        float markerTop = (int) ((int) markerOffsetY + height - markerHalfSize);
        this.markerRect.set(markerLeft, markerTop, markerLeft + markerSize, markerSize + markerTop);
        canvas.drawOval(this.markerRect, this.markerPaint);
        // Grey that is the inverse of the current value, so the line is black on a bright ring
        // (value 1) and white on a dark one (value 0).
        this.valueLinePaint.setColor(Color.HSVToColor(new float[]{0.0f, 0.0f, 1.0f - this.colorHsv[2]}));
        // Line across the value ring at the current brightness
        double valueAngle = (this.colorHsv[2] - 0.5f) * Math.PI;
        float cos = (float) Math.cos(valueAngle);
        float sin = (float) Math.sin(valueAngle);
        float lineStart = this.innerRadius;
        float lineEnd = this.outerRadius;
        canvas.drawLine((lineStart * cos) + width, (lineStart * sin) + height, width + (cos * lineEnd), height + (sin * lineEnd), this.valueLinePaint);
        // arrowSize is width*4/100 in integer division, so it is positive, and the arrow is drawn,
        // only when the width is at least 25 px.
        if (this.arrowSize > 0) {
            // Arrow pointing at the value line from outside the ring
            double arrowAngle = (this.colorHsv[2] - 0.5f) * Math.PI;
            double leftAngle = arrowAngle + 0.032724923474893676d;
            double rightAngle = arrowAngle - 0.032724923474893676d;
            // The tip sits on the outer radius at the value angle; the two base corners lie
            // arrowSize further out, rotated by a small fixed angle to either side.
            double tipX = Math.cos(arrowAngle) * this.outerRadius;
            double tipY = Math.sin(arrowAngle) * this.outerRadius;
            double leftX = Math.cos(leftAngle) * (this.outerRadius + this.arrowSize);
            double leftY = Math.sin(leftAngle) * (this.outerRadius + this.arrowSize);
            double rightX = Math.cos(rightAngle) * (this.outerRadius + this.arrowSize);
            double rightY = Math.sin(rightAngle) * (this.outerRadius + this.arrowSize);
            this.arrowPath.reset();
            this.arrowPath.moveTo((getWidth() / 2) + ((float) tipX), (getHeight() / 2) + ((float) tipY));
            this.arrowPath.lineTo((getWidth() / 2) + ((float) leftX), (getHeight() / 2) + ((float) leftY));
            this.arrowPath.lineTo((getWidth() / 2) + ((float) rightX), (getHeight() / 2) + ((float) rightY));
            this.arrowPath.lineTo((getWidth() / 2) + ((float) tipX), (getHeight() / 2) + ((float) tipY));
            // The path is filled with the current colour, then stroked in black with round joins
            // for an outline.
            this.arrowPaint.setColor(Color.HSVToColor(this.colorHsv));
            this.arrowPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(this.arrowPath, this.arrowPaint);
            this.arrowPaint.setStyle(Paint.Style.STROKE);
            this.arrowPaint.setStrokeJoin(Paint.Join.ROUND);
            this.arrowPaint.setColor(Color.BLACK);
            canvas.drawPath(this.arrowPath, this.arrowPaint);
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the two offered sizes is used for both sides, keeping the view square;
        // onSizeChanged derives every radius from the width alone.
        int min = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(min, min);
    }

    @Override // android.view.View
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            // Replaces the HSV array with the saved one, then passes the wrapped superclass state
            // on under its own key.
            this.colorHsv = bundle.getFloatArray("color");
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            return;
        }
        // Any state that is not a Bundle is passed unchanged to the superclass.
        super.onRestoreInstanceState(parcelable);
    }

    @Override // android.view.View
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("color", this.colorHsv);
        // The superclass state is nested under "super" so onRestoreInstanceState can unwrap it.
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    @Override // android.view.View
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        int centerX = width / 2;
        int centerY = height / 2;
        // Example with width 400: gap 20, margin 8, arrow 16 and ring 40 give outer radius 200 − 8
        // − 16 = 176, inner radius 136 and wheel radius 116, so the wheel bitmap is 232 px square.
        int wheelGap = (width * 5) / 100;
        int margin = (width * 2) / 100;
        this.arrowSize = (width * 4) / 100;
        int ringWidth = (width * 10) / 100;
        this.outerRadius = (centerX - margin) - this.arrowSize;
        int outer = this.outerRadius;
        this.innerRadius = outer - ringWidth;
        this.colorWheelRadius = this.innerRadius - wheelGap;
        this.outerRect.set(centerX - outer, centerY - outer, centerX + outer, outer + centerY);
        this.innerRect.set(centerX - this.innerRadius, centerY - this.innerRadius, centerX + this.innerRadius, this.innerRadius + centerY);
        int bitmapSize = this.colorWheelRadius * 2;
        Bitmap createBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        int[] hueColors = new int[13];
        float[] hsv = {0.0f, 1.0f, 1.0f};
        for (int index = 0; index < 13; index++) {
            // Thirteen hue stops 30 degrees apart, starting at hue 180 at angle 0 (the right
            // side); index 12 gives 540 % 360 = 180.
            hsv[0] = (index * 30 + 180) % 360;
            hueColors[index] = Color.HSVToColor(hsv);
        }
        // The last stop is made equal to the first so the sweep closes without a seam at angle 0.
        hueColors[12] = hueColors[0];
        int half = bitmapSize / 2;
        Paint paint = this.wheelPaint;
        SweepGradient sweepGradient = new SweepGradient(half, half, hueColors, (float[]) null);
        float wheelCenter = half;
        // Over the hue sweep, a radial gradient from white at the centre to the edge colour is
        // drawn on top, so saturation rises from the centre outward.
        paint.setShader(new ComposeShader(sweepGradient, new RadialGradient(wheelCenter, wheelCenter, this.colorWheelRadius, Color.WHITE, 16777215, Shader.TileMode.CLAMP), PorterDuff.Mode.SRC_OVER));
        new Canvas(createBitmap).drawCircle(wheelCenter, wheelCenter, this.colorWheelRadius, this.wheelPaint);
        this.colorWheelBitmap = createBitmap;
        this.gradientMatrix = new Matrix();
        this.gradientMatrix.preRotate(270.0f, centerX, centerY);
        // The preview path traces the left half of the ring and the slider path the right half.
        // Both are emptied first, so a new size does not add to the arcs of the old one.
        this.colorPreviewPath.reset();
        this.valueSliderPath.reset();
        this.colorPreviewPath.arcTo(this.outerRect, 270.0f, -180.0f);
        this.colorPreviewPath.arcTo(this.innerRect, 90.0f, 180.0f);
        this.valueSliderPath.arcTo(this.outerRect, 270.0f, 180.0f);
        this.valueSliderPath.arcTo(this.innerRect, 90.0f, -180.0f);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Consuming the down event is what lets move events follow.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int touchX = (int) motionEvent.getX();
            int x = touchX - (getWidth() / 2);
            int y = ((int) motionEvent.getY()) - (getHeight() / 2);
            double sqrt = Math.sqrt((y * y) + (x * x));
            // Inside the wheel, the angle gives the hue and the distance gives the saturation.
            // Example: a touch left of centre gives atan2 π, so hue 180 + 180 = 360; half the
            // radius out gives saturation 0.5.
            if (sqrt <= this.colorWheelRadius) {
                this.colorHsv[0] = (float) (Math.toDegrees(Math.atan2(y, x)) + 180.0d);
                float[] hsv = this.colorHsv;
                hsv[1] = Math.max(0.0f, Math.min(1.0f, (float) (sqrt / this.colorWheelRadius)));
                invalidate();
            } else if (touchX >= (getWidth() / 2) && sqrt >= this.innerRadius) {
                float[] hsv = this.colorHsv;
                double angle = Math.atan2(y, x);
                // Example: a touch straight right gives angle 0 and value 0.5; straight down gives
                // π/2 and value 1. The clamp keeps the result in 0..1.
                hsv[2] = (float) Math.max(0.0d, Math.min(1.0d, (angle / Math.PI) + 0.5d));
                invalidate();
            }
            // DOWN and MOVE are consumed even when they land in neither area.
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setColor(int color) {
        // Converts into the existing array in place; no redraw is requested here.
        Color.colorToHSV(color, this.colorHsv);
    }
}

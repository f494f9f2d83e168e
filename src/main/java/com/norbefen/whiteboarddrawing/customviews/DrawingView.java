/*
 * A custom View for freehand drawing with bitmap stickers layered among the strokes. Touches
 * extend a live Path; on finger-up that Path is stored in drawItems and replaced by a fresh one.
 * Each Path's colour, width and shader are kept in three maps keyed by the Path object, and onDraw
 * reads them back to replay every stroke through the one shared Paint. Stickers share drawItems
 * with the paths, so both draw in insertion order, while entities holds the same stickers for tap
 * hit testing and selection. A gesture detector selects stickers on tap and locks drawing on long
 * press, and a scale detector resizes the selected sticker's crop area.
 */
package com.norbefen.whiteboarddrawing.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.norbefen.whiteboarddrawing.R;

import helper.ScreenHelper;
import crop.CropArea;
import app.overlay.BitmapItem;
import app.overlay.TransformItem;

import java.util.ArrayList;
import java.util.HashMap;

public class DrawingView extends View  {

    /**
     * Holds boxed Integer colours; onDraw unboxes the entry of every Path in drawItems, so each
     * stored Path needs one.
     */
    public final HashMap pathColors = new HashMap<>();

    /**
     * Holds boxed Float widths, under the same rule as pathColors.
     */
    public final HashMap pathWidths = new HashMap<>();

    /**
     * The pattern shader of each Path drawn with one; a Path without an entry is drawn plain.
     */
    public final HashMap pathShaders = new HashMap<>();

    // drawing path
    public Path currentPath;
    // color
    public int strokeColor;
    // pattern of the live path and the next ones, null for a plain colour
    public Shader strokeShader;

    /**
     * brushSize stays 0 until setBrushSize is called; lastX and lastY are the last touch point
     * accepted as a path point.
     */
    public float brushSize,lastX,lastY;

    // drawing and canvas paint
    public Paint paint;
    public Canvas cacheCanvas;

    public DrawingView(Context context, AttributeSet attrs){
        super(context, attrs);
        setupDrawing(context);
    }


    /**
     * Shared by the constructor and reset: builds a new live Path and Paint, so no shader
     * survives, and registers that Path in drawItems with red and width 12 entries.
     */
    private void setupDrawing(Context context) {

        currentPath = new Path();
        paint = new Paint();
        cacheCanvas  = new Canvas();


        paint.setColor(Color.RED);
        paint.setStrokeWidth(12);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);


        drawItems.add(currentPath);
        pathColors.put(currentPath, Color.RED);
        pathWidths.put(currentPath, 12f);

        // Both detectors are created here, so reset replaces them along with the paint.
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

            ViewConfiguration configuration = ViewConfiguration.get(context);
            configuration.getScaledEdgeSlop();
            new ScreenHelper(context);


            final GestureDetector.OnGestureListener gestureListener = new GestureListener();
            gestureDetector = new GestureDetector(context, gestureListener, null);

    }

    /**
     * Runs ahead of the drawing switch in onTouchEvent, so the lock it sets already applies to the
     * event that triggered it.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            touchLocked = false;
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            // A long press always locks drawing. It also raises the selected sticker to the end of
            // entities when the press lands on that sticker, so later taps find it first.
            if (e != null) {
                PointF touchPoint = new PointF(e.getX(), e.getY());
                if (selectedSticker != null && selectedSticker.containsPoint(touchPoint)) {
                    // move the selected sticker to the end of the list
                    TransformItem sticker = selectedSticker;
                    if (entities.remove(sticker)) {
                        entities.add(sticker);
                        invalidate();
                    }
                }
                touchLocked = true;
                return;
            }
            touchLocked = false;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            if (e != null) {
                PointF touchPoint = new PointF(e.getX(), e.getY());
                // topmost sticker under the touch point, if any
                TransformItem touchedSticker = null;
                for (int i = entities.size() - 1; i >= 0; i--) {
                    if (entities.get(i).containsPoint(touchPoint)) {
                        touchedSticker = entities.get(i);
                        break;
                    }
                }
                if (selectedSticker != null) {
                    selectedSticker.selected = false;
                }
                if (touchedSticker != null) {
                    touchedSticker.selected = true;
                }
                // A tap on empty space leaves touchedSticker null, which clears the selection.
                selectedSticker = touchedSticker;
                invalidate();
                return true;
            }
            touchLocked = false;
            return true;
        }
    }

    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    /**
     * A pinch adds (factor − 1) to the selected sticker's crop scale, for example 1.0 with factor
     * 1.1 gives 1.1. A step that would leave the 0.06..4 range is dropped whole, not clamped, and
     * with no selection the gesture is ignored.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            if (selectedSticker == null) {
                return true;
            }

            CropArea crop = selectedSticker.owner;

            float newScale = crop.scale + (detector.getScaleFactor()-1.0F);
            if (!(newScale < 0.06F) && !(newScale > 4F )) {
                crop.scale = newScale;
            }
            invalidate();

            return true;
        }
    }



    /**
     * Paint colour returns to red and width to 12 and any pattern is dropped, but strokeColor and
     * brushSize keep their old values for later strokes.
     */
    public final void reset(Context context) {
        drawItems.clear();
        redoPaths.clear();
        entities.clear();
        selectedSticker = null;
        pathColors.clear();
        pathWidths.clear();
        pathShaders.clear();
        // setupDrawing only gives the new Paint no shader, and onDraw reapplies strokeShader to
        // the live path, so a pattern would return without this line.
        strokeShader = null;
        setupDrawing(context);
        invalidate();
    }
    public void setBrushSize(float inputSize) {
        brushSize = inputSize;
        paint.setStrokeWidth(brushSize);
        // Only the live path's width entry changes; finished paths keep the width they were drawn
        // with.
        pathWidths.put(currentPath, brushSize);
        invalidate();
    }
    public void setColor(String newColor) {


        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name and throws
        // IllegalArgumentException otherwise. Neither setColor touches strokeShader, so a pattern
        // set by setColorNew keeps being drawn.
        strokeColor = Color.parseColor(newColor);
        paint.setColor(strokeColor);
        pathColors.put(currentPath, strokeColor);
    }


    public final void setColor(int strokeColor) {
        this.strokeColor = strokeColor;
        paint.setColor(this.strokeColor);
        pathColors.put(currentPath, this.strokeColor);

    }




    /**
     * Holds finished Paths and stickers in draw order; onDraw casts anything that is not a Path to
     * TransformItem.
     */
    public final ArrayList<Object> drawItems = new ArrayList<>();


    /**
     * Emptied on each touch-down and on reset.
     */
    public final ArrayList<Object> redoPaths = new ArrayList<>();




    /**
     * A string starting with "#" is a colour. Any other string is a drawable name in the app
     * package, tiled as a shader. The shader is kept for the current path and the next ones until
     * a "#" colour clears it; paths drawn before keep their own.
     */
    public void setColorNew(String newColor) {
        if (newColor.startsWith("#")) {
            int parsedColor = Color.parseColor(newColor); // we have a hex value
            strokeColor = parsedColor;
            paint.setColor(parsedColor);
            paint.setShader(null);
            pathColors.put(currentPath, parsedColor);
        } else { // we've got an embossed pattern
            // The drawable is looked up by name in a fixed package and tiled in both directions.
            Bitmap tile = BitmapFactory.decodeResource(
                    getResources(),
                    getResources().getIdentifier(newColor, "drawable", "com.norbefen.whiteboarddrawing"));
            Shader shader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            // With a shader set, Paint takes its colours from the bitmap and uses only the alpha
            // of this opaque white.
            paint.setColor(Color.WHITE);
            pathColors.put(currentPath, Color.WHITE);
            paint.setShader(shader);
        }
        // Both branches end here: the colour branch has already cleared the shader, so this stores
        // null, and the pattern branch stores the new BitmapShader.
        strokeShader = paint.getShader();
        pathShaders.put(currentPath, strokeShader);
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();

        if (scaleDetector!=null)
            scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);


        if (!touchLocked) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    redoPaths.clear();
                    currentPath.moveTo(eventX, eventY);
                    lastX = eventX;
                    lastY = eventY;
                    invalidate();
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    // Moves under 4 px on both axes are skipped without moving lastX/lastY, so
                    // small motions add up. From 100 to 103 with dy 2 adds nothing, and a later
                    // reading of 104 adds a segment.
                    float dx = Math.abs(eventX - lastX);
                    float dy = Math.abs(eventY - lastY);
                    if (dx >= 4 || dy >= 4) {

                        // The previous point is the control point and the midpoint is the end,
                        // which gives a smoothed curve that stops half a step behind the finger.
                        currentPath.quadTo(lastX, lastY, (eventX + lastX) / 2, (eventY + lastY) / 2);
                        lastX = eventX;
                        lastY = eventY;
                    }
                    invalidate();
                } break;
                // lineTo closes the gap from the last midpoint to lastX/lastY; for a tap with no
                // moves the segment has zero length. The new Path gets entries in all three maps
                // from the current settings, which onDraw needs once it is stored.
                case MotionEvent.ACTION_UP: {
                    // draw a new line
                    // forces it to always draw a line.
                    currentPath.lineTo(lastX, lastY);
                    // do the drawing
                    cacheCanvas.drawPath(currentPath, paint);
                    // keep the finished path
                    drawItems.add(currentPath);
                    // create a new path.
                    currentPath = new Path();
                    // add the important properties to maps.
                    pathColors.put(currentPath,strokeColor);
                    pathWidths.put(currentPath,brushSize);
                    pathShaders.put(currentPath,strokeShader);
                    invalidate();
                    break;
                }
            }
        }

        return true;
    }

    /**
     * Stickers in hit-test order; onSingleTapUp scans from the end, so later entries win.
     */
    public final ArrayList<TransformItem> entities = new ArrayList<>();

    /**
     * The view sets selected to true only on this sticker, clearing the flag on the previous one
     * in both onSingleTapUp and addEntity.
     */
    public TransformItem selectedSticker;

    // while true, touches do not draw
    public boolean touchLocked = false;

    public TransformItem getSelectedEntity() {
        return selectedSticker;
    }



    @Override
    public final void onDraw(Canvas canvas) {
        // draw every stored path and sticker.
        for (Object item : drawItems) {
            // The shared Paint is reloaded from the maps before each stored path, because the
            // previous path or the live stroke may have left a different colour, width or shader
            // on it.
            if (item instanceof Path) {
                Path pathInstance = (Path) item;
                paint.setColor(((Integer)pathColors.get(pathInstance)).intValue());
                paint.setStrokeWidth(((Float)pathWidths.get(pathInstance)).floatValue());
                paint.setShader((Shader) pathShaders.get(pathInstance));
                canvas.drawPath((Path) item,paint);
            }else{
                TransformItem sticker = (TransformItem) item;
                // Stickers in drawItems are drawn with a null paint, which keeps them in their
                // stacking position among the strokes.
                sticker.draw(canvas, null);
          }
        }
        // The live path is drawn last, on top, with the current width, colour and pattern rather
        // than its map entries.
        paint.setStrokeWidth(brushSize);
        paint.setColor(strokeColor);
        paint.setShader(strokeShader);
        canvas.drawPath(currentPath,paint);


    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // dispatchDraw runs after onDraw, so the selected sticker is drawn again above every path,
        // this time with the shared paint.
        super.dispatchDraw(canvas);
        TransformItem selectedSticker = this.selectedSticker;
        if (selectedSticker != null) {
            selectedSticker.draw(canvas, paint);
        }
    }
    /**
     * Add new sticker to {@link DrawingView#entities} and make it selected.
     *
     * @param sticker sticker to be added
     */
    public final void addEntity(BitmapItem sticker) {

        // The outline paint uses the stroke_size dimension and a gray colour; if the colour lookup
        // throws, it keeps Paint's default black.
        int strokeSize = getResources().getDimensionPixelSize(R.dimen.stroke_size);

        Paint outlinePaint = new Paint();

        outlinePaint.setStrokeWidth(strokeSize);
        outlinePaint.setAntiAlias(true);
        try {
            outlinePaint.setColor(ContextCompat.getColor(getContext(), R.color.lighter_gray));
        } catch (Exception ignore) {
        }
        sticker.paint = outlinePaint;

        float width = sticker.canvasWidth;
        float height = sticker.canvasHeight;

        PointF to = new PointF(width * 0.5f, height * 0.5f);
        CropArea cropToMove = sticker.owner;

        // shift the sticker so that its centre lands on the canvas centre
        float centerX = sticker.getContentWidth() * sticker.baseScale * 0.5f + cropToMove.x * width;
        float centerY = sticker.getContentHeight() * sticker.baseScale * 0.5f + cropToMove.y * height;
        PointF compositeScreenCenter = new PointF(centerX, centerY);

        float dx = (to.x - compositeScreenCenter.x) * 1.0f / width;
        float dy = (to.y - compositeScreenCenter.y) * 1.0f / height;

        cropToMove.x += dx;
        cropToMove.y += dy;
        // The centring above uses baseScale and not crop.scale, which this line then sets to 0.4
        // regardless of its old value.
        cropToMove.scale = 0.4f;

        entities.add(sticker);
        // Adding the sticker to drawItems as well places it above every stroke drawn so far and
        // below every later one.
        drawItems.add(sticker);

        if (selectedSticker != null) {
            selectedSticker.selected = false;
        }
        sticker.selected = true;
        selectedSticker = sticker;

        invalidate();

    }

    public interface MotionViewCallback {
    }
    public void setMotionViewCallback(MotionViewCallback callback) {
    }
}

// Stand-in for the sticker library's view: draws stickers over its children, lets a touch move the
// touched sticker and work the corner icons of the handled one, and leaves other touches to the
// views beneath.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /** Listener for sticker operations; it is told nothing. */
    public interface OnStickerOperationListener {
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ICON = 2;

    /** The stickers, drawn in list order. */
    public final List<Sticker> stickers = new ArrayList<>();
    /** The handled sticker, framed and given the icons; null when none. */
    public Sticker handlingSticker;

    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private OnStickerOperationListener operationListener;
    private int mode = NONE;
    private float downX;
    private float downY;
    private float midX;
    private float midY;
    private final Matrix downMatrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 15 * density;
        borderPaint.setColor(0xFF9E9E9E);
        borderPaint.setStrokeWidth(2 * density);
        iconPaint.setColor(0xFF424242);
    }

    /** Adds the sticker centred (shrunk to half the view when larger) and makes it the handled one. */
    public void addSticker(Sticker sticker) {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            float fit = Math.min(width / (float) sticker.getWidth(), height / (float) sticker.getHeight());
            float scale = Math.min(1f, fit / 2f);
            sticker.matrix.reset();
            sticker.matrix.postTranslate((width - sticker.getWidth()) / 2f, (height - sticker.getHeight()) / 2f);
            sticker.matrix.postScale(scale, scale, width / 2f, height / 2f);
        }
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    /** Puts the sticker in the handled one's place, keeping that place, and redraws. */
    public void replace(Sticker sticker) {
        if (handlingSticker != null && sticker != handlingSticker) {
            sticker.matrix.set(handlingSticker.matrix);
            sticker.flipped = handlingSticker.flipped;
            stickers.set(stickers.indexOf(handlingSticker), sticker);
            handlingSticker = sticker;
        }
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.operationListener = listener;
    }

    public void removeCurrentSticker() {
        if (handlingSticker != null) {
            stickers.remove(handlingSticker);
            handlingSticker = null;
            invalidate();
        }
    }

    public void flipCurrentSticker() {
        if (handlingSticker != null) {
            handlingSticker.flipped = !handlingSticker.flipped;
            invalidate();
        }
    }

    /** Scales the handled sticker about its centre by how far the touch moved from it since going down. */
    public void zoomCurrentSticker(MotionEvent event) {
        float downDistance = (float) Math.hypot(downX - midX, downY - midY);
        if (handlingSticker != null && downDistance > 0) {
            float scale = (float) Math.hypot(event.getX() - midX, event.getY() - midY) / downDistance;
            handlingSticker.matrix.set(downMatrix);
            handlingSticker.matrix.postScale(scale, scale, midX, midY);
            constrain(handlingSticker);
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && !locked) {
            float[] c = handlingSticker.corners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                float x = c[2 * icon.position];
                float y = c[2 * icon.position + 1];
                canvas.drawCircle(x, y, iconRadius, iconPaint);
                icon.drawable.setBounds((int) (x - iconRadius), (int) (y - iconRadius),
                        (int) (x + iconRadius), (int) (y + iconRadius));
                icon.drawable.draw(canvas);
            }
        }
    }

    /** Takes a touch going down on a sticker or icon from the children; leaves any other to them. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN && touchDown(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Already taken in onInterceptTouchEvent, or reaching here untaken from the children.
                return mode != NONE || touchDown(event);
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG && handlingSticker != null) {
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    constrain(handlingSticker);
                    invalidate();
                } else if (mode == ICON) {
                    currentIcon.iconEvent.onActionMove(this, event);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    currentIcon.iconEvent.onActionUp(this, event);
                }
                mode = NONE;
                currentIcon = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                currentIcon = null;
                return true;
            default:
                return true;
        }
    }

    /** Starts a gesture on an icon of the handled sticker or on the topmost sticker hit; false if none. */
    private boolean touchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        currentIcon = findIcon(downX, downY);
        if (currentIcon != null) {
            mode = ICON;
        } else {
            handlingSticker = findSticker(downX, downY);
            invalidate();
            if (handlingSticker == null) {
                return false;
            }
            mode = DRAG;
        }
        if (handlingSticker != null) {
            float[] c = handlingSticker.corners();
            midX = (c[0] + c[6]) / 2;
            midY = (c[1] + c[7]) / 2;
            downMatrix.set(handlingSticker.matrix);
        }
        if (currentIcon != null) {
            currentIcon.iconEvent.onActionDown(this, event);
        }
        return true;
    }

    /** The icon of the handled sticker nearest the point, within the icon radius. */
    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        float[] c = handlingSticker.corners();
        BitmapStickerIcon nearest = null;
        double nearestDistance = iconRadius;
        for (BitmapStickerIcon icon : icons) {
            double distance = Math.hypot(c[2 * icon.position] - x, c[2 * icon.position + 1] - y);
            if (distance <= nearestDistance) {
                nearest = icon;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** When constrained, moves the sticker back inside the view. */
    private void constrain(Sticker sticker) {
        if (!constrained) {
            return;
        }
        RectF bounds = sticker.bounds();
        float dx = 0;
        float dy = 0;
        if (bounds.right > getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.left + dx < 0) {
            dx = -bounds.left;
        }
        if (bounds.bottom > getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        if (bounds.top + dy < 0) {
            dy = -bounds.top;
        }
        sticker.matrix.postTranslate(dx, dy);
    }
}

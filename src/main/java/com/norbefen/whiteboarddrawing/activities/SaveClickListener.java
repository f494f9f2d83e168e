package com.norbefen.whiteboarddrawing.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

/**
 * Save button: captures the drawing frame (strokes, pictures and stickers) into cachedBitmap,
 * writes it as Pictures/Paint/<current time in ms>.png and opens the viewer on it. When the
 * capture or the write fails, a toast is shown and the screen stays.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final PaintPortraitActivity activity;

    public SaveClickListener(PaintPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bitmap bitmap = PaintPortraitActivity.captureLayout(activity.textStickerPanelFrame);
        activity.cachedBitmap = bitmap;
        try {
            if (bitmap == null) {
                throw new IllegalStateException("capture failed");
            }
            activity.saveBitmap(String.valueOf(System.currentTimeMillis()), bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Could not save the drawing", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.showSavedDrawing();
    }
}

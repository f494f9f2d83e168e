package com.norbefen.whiteboarddrawing.activities;

import android.content.Intent;
import android.graphics.Bitmap;

import com.norbefen.whiteboarddrawing.customviews.DrawingView;

import app.overlay.BitmapItem;
import crop.CropArea;

/**
 * Adds the camera's photo (request 3333, the Bitmap in the "data" extra) to the canvas as an item,
 * the way the 3334 branch adds a picked image. Posted on drawingView so its size is known.
 */
public final class CameraResultRunnable implements Runnable {
    public final Intent intent;

    public CameraResultRunnable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void run() {
        try {
            DrawingView drawingView = PaintPortraitActivity.drawingView;
            drawingView.addEntity(new BitmapItem(new CropArea(), (Bitmap) intent.getExtras().get("data"), drawingView.getWidth(), drawingView.getHeight()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

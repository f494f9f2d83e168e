package com.norbefen.whiteboarddrawing.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the saved drawing once the media scanner has indexed it.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("PaintPortraitActivity", "Scanned " + path + " -> " + uri);
    }
}

package com.norbefen.whiteboarddrawing.activities;

import app.dialog.color.ColorChooserDialog;

/**
 * Receiver of the background the colour chooser picks; activity is the paint screen whose strokeColor
 * and graphBackground the dialog sets.
 */
public final class BackgroundColorTarget implements ColorChooserDialog.ColorTarget {
    public final PaintPortraitActivity activity;

    public BackgroundColorTarget(PaintPortraitActivity activity) {
        this.activity = activity;
    }
}

package com.norbefen.whiteboarddrawing.activities;

import app.dialog.color.ColorChooserDialog;

/**
 * Receiver of the background the colour chooser picks; this$0 is the activity whose strokeColor
 * and graphBackground the dialog sets.
 */
public final class PaintPortraitActivity$BackgroundColorTarget implements ColorChooserDialog.ColorTarget {
    public final PaintPortraitActivity this$0;

    public PaintPortraitActivity$BackgroundColorTarget(PaintPortraitActivity activity) {
        this.this$0 = activity;
    }
}

package com.norbefen.whiteboarddrawing.activities;

import android.view.View;

/**
 * Swatch button of the stroke-and-colour panel: hands the button's tag, a "#RRGGBB" colour or a
 * drawable name such as "graph", to the canvas.
 */
public final class SwatchClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        PaintPortraitActivity.drawingView.setColorNew((String) v.getTag());
    }
}

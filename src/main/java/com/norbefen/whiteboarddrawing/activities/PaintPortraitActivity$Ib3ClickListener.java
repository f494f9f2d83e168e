package com.norbefen.whiteboarddrawing.activities;

/**
 * Swatch button ib3: hands its tag to the canvas, as the first swatch does.
 */
public final class PaintPortraitActivity$Ib3ClickListener extends PaintPortraitActivity$Ib1ClickListener {
}

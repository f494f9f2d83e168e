package com.norbefen.whiteboarddrawing.activities;

/**
 * Swatch button ib2: hands its tag to the canvas, as the first swatch does.
 */
public final class PaintPortraitActivity$Ib2ClickListener extends PaintPortraitActivity$Ib1ClickListener {
}

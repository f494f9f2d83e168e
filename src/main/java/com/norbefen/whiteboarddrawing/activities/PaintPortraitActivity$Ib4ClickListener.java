package com.norbefen.whiteboarddrawing.activities;

/**
 * Swatch button ib4: hands its tag to the canvas, as the first swatch does.
 */
public final class PaintPortraitActivity$Ib4ClickListener extends PaintPortraitActivity$Ib1ClickListener {
}

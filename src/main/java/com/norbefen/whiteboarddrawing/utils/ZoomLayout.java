package com.norbefen.whiteboarddrawing.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame around the canvas and its sticker overlay; saving captures it to a bitmap.
 */
public class ZoomLayout extends FrameLayout {
    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

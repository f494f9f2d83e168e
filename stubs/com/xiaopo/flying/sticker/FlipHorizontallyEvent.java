// Stand-in for the sticker library's flip-icon event: mirrors the handled sticker horizontally.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }
}

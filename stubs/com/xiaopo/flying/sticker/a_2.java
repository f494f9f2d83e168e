// Stand-in for the sticker library's zoom-icon event: scales the handled sticker with the drag.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class a_2 implements f7.d_2 {
    @Override
    public void a(StickerView view, MotionEvent event) {
    }

    @Override
    public void b(StickerView view, MotionEvent event) {
    }

    @Override
    public void d(StickerView view, MotionEvent event) {
        view.zoomCurrentSticker(event);
    }
}

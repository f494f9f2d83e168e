// Stand-in for the sticker library's icon event: the touch phases on a control icon.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    /** The touch went down on the icon. */
    void onActionDown(StickerView view, MotionEvent event);

    /** The touch was lifted. */
    void onActionUp(StickerView view, MotionEvent event);

    /** The touch moved. */
    void onActionMove(StickerView view, MotionEvent event);
}

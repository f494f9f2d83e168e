// Stand-in for the sticker library's control icon: a drawable at one corner of the handled sticker.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public final Drawable drawable;
    /** The corner: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
    public final int position;
    /** Runs when the icon is touched. */
    public StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }
}

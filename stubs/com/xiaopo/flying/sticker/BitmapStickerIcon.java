// Stand-in for the sticker library's control icon: a drawable at one corner of the handled sticker.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTOM = 3; // spelt as in the library

    public final Drawable drawable;
    /** The corner: LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM or RIGHT_BOTOM. */
    public final int position;
    /** Runs when the icon is touched. */
    public StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }
}

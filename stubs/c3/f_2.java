// Stand-in for the mobile ads SDK's banner size (no network, no creatives).
package c3;

import android.content.Context;

/**
 * A banner size in dp.
 */
public class f_2 {
    public final int width;
    public final int height;

    f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The banner for a given width in dp: the full width, with the height of the standard banner that
     * fits it (50 dp below 468 dp, 60 dp below 728 dp, else 90 dp).
     */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp, widthDp < 468 ? 50 : widthDp < 728 ? 60 : 90);
    }
}

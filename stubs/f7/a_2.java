// Stand-in for the sticker library's control icon: a drawable at one corner of the handled sticker.
package f7;

import android.graphics.drawable.Drawable;

public class a_2 {
    public final Drawable drawable;
    /** The corner: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
    public final int position;
    /** Runs when the icon is touched. */
    public d_2 s;

    public a_2(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }
}

// Stand-in for the sticker library's drawable sticker: shows a Drawable at its natural size.
package f7;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class b_2 extends c_2 {
    private Drawable drawable;

    public b_2(Drawable drawable) {
        this.drawable = drawable;
        this.width = drawable.getIntrinsicWidth();
        this.height = drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
    }

    @Override
    public void k() {
        drawable = null;
    }
}

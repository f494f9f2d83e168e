// Stand-in for the sticker library's icon event: the touch phases on a control icon.
package f7;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface d_2 {
    /** The touch went down on the icon. */
    void a(StickerView view, MotionEvent event);

    /** The touch was lifted. */
    void b(StickerView view, MotionEvent event);

    /** The touch moved. */
    void d(StickerView view, MotionEvent event);
}

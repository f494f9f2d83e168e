// Stand-in for the sticker library's flip-icon event: mirrors the handled sticker horizontally.
package h4;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class f_2 implements f7.d_2 {
    @Override
    public void a(StickerView view, MotionEvent event) {
    }

    @Override
    public void b(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }

    @Override
    public void d(StickerView view, MotionEvent event) {
    }
}

// Stand-in for the sticker library's delete-icon event: removes the handled sticker.
package a3;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class c_2 implements f7.d_2 {
    @Override
    public void a(StickerView view, MotionEvent event) {
    }

    @Override
    public void b(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }

    @Override
    public void d(StickerView view, MotionEvent event) {
    }
}

/*
 * Reacts to the gradient panel's start color bar: each color change reruns resizeText on the text
 * sticker selected in PaintPortraitActivity and passes it to stickerView.replace. When nothing is
 * selected, it shows a toast through the fragment's activity.
 */
package app.editor;

import android.widget.Toast;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;

import com.xiaopo.flying.sticker.TextSticker;

public final class GradientColorListener1 implements ColorSeekBar.OnColorChangeListener {
    public final GradientFragment fragment;

    public GradientColorListener1(GradientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorChangeListener() {
        TextSticker sticker = PaintPortraitActivity.selectedSticker;
        if (sticker != null) {
            sticker.resizeText();

            PaintPortraitActivity.selectedSticker=sticker;
            PaintPortraitActivity.stickerView.replace(PaintPortraitActivity.selectedSticker);
        } else {
            Toast.makeText(fragment.getActivity(),"Please select text...",Toast.LENGTH_SHORT).show();
        }
    }
}

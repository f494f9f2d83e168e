package app.editor;

import android.widget.Toast;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;

import com.xiaopo.flying.sticker.TextSticker;

public final class TextColorListener implements ColorSeekBar.OnColorChangeListener {
    public final BorderFragment fragment;

    public TextColorListener(BorderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on each color change: reruns resizeText() on the selected sticker and passes it to
     * stickerView.replace; with no selection, shows a toast.
     */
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

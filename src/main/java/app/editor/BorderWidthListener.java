/*
 * Reacts to the border width seek bar by rerunning resizeText on the text sticker selected in
 * PaintPortraitActivity and handing it to stickerView.replace. A toast appears only when a drag
 * ends with no sticker selected; progress changes without a selection do nothing.
 */
package app.editor;

import android.widget.SeekBar;
import android.widget.Toast;

import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;

import com.xiaopo.flying.sticker.TextSticker;

public final class BorderWidthListener implements SeekBar.OnSeekBarChangeListener {
    public final BorderFragment fragment;

    public BorderWidthListener(BorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextSticker sticker = PaintPortraitActivity.selectedSticker;
        if (sticker != null) {
            sticker.resizeText();

            // Writing the same sticker back keeps selectedSticker pointing at the instance passed
            // to replace.
            PaintPortraitActivity.selectedSticker=sticker;
            PaintPortraitActivity.stickerView.replace(PaintPortraitActivity.selectedSticker);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        if (PaintPortraitActivity.selectedSticker == null) {
            Toast.makeText(fragment.getActivity(),"Please select text...",Toast.LENGTH_SHORT).show();
        }
    }
}

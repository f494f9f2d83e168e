/*
 * Tracks the opacity seek bar: each progress change is stored on the fragment's progress field,
 * then resizeText is rerun on the selected text sticker and the sticker goes to
 * stickerView.replace. Releasing the bar with no sticker selected shows a toast.
 */
package app.editor;

import android.widget.SeekBar;
import android.widget.Toast;

import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;

import com.xiaopo.flying.sticker.TextSticker;

public final class OpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final OpacityFragment fragment;

    public OpacityListener(OpacityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value is stored before the selection check, so it is kept even while no sticker is
        // selected.
        fragment.progress = progress;
        TextSticker sticker = PaintPortraitActivity.selectedSticker;
        if (sticker != null) {
            sticker.resizeText();

            PaintPortraitActivity.selectedSticker=sticker;
            PaintPortraitActivity.stickerView.replace(PaintPortraitActivity.selectedSticker);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        if (PaintPortraitActivity.selectedSticker == null) {
            Toast.makeText(fragment.getActivity(),"Please select text...",Toast.LENGTH_SHORT).show();
        }
    }
}

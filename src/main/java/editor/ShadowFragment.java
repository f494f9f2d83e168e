/*
 * Inflates the shadow layout and makes itself the listener of its seek bar. Each change of the bar
 * makes the paint screen's selected text sticker resize its text, then hands it to the shared
 * sticker view's replace. Both the sticker and the view are static fields of
 * PaintPortraitActivity.
 */
package editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norbefen.whiteboarddrawing.R;
import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * "Shadow" text tab: moving its bar refreshes the selected text sticker; with none selected, a
 * toast asks for one when the drag ends, as the border width bar does.
 */
public class ShadowFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public SeekBar shadowSeekBar;

    @Override
    public final void onViewCreated(View view) {
        try {
            // A failure to find or wire the bar is swallowed, which leaves the bar with no
            // listener.
            shadowSeekBar = view.findViewById(R.id.seekShadow);
            shadowSeekBar.setOnSeekBarChangeListener(this);
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shadow, container, false);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The static selected sticker is read on every change, so the last selection made on the
        // paint screen is the one affected; with none selected, moving the bar does nothing here.
        TextSticker sticker = PaintPortraitActivity.selectedSticker;
        if (sticker != null) {
            // The text is resized before replace is called, so the sticker view receives the
            // sticker with its new size.
            sticker.resizeText();
            PaintPortraitActivity.stickerView.replace(sticker);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The check runs once, when the drag ends, so a drag with no sticker selected gives one
        // toast rather than one per step.
        if (PaintPortraitActivity.selectedSticker == null) {
            Toast.makeText(getActivity(), "Please select text...", Toast.LENGTH_SHORT).show();
        }
    }
}

package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.norbefen.whiteboarddrawing.R;

/**
 * Opacity text tab: its bar's position is kept in progress by OpacityListener, which also
 * refreshes the selected text sticker.
 */
public class OpacityFragment extends Fragment {
    public int progress;

    @Override
    public final void onViewCreated(View view) {
        try {
            ((SeekBar) view.findViewById(R.id.seekOpacity)).setOnSeekBarChangeListener(new OpacityListener(this));
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_opacity, container, false);
    }
}

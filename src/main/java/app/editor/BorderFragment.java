/*
 * Shows the border panel: onCreateView inflates fragment_border, and onViewCreated finds its color
 * bar and width seek bar and attaches listeners that reapply the selected text sticker. Both
 * listeners hold this fragment so that their toasts can reach its activity.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.norbefen.whiteboarddrawing.R;

public class BorderFragment extends Fragment {
    public ColorSeekBar colorBar;
    public SeekBar widthSeekBar;

    @Override
    public final void onViewCreated(View view) {
        // Any failure here, such as a missing view id, is caught and dropped, so a listener is
        // attached only when the steps before it succeeded.
        try {
            this.colorBar = view.findViewById(R.id.colorBorder);
            this.widthSeekBar = view.findViewById(R.id.seekWidthBorder);
            this.colorBar.setOnColorChangeListener(new TextColorListener(this));
            this.widthSeekBar.setOnSeekBarChangeListener(new BorderWidthListener(this));
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_border, container, false);
    }
}

/*
 * Shows the gradient panel: onCreateView inflates fragment_gradient, and onViewCreated finds two
 * color bars, sending start bar changes to GradientColorListener1 and end bar changes to
 * GradientColorListener2.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.norbefen.whiteboarddrawing.R;

public class GradientFragment extends Fragment {
    public ColorSeekBar endColorBar;
    public ColorSeekBar startColorBar;

    @Override
    public final void onViewCreated(View view) {
        // Exceptions are caught and dropped; if the start bar is missing, neither listener gets
        // attached.
        try {
            this.startColorBar = view.findViewById(R.id.colorSlider1);
            this.endColorBar = view.findViewById(R.id.colorSlider2);
            this.startColorBar.setOnColorChangeListener(new GradientColorListener1(this));
            this.endColorBar.setOnColorChangeListener(new GradientColorListener2(this));
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gradient, container, false);
    }
}

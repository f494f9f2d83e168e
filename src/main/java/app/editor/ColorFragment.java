/*
 * Shows the color palette as a horizontal RecyclerView backed by ColorAdapter over the colors
 * array. RecyclerItemClickListener passes item taps to ColorClickListener, which uses the tapped
 * position as an index into the same array, so adapter order and array order must stay equal.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;

import app.ui.adapter.ColorAdapter;
import app.ui.listener.RecyclerItemClickListener;

public class ColorFragment extends Fragment {
    public RecyclerView colorRecyclerView;
    /**
     * Twenty-two "#rrggbb" strings, so valid positions run from 0 to 21; position 1 gives
     * "#f44336".
     */
    public final String[] colors = new String[]{"#272632", "#f44336", "#e91e63", "#bf89ae",
            "#9c27b0", "#673ab7", "#9086ba", "#3f51b5", "#2196f3", "#03a9f4",
            "#00bcd4", "#009688", "#4caf50", "#8bc34a", "#cddc39", "#ffeb3b",
            "#ffc107", "#ff9800", "#ff5722", "#795548", "#9e9e9e", "#607d8b"};

    @Override
    public final void onViewCreated(View view) {
        // Any exception during setup is caught and discarded; the adapter is set last, so an
        // earlier failure leaves the list empty.
        try {
            this.colorRecyclerView = view.findViewById(R.id.recycler_view_color);
            this.colorRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
            ColorClickListener colorClickListener = new ColorClickListener(this);
            RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(getActivity(), this.colorRecyclerView, colorClickListener);
            this.colorRecyclerView.addOnItemTouchListener(itemClickListener);
            // The Font listing is caught apart from the outer block, so its failure can't stop the
            // adapter from being set.
            try {
                getActivity().getAssets().list("Font");
            } catch (Exception e) {
                e.toString();
            }
            this.colorRecyclerView.setAdapter(new ColorAdapter(getActivity(), this.colors));
        } catch (Exception e2) {
            e2.toString();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_color, container, false);
    }
}

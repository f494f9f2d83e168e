/*
 * Lists the emoji images in the Stickers/emoji asset folder and shows them in a horizontal
 * RecyclerView through StickerAdapter. RecyclerItemClickListener forwards taps to
 * StickerClickListener, which reads stickerNames at the tapped position, so the adapter and the
 * listener must share one array and its order.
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

import app.ui.adapter.StickerAdapter;
import app.ui.listener.RecyclerItemClickListener;

public class StickerFragment extends Fragment {

    public RecyclerView stickerRecyclerView;
    /**
     * null until onViewCreated lists the asset folder, and stays null if the listing fails.
     */
    public String[] stickerNames;

    public StickerFragment() {
        this.stickerNames = null;
    }

    @Override
    public final void onViewCreated(View view) {
        // Setup failures are caught and dropped; since the adapter is set last, any earlier
        // failure leaves the list without one.
        try {
            this.stickerRecyclerView = view.findViewById(R.id.recycler_view_sticker);
            this.stickerRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
            StickerClickListener stickerClickListener = new StickerClickListener(this);
            RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(getActivity(), this.stickerRecyclerView, stickerClickListener);
            this.stickerRecyclerView.addOnItemTouchListener(itemClickListener);
            // Caught on its own, so a failed listing still reaches setAdapter, with stickerNames
            // null.
            try {
                this.stickerNames = getActivity().getAssets().list("Stickers/emoji");
            } catch (Exception e) {
                e.toString();
            }
            this.stickerRecyclerView.setAdapter(new StickerAdapter(getActivity(), this.stickerNames));
        } catch (Exception e2) {
            e2.toString();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }
}

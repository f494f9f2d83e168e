package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;

import app.ui.adapter.StickerAdapter;
import app.ui.listener.RecyclerItemClickListener;

public class StickerFragment extends n {

    public RecyclerView stickerRecyclerView;
    /**
     * null until H lists the asset folder, and stays null if the listing fails.
     */
    public String[] stickerNames;

    public StickerFragment() {
        this.stickerNames = null;
    }

    @Override
    public final void H(View view) {
        // Failures while wiring the list are swallowed.
        try {
            this.stickerRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_sticker);
            m();
            this.stickerRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
            RecyclerView recyclerView = this.stickerRecyclerView;
            androidx.fragment.app.q_2 activity = m();
            RecyclerView recyclerView2 = this.stickerRecyclerView;
            StickerClickListener stickerClickListener = new StickerClickListener(this);
            RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(activity, recyclerView2, stickerClickListener);
            recyclerView.addOnItemTouchListener(itemClickListener);
            try {
                // The listing fills stickerNames before the adapter is built, and clicks index
                // this same array, so adapter and clicks agree on positions.
                this.stickerNames = m().getAssets().list("Stickers/emoji");
            } catch (Exception e) {
                e.toString();
            }
            // The adapter may receive null when the listing failed.
            this.stickerRecyclerView.setAdapter(new StickerAdapter(m(), this.stickerNames));
        } catch (Exception e2) {
            e2.toString();
        }
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }
}

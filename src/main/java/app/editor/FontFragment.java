package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;

import app.ui.adapter.FontAdapter;
import app.ui.listener.RecyclerItemClickListener;

public class FontFragment extends n {
    public RecyclerView fontRecyclerView;
    /**
     * null until H lists the Font asset folder, and stays null if the listing fails.
     */
    public String[] fontNames;

    public FontFragment() {
        this.fontNames = null;
    }

    @Override
    public final void H(View view) {
        // Failures while wiring the list are swallowed.
        try {
            this.fontRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_font);
            m();
            this.fontRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
            RecyclerView recyclerView = this.fontRecyclerView;
            androidx.fragment.app.q_2 activity = m();
            RecyclerView recyclerView2 = this.fontRecyclerView;
            FontClickListener fontClickListener = new FontClickListener(this);
            RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(activity, recyclerView2, fontClickListener);
            recyclerView.addOnItemTouchListener(itemClickListener);
            try {
                // Filled before the adapter is built; FontClickListener indexes this same array by
                // tap position.
                this.fontNames = m().getAssets().list("Font");
            } catch (Exception e) {
                e.toString();
            }
            // The adapter may receive null when the listing failed.
            this.fontRecyclerView.setAdapter(new FontAdapter(m(), this.fontNames));
        } catch (Exception e2) {
            e2.toString();
        }
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_font, container, false);
    }
}

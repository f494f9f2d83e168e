/*
 * Lists the files in the Font asset folder and shows them in a horizontal RecyclerView through
 * FontAdapter. Taps go through RecyclerItemClickListener to FontClickListener, which reads
 * fontNames at the tapped position, so the adapter and the listener must see the same array in the
 * same order.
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

import app.ui.adapter.FontAdapter;
import app.ui.listener.RecyclerItemClickListener;

public class FontFragment extends Fragment {
    public RecyclerView fontRecyclerView;
    /**
     * null until onViewCreated lists the Font asset folder, and stays null if the listing fails.
     */
    public String[] fontNames;

    public FontFragment() {
        this.fontNames = null;
    }

    @Override
    public final void onViewCreated(View view) {
        // Other setup failures, such as a missing view id, are caught and dropped, which leaves
        // the list without an adapter.
        try {
            this.fontRecyclerView = view.findViewById(R.id.recycler_view_font);
            this.fontRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
            FontClickListener fontClickListener = new FontClickListener(this);
            RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(getActivity(), this.fontRecyclerView, fontClickListener);
            this.fontRecyclerView.addOnItemTouchListener(itemClickListener);
            // This listing has its own catch, so if it fails the adapter is still set, with
            // fontNames left null.
            try {
                this.fontNames = getActivity().getAssets().list("Font");
            } catch (Exception e) {
                e.toString();
            }
            this.fontRecyclerView.setAdapter(new FontAdapter(getActivity(), this.fontNames));
        } catch (Exception e2) {
            e2.toString();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_font, container, false);
    }
}

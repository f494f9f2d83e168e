/*
 * Builds a horizontal list of the shape asset files. On a tap, it decodes the chosen file into a
 * bitmap and adds it to the shared sticker view as a drawable sticker. The names listed in
 * onViewCreated stay in shapeNames, so onItemClick can turn a row position back into a file name.
 */
package editor;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;
import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import app.ui.adapter.ShapeAdapter;
import app.ui.listener.RecyclerItemClickListener;

import java.io.InputStream;

/**
 * "Shape" sticker tab: lists the assets in Stickers/shape; a tap adds that shape to the sticker
 * overlay as a drawable sticker.
 */
public class ShapeFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener {
    public RecyclerView shapeRecyclerView;
    /**
     * null until onViewCreated lists the asset folder, and stays null if the listing fails.
     */
    public String[] shapeNames;

    @Override
    public final void onViewCreated(View view) {
        try {
            shapeRecyclerView = view.findViewById(R.id.recycler_view_shape);
            shapeRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
            // The touch listener is attached before the folder is listed, so if the listing fails,
            // taps still arrive while shapeNames is null.
            shapeRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), shapeRecyclerView, this));
            // AssetManager.list returns names relative to the folder, which is why onItemClick
            // adds the "Stickers/shape/" prefix back when opening one.
            shapeNames = getActivity().getAssets().list("Stickers/shape");
            shapeRecyclerView.setAdapter(new ShapeAdapter(getActivity(), shapeNames));
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shape, container, false);
    }

    @Override
    public final void onItemClick(int position) {
        // try-with-resources closes the stream once it has been decoded. A null shapeNames, a
        // position of -1 or past the end, or an unreadable file are all caught here, and no
        // sticker is added.
        try (InputStream in = getActivity().getAssets().open("Stickers/shape/" + shapeNames[position])) {
            PaintPortraitActivity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getActivity().getResources(),
                    BitmapFactory.decodeStream(in))));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Long presses on this list do nothing.
     */
    @Override
    public final void onLongItemClick() {
    }
}

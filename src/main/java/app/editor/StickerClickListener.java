/*
 * Adds a tapped emoji as a new sticker: the position picks a file name from the fragment's
 * stickerNames, and that file is opened from Stickers/emoji in the assets, decoded into a bitmap,
 * wrapped in a DrawableSticker and added to stickerView. Unlike the text listeners, it needs no
 * selected sticker.
 */
package app.editor;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import app.ui.listener.RecyclerItemClickListener;

public final class StickerClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final StickerFragment fragment;
    public StickerClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        // try-with-resources closes the stream; a null stickerNames or an out-of-range position
        // throws, the exception is dropped, and nothing is added.
        try (InputStream in = fragment.getActivity().getAssets().open("Stickers/emoji/" + fragment.stickerNames[position])) {
            PaintPortraitActivity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(BitmapFactory.decodeStream(in))));
        } catch (Exception e) {
            e.toString();
        }
        try (InputStream in = fragment.getActivity().getAssets().open("Stickers/emoji/" + fragment.stickerNames[position])) {
            BitmapFactory.decodeStream(in);
        } catch (Exception e2) {
            e2.toString();
        }
    }

    @Override
    public final void onLongItemClick() {}
}

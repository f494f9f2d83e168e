package app.editor;

import android.graphics.Typeface;
import android.widget.Toast;

import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;

import app.ui.listener.RecyclerItemClickListener;
import f7.e;

public final class FontClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final FontFragment fragment;

    public FontClickListener(FontFragment fontFragment) {
        this.fragment = fontFragment;
    }

    @Override
    public final void onItemClick(int position) {
        try {
            Typeface typeface = Typeface.createFromAsset(fragment.m().getAssets(), "Font/" + this.fragment.fontNames[position]);
            e sticker = PaintPortraitActivity.selectedSticker;
            if (sticker != null) {
                sticker.t.setTypeface(typeface);
                sticker.l();
                PaintPortraitActivity.selectedSticker=sticker;
                PaintPortraitActivity.stickerView.h(PaintPortraitActivity.selectedSticker);
            } else {
                Toast.makeText(fragment.m(),"Please select text...",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final void onLongItemClick() {}
}

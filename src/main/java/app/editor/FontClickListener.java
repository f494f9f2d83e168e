/*
 * Applies a tapped font to the selected text sticker: the position picks a file name from the
 * fragment's fontNames, the typeface is loaded from the Font asset folder and set on the sticker's
 * text paint, and the sticker is refreshed and replaced in stickerView.
 */
package app.editor;

import android.graphics.Typeface;
import android.widget.Toast;

import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;

import app.ui.listener.RecyclerItemClickListener;
import com.xiaopo.flying.sticker.TextSticker;

public final class FontClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final FontFragment fragment;

    public FontClickListener(FontFragment fontFragment) {
        this.fragment = fontFragment;
    }

    @Override
    public final void onItemClick(int position) {
        try {
            // The typeface is built before the selection check, so the asset is read even when
            // nothing is selected; a null fontNames or an out-of-range position throws here, and
            // the catch drops it.
            Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "Font/" + this.fragment.fontNames[position]);
            TextSticker sticker = PaintPortraitActivity.selectedSticker;
            if (sticker != null) {
                sticker.textPaint.setTypeface(typeface);
                sticker.resizeText();
                PaintPortraitActivity.selectedSticker=sticker;
                PaintPortraitActivity.stickerView.replace(PaintPortraitActivity.selectedSticker);
            } else {
                Toast.makeText(fragment.getActivity(),"Please select text...",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final void onLongItemClick() {}
}

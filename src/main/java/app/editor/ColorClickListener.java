/*
 * Applies a tapped palette color to the selected text sticker: the tapped position indexes the
 * fragment's colors array, the parsed color goes on the sticker's text paint, and the sticker is
 * refreshed and replaced in stickerView. With no selection it shows a toast instead.
 */
package app.editor;

import android.graphics.Color;
import android.widget.Toast;

import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;

import app.ui.listener.RecyclerItemClickListener;
import com.xiaopo.flying.sticker.TextSticker;

public final class ColorClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final ColorFragment fragment;

    public ColorClickListener(ColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        // The inner catch swallows failures, so an out-of-range position or a bad color string
        // leaves the sticker unchanged and shows nothing.
        try {
            TextSticker sticker = PaintPortraitActivity.selectedSticker;
            try {
                if (sticker != null) {
                    // parseColor accepts the "#rrggbb" entries, such as "#f44336". The color is
                    // set on sticker.textPaint before resizeText() refreshes the sticker.
                    sticker.textPaint.setColor(Color.parseColor(fragment.colors[position]));
                    sticker.resizeText();
                    PaintPortraitActivity.selectedSticker=sticker;
                    PaintPortraitActivity.stickerView.replace(PaintPortraitActivity.selectedSticker);
                } else {
                    Toast.makeText(fragment.getActivity(),"Please select text...",Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.toString();
            }
        } catch (Exception e2) {
            e2.toString();
        }
    }

    @Override
    public final void onLongItemClick() {}
}

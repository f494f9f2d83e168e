/*
 * Holds the sample text view of one font cell. The root view is made neither clickable nor
 * focusable, so taps are not taken by the cell itself.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public TextView fontText;

    public FontViewHolder(View view) {
        super(view);

        try {
            view.setClickable(false);
            view.setFocusable(false);
            fontText = view.findViewById(R.id.txt_font);
        } catch (Exception e) {
            e.toString();
        }
    }
}

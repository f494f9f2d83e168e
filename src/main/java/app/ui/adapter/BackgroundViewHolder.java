/*
 * Holds the two image views of one grid cell, found by id once when the holder is built. The shape
 * and sticker adapters load an asset into the background view and clear the content view.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {

    public ImageView backgroundView;
    public ImageView contentView;

    public BackgroundViewHolder(View view) {
        super(view);

        try {
            backgroundView = view.findViewById(R.id.rl_bg);
            contentView = view.findViewById(com.applovin.mediation.R.id.imageView);
        } catch (Exception e) {
            e.toString();
        }
    }
}

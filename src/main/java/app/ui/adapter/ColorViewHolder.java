/*
 * Caches the swatch image and the color-picker icon of one color cell, so ColorAdapter can tint
 * the swatch and hide the icon on each bind without repeating the lookups.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public RoundedImageView colorImage;
    public ImageView pickerIcon;

    public ColorViewHolder(View view) {
        super(view);

        try {
            colorImage = view.findViewById(R.id.rl_color);
            pickerIcon = view.findViewById(R.id.img_color_picker);
        } catch (Exception e) {
            e.toString();
        }
    }
}

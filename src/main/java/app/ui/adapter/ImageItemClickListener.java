/*
 * Delete-button listener for one image row. It plays the push animation, then opens the adapter's
 * delete dialog for the row's position and path, both read at click time. A failed lookup, such as
 * position -1, is only logged.
 */
package app.ui.adapter;

import android.view.View;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder holder;

    public ImageItemClickListener(ImageAdapter.ImageViewHolder viewHolder, ImageAdapter adapter) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    public final void onClick(View view) {
        view.startAnimation(adapter.pushAnimation);

        try {
            int position = holder.getAdapterPosition();
            String imgPath = adapter.paths.get(position);
            adapter.showDeleteDialog(position, imgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

/*
 * Grid of emoji stickers from the assets folder "Stickers/emoji/", using the same cell layout and
 * holder as the shape grid. Each bind loads the file named at that index into the background view
 * through the shared image loader and clears the content view. The array length is the item count.
 */
package app.ui.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class StickerAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {

    public final String[] emojis;
    public final ImageLoader imageLoader = ImageLoader.getInstance();

    public StickerAdapter(FragmentActivity fragmentActivity, String[] emojis) {
        this.emojis = emojis;
        // Configures the shared ImageLoader instance here, before any bind calls displayImage on
        // it.
        imageLoader.init(new ImageLoaderConfiguration.Builder(fragmentActivity).build());
        DisplayMetrics displayMetrics = fragmentActivity.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
    }

    @Override
    public int getItemCount() {
        return emojis.length;
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BackgroundViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_background, null));
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder backgroundViewHolder, int i) {
        try {
            imageLoader.displayImage("assets://" + "Stickers/emoji/" + emojis[i], backgroundViewHolder.backgroundView);
            backgroundViewHolder.contentView.setImageBitmap(null);
        } catch (Exception e) {
            e.toString();
        }

    }
}

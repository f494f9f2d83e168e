/*
 * Shows one tinted swatch per color string in a RecyclerView. Each cell's image is tinted with the
 * parsed color and its picker icon is hidden. The item count is the array length, so an empty
 * array shows no cells.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;

public final class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {

    public final String[] colors;

    public ColorAdapter(FragmentActivity fragmentActivity, String[] colors) {
        this.colors = colors;
        DisplayMetrics displayMetrics = fragmentActivity.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder colorViewHolder, int i) {
        try {
            colorViewHolder.pickerIcon.setVisibility(View.GONE);
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". An unparsable
            // string throws, the catch drops it, and that cell keeps whatever tint it had before.
            colorViewHolder.colorImage.setColorFilter(Color.parseColor(colors[i]));
        } catch (Exception e) {
            e.toString();
        }
    }
}

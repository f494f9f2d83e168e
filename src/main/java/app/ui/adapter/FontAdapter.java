/*
 * Lists font files as sample text cells. Each bind loads the font at index i from the assets
 * "Font/" folder and applies it to the cell's text view.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;

public final class FontAdapter extends RecyclerView.Adapter<FontViewHolder> {

    public final Context context;
    public final String[] fonts;

    public FontAdapter(FragmentActivity fragmentActivity, String[] fonts) {
        this.fonts = fonts;
        context = fragmentActivity;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_font, null));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder fontViewHolder, int i) {
        try {
            // The typeface is built from the asset on every bind. A missing file throws, the catch
            // drops it, and the cell keeps its previous typeface.
            fontViewHolder.fontText.setTypeface(Typeface.createFromAsset(context.getAssets(), "Font/" + fonts[i]));
        } catch (Exception e) {
            e.toString();
        }

    }
}

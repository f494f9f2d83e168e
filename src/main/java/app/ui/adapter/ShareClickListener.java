package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder holder;

    public ShareClickListener(ImageAdapter.ImageViewHolder holder, ImageAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onClick(View view) {
        view.startAnimation(adapter.pushAnimation);

        holder.photo.invalidate();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = adapter.activity;
        // The path is looked up from the holder's position at click time. A holder being removed
        // has position -1 and shares nothing.
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        File newFile = new File(adapter.paths.get(holder.getAdapterPosition()));
        // The authority must match the provider the app declares in its manifest.
        Uri data = FileProvider.getPathStrategy(activity, "com.norbefen.whiteboarddrawing.provider").getUriForFile(newFile);
        intent.putExtra(Intent.EXTRA_STREAM, data);
        // This lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The file is always shared as PNG, whatever it holds.
        intent.setType("image/png");
        adapter.activity.startActivity(Intent.createChooser(intent, "Share image via"));
    }
}

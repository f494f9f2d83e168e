/*
 * Shows saved drawings from a list of file paths as rows with a thumbnail, file name, delete
 * button and share button. Binding loads the file into the thumbnail through the shared image
 * loader and attaches fresh delete and share listeners. Tapping a row opens ShowDrawingActivity
 * with its path. Delete goes through showDeleteDialog, which removes the file, asks the media
 * scanner to rescan the path, then removes the entry from paths and notifies the RecyclerView, so
 * the list matches what is on disk.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbefen.whiteboarddrawing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.norbefen.whiteboarddrawing.activities.ShowDrawingActivity;

import java.io.File;
import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    /**
     * Set from the constructor's context and overwritten by each new holder with its view's
     * context. The casts mean that context must be an Activity.
     */
    public Activity activity;
    public final ArrayList<String> paths;
    public final LayoutInflater inflater;
    public final ImageLoader imageLoader;
    public final Animation pushAnimation;

    public ImageAdapter(ArrayList<String> paths, Context context) {
        this.imageLoader = ImageLoader.getInstance();
        this.paths = paths;
        this.inflater = LayoutInflater.from(context);
        this.activity = (Activity) context;
        // Configures the shared loader instance before any displayImage call in onBindViewHolder.
        imageLoader.init(new ImageLoaderConfiguration.Builder(context).build());
        pushAnimation = AnimationUtils.loadAnimation(activity, R.anim.view_push);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_image, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder imageViewHolder, final int i) {

        final String imagePath = paths.get(i);
        // The file name is the text after the last slash, so "/sdcard/Draw/a.png" gives "a.png". A
        // path with no slash gives the whole string, since lastIndexOf returns -1 and the
        // substring starts at 0.
        final String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);

        imageLoader.displayImage("file://" + imagePath, imageViewHolder.photo);
        imageViewHolder.title.setText(imageName);
        // to add listener to view

        RelativeLayout relativeLayout = imageViewHolder.deleteButton;
        // New listeners are made on each bind. They read the holder's current adapter position at
        // click time rather than the bound i, so they still point at the right row after earlier
        // rows are removed.
        ImageItemClickListener deleteButtonCL = new ImageItemClickListener(imageViewHolder, this);
        relativeLayout.setOnClickListener(deleteButtonCL);
        RelativeLayout id = imageViewHolder.shareButton;
        ShareClickListener shareButtonCL = new ShareClickListener(imageViewHolder, this);
        id.setOnClickListener(shareButtonCL);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout deleteButton;
        public final ImageView photo;
        public final TextView title;
        public final RelativeLayout shareButton;

        public ImageViewHolder(View view) {
            super(view);

            activity = (Activity) view.getContext();
            photo = view.findViewById(R.id.ivPhoto);
            title = view.findViewById(R.id.tvTitle);
            deleteButton = view.findViewById(R.id.btnDelete);
            shareButton = view.findViewById(R.id.btnShare);

            view.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ImageViewHolder holder = ImageViewHolder.this;
                    ImageAdapter adapter = holder.outerAdapter();
                    Context context = holder.outerAdapter().activity;
                    // A holder being removed has position -1: the failed lookup is only logged.
                    try {
                            String imgPath = adapter.paths.get(holder.getAdapterPosition());
                            Intent startIntresd = new Intent(context, ShowDrawingActivity.class);
                            startIntresd.putExtra("path", imgPath);
                            context.startActivity(startIntresd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Gives the anonymous row listener a reference to the enclosing adapter, so it can read
         * paths and activity.
         */
        final ImageAdapter outerAdapter() {
            return ImageAdapter.this;
        }
    }

    /**
     * Builds a confirmation dialog for deleting the file at path, with a transparent background
     * and no cancel on outside touch or back. position must still index paths when OK is tapped,
     * because the entry is removed from the list by that index.
     */
    public final void showDeleteDialog(final int position, final String path) {

        final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.dialog_delete, null);
        TextView btnCancel = alertLayout.findViewById(R.id.tv_cancel);
        TextView btnOk = alertLayout.findViewById(R.id.tv_ok);

        final AlertDialog dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        btnCancel.setOnClickListener(new DismissClickListener(dialog));
        btnOk.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The order matters. The file is deleted before the scan broadcast so the media
                // store drops it. The list entry is removed before notifyItemRemoved so the
                // adapter's count matches what the RecyclerView expects.
                new File(path).delete();
                Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent2.setData(Uri.fromFile(new File(path)));
                ImageAdapter.this.activity.sendBroadcast(intent2);
                ImageAdapter.this.paths.remove(position);
                ImageAdapter.this.notifyItemRemoved(position);
                dialog.dismiss();
            }
        });

        dialog.setView(alertLayout);
        dialog.show();
    }
}

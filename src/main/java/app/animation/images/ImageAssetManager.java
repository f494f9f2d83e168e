/*
 * Stores an image folder path normalised to end in a slash, the image asset map, and the
 * application context taken from the drawable callback when that callback is a View.
 */
package app.animation.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import animation.ImageAsset;

import java.util.Map;

public final class ImageAssetManager {

  public static final Object lock = new Object();

  public final String imagesFolder;
  public final Map<String, ImageAsset> imageAssets;
  public final Context context;

  public ImageAssetManager(Drawable.Callback callback, String imagesFolder,
      Map<String, ImageAsset> imageAssets) {
    // For example "images" becomes "images/", while "images/" stays as it is; a null or empty
    // folder is stored unchanged.
    if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      this.imagesFolder = imagesFolder + '/';
    } else {
      this.imagesFolder = imagesFolder;
    }
    this.imageAssets = imageAssets;

    // Any callback that is not a View leaves context null, so users of context must handle null.
    if (!(callback instanceof View)) {
      this.context = null;
      return;
    }

    this.context = ((View) callback).getContext().getApplicationContext();
  }
}

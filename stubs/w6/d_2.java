// Stand-in for the image loader's entry point: hands on to Universal-Image-Loader's shared loader.
package w6;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {
    private static d_2 instance;

    /** The shared loader. */
    public static d_2 b() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /** Initialises the loader with the configuration, the first time only. */
    public void c(e configuration) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(configuration.configuration);
        }
    }

    /** Loads the image at the uri ("file://...", "assets://...") into the view, off the main thread. */
    public void a(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView);
    }
}

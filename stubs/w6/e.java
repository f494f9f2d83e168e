// Stand-in for the image loader's configuration: wraps Universal-Image-Loader's configuration.
package w6;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e {
    public final ImageLoaderConfiguration configuration;

    e(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Builds the default configuration for a context. */
    public static class a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public e a() {
            return new e(new ImageLoaderConfiguration.Builder(context).build());
        }
    }
}

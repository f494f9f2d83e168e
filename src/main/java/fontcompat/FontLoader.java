package fontcompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads font resources, keeping each loaded typeface in a cache.
 */
public final class FontLoader {
    /**
     * Loaded typefaces by resource file and style.
     */
    public static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * Throws Resources.NotFoundException when fontRes is no font or cannot be loaded.
     */
    public static Typeface loadTypeface(Context context, int fontRes) {
        return fetchTypeface(context, fontRes, new TypedValue(), Typeface.NORMAL, null, false, false);
    }

    /**
     * With cachedOnly only the cache is asked: null means the font is not loaded yet. Otherwise
     * the font is loaded and cached, and callback (when given) gets the typeface, or failure -3,
     * on the main looper. Throws Resources.NotFoundException when fontRes does not exist.
     */
    public static Typeface fetchTypeface(Context context, int fontRes, TypedValue value, int style,
            ResultCallback callback, boolean fromLayoutInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(fontRes, value, true);
        String key = value.assetCookie + ":" + value.string + ":" + style;
        Typeface typeface;
        synchronized (cache) {
            typeface = cache.get(key);
        }
        if (typeface == null && !cachedOnly) {
            try {
                typeface = resources.getFont(fontRes);
            } catch (RuntimeException e) {
                typeface = null;
            }
            if (typeface != null) {
                synchronized (cache) {
                    cache.put(key, typeface);
                }
            }
        }
        if (callback != null) {
            if (typeface != null) {
                callback.loadedWith(typeface);
            } else if (!cachedOnly) {
                callback.failWith(-3);
            }
        } else if (typeface == null && !cachedOnly) {
            throw new Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(fontRes)
                    + " could not be retrieved.");
        }
        return typeface;
    }

    /**
     * Gets the outcome of a fetch, always on the main looper.
     */
    public abstract static class ResultCallback {
        public abstract void onLoaded(Typeface typeface);

        public abstract void onFailed(int reason);

        /**
         * Posts onFailed(reason) to the main looper.
         */
        public final void failWith(final int reason) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onFailed(reason);
                }
            });
        }

        final void loadedWith(final Typeface typeface) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onLoaded(typeface);
                }
            });
        }
    }
}

// Stand-in for AndroidX core's ContentInfoCompat, the content payload: a clip with its source, link
// URI and extras, and its builders.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Unlike AndroidX, this stub carries no flags and exposes public fields instead of getters.
 */
public final class ContentInfoCompat {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;
    /**
     * The platform payload (API 31 and up), or null.
     */
    public final ContentInfo info;

    ContentInfoCompat(ClipData clip, int source, Uri linkUri, Bundle extras, ContentInfo info) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
        this.info = info;
    }

    static ContentInfoCompat toContentInfoCompat(ContentInfo info) {
        return new ContentInfoCompat(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras(), info);
    }

    /**
     * The platform payload for this one (API 31 and up).
     */
    ContentInfo toContentInfo() {
        return info != null ? info : new ContentInfo.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }

    /**
     * Builds a payload.
     */
    public interface BuilderCompat {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    /**
     * Builder on the platform's ContentInfo.Builder, API 31 and up.
     */
    public static final class BuilderCompat31Impl implements BuilderCompat {
        private final ContentInfo.Builder builder;

        public BuilderCompat31Impl(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return toContentInfoCompat(builder.build());
        }
    }

    /**
     * Builder before API 31.
     */
    public static final class BuilderCompatImpl implements BuilderCompat {
        private final ClipData clip;
        private final int source;
        private Uri linkUri;
        private Bundle extras;

        public BuilderCompatImpl(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(clip, source, linkUri, extras, null);
        }
    }
}

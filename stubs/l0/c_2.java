// Stand-in for the support library's content payload (ContentInfoCompat): a clip with its source,
// link URI and extras, and its builders.
package l0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class c_2 {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;
    /**
     * The platform payload (API 31 and up), or null.
     */
    public final ContentInfo info;

    c_2(ClipData clip, int source, Uri linkUri, Bundle extras, ContentInfo info) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
        this.info = info;
    }

    static c_2 of(ContentInfo info) {
        return new c_2(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras(), info);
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
    public interface b_2 {
        void a(Uri linkUri);

        void setExtras(Bundle extras);

        c_2 build();
    }

    /**
     * Builder on the platform's ContentInfo.Builder, API 31 and up.
     */
    public static final class a_2 implements b_2 {
        private final ContentInfo.Builder builder;

        public a_2(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void a(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public c_2 build() {
            return of(builder.build());
        }
    }

    /**
     * Builder before API 31.
     */
    public static final class c_3 implements b_2 {
        private final ClipData clip;
        private final int source;
        private Uri linkUri;
        private Bundle extras;

        public c_3(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void a(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public c_2 build() {
            return new c_2(clip, source, linkUri, extras, null);
        }
    }
}

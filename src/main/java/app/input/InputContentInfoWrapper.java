/*
 * Gives content received from a keyboard one interface, ContentInfoImpl, in two forms: Api25Impl
 * forwards each call to a platform InputContentInfo, and LegacyImpl just holds the content URI,
 * description and link URI. The three-argument constructor picks the form from the running API
 * level, and the other constructor wraps an existing Api25Impl. ContentCommitter reads impl for
 * the URIs and description, and calls requestPermission and getInfo only on API 25 and up.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * Wraps an {@link InputContentInfo}, with a plain fallback for devices before API 25.
 */
public final class InputContentInfoWrapper {
    public final ContentInfoImpl impl;

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        // InputContentInfo exists only from API 25 on, so older devices get LegacyImpl.
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            impl = new LegacyImpl(contentUri, description, linkUri);
        }
    }

    public InputContentInfoWrapper(Api25Impl impl) {
        this.impl = impl;
    }

    public interface ContentInfoImpl {
        Uri getContentUri();
        void requestPermission();
        Uri getLinkUri();
        ClipDescription getDescription();
        // Returns the underlying `InputContentInfo` object, if available.
        Object getInfo();
    }

    public static final class Api25Impl implements ContentInfoImpl {
        public final InputContentInfo info;

        /**
         * The argument must be an InputContentInfo, or the cast throws ClassCastException.
         */
        public Api25Impl(Object opaqueObject) {
            this.info = (InputContentInfo) opaqueObject;
        }

        public Api25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public void requestPermission() {
            // Forwarded to the platform, which grants temporary read access to the content URI;
            // ContentCommitter treats an exception here as a refusal.
            info.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public Object getInfo() {
            return info;
        }
    }

    public static final class LegacyImpl implements ContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return contentUri;
        }

        @Override
        public void requestPermission() {

        }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public ClipDescription getDescription() {
            return description;
        }

        @Override
        public Object getInfo() {
            // null, because there is no platform InputContentInfo to return.
            return null;
        }
    }
}

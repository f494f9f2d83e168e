package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.applovin.exoplayer2.l.p_2;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Holds one target used two ways: invoke passes it as the listener to a_2.q, and performCommit
 * casts it to the View that receives IME content.
 */
public final class ContentCommitter implements p_2.a_2, ContentCommitHandler {
    // The target view for performCommit, or the listener handed on by invoke.
    public final Object target;

    public ContentCommitter(Object target) {
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.q((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) obj);
    }

    /**
     * info must be non-null, since its impl is read unconditionally. Returns true only when
     * ViewCompat.performReceiveContent returns null for the built payload.
     */
    public final boolean performCommit(InputContentInfoWrapper info, int flags, Bundle opts) {
        View v = (View) this.target;
        // flag 1: the IME asks for read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                info.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning false lets the caller fall back to the delegate connection.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) info.impl.getInfo();
            // Copy, so the caller's Bundle is never modified.
            Bundle newOpts = opts == null ? new Bundle() : new Bundle(opts);
            newOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            opts = newOpts;
        }

        // The builder differs by API level (31 and up, or older), but both are given source 2.
        ClipData contentClip = new ClipData(info.impl.getDescription(), new ClipData.Item(info.impl.getContentUri()));
        // source 2: the content comes from an input method
        ContentInfoCompat.BuilderCompat paster = Build.VERSION.SDK_INT >= 31 ? new ContentInfoCompat.BuilderCompat31Impl(contentClip, 2) : new ContentInfoCompat.BuilderCompatImpl(contentClip, 2);
        paster.setLinkUri(info.impl.getLinkUri());
        paster.setExtras(opts);

        return ViewCompat.performReceiveContent(v, paster.build()) == null;
    }
}

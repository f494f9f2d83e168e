/*
 * Wraps an input connection so that rich content from the keyboard goes first to
 * ContentCommitter.performCommit; the call reaches the wrapped connection only when that method
 * returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * An {@link android.view.inputmethod.InputConnection} that commits rich content, and that otherwise
 * pipes commands internally to a delegate InputConnection.
 */
public final class ContentInputConnection extends InputConnectionWrapper {
    /**
     * Declared as the interface but set only from a ContentCommitter, so the cast in commitContent
     * holds for every instance made by this constructor.
     */
    public final ContentCommitHandler committer;

    public ContentInputConnection(InputConnection delegate, ContentCommitter committer) {
        // false fixes the delegate for the whole life of this wrapper.
        super(delegate, false);
        this.committer = committer;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoWrapper info =
                (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null :
                        new InputContentInfoWrapper(new InputContentInfoWrapper.Api25Impl(inputContentInfo));
        if (((ContentCommitter) committer).performCommit(info, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}

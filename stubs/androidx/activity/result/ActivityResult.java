// Stand-in for AndroidX's ActivityResult.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    private final int mResultCode;
    private final Intent mData;

    public ActivityResult(int resultCode, Intent data) {
        this.mResultCode = resultCode;
        this.mData = data;
    }

    /** The result code, for example Activity.RESULT_OK. */
    public int getResultCode() {
        return mResultCode;
    }

    /** The data returned with it, or null. */
    public Intent getData() {
        return mData;
    }
}

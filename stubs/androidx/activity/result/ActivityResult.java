// Stand-in for AndroidX's ActivityResult.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    /** The result code, for example Activity.RESULT_OK. */
    public final int a;
    /** The data returned with it, or null. */
    public final Intent b;

    public ActivityResult(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}

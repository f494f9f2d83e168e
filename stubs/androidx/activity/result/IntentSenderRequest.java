// Stand-in for AndroidX's IntentSenderRequest.
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;

/**
 * AndroidX hides these behind getters and a Builder.
 */
public final class IntentSenderRequest {
    public final IntentSender sender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender sender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.sender = sender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
}

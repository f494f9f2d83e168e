// Stand-in for AndroidX's ActivityResultContracts, with the StartIntentSenderForResult contract:
// IntentSenderRequest in, ActivityResult out.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class ActivityResultContracts {

    private ActivityResultContracts() {
    }

    public static final class StartIntentSenderForResult {

        public StartIntentSenderForResult() {
        }

        /** Starts the request's intent sender; its result returns to onActivityResult with requestCode. */
        public void launch(Activity activity, IntentSenderRequest request, int requestCode)
                throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(request.sender, requestCode, request.fillInIntent,
                    request.flagsMask, request.flagsValues, 0);
        }

        public ActivityResult parseResult(int resultCode, Intent data) {
            return new ActivityResult(resultCode, data);
        }
    }
}

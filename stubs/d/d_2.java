// Stand-in for AndroidX's StartIntentSenderForResult contract: IntentSenderRequest in,
// ActivityResult out.
package d;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public class d_2 {

    public d_2() {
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

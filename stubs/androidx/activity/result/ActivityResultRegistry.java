// Stand-in for AndroidX's ActivityResultRegistry: gives each key a request code and routes the
// activity's results for that code to the key's callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    /** Request codes start above 16 bits, clear of the codes the activities use themselves. */
    private static final int FIRST_CODE = 0x10000;

    private final Activity activity;
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, ActivityResultContracts.StartIntentSenderForResult> contracts = new HashMap<>();
    private final Map<Integer, ActivityResultCallback<ActivityResult>> callbacks = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Registers callback under key; the launcher starts requests through contract. */
    public ActivityResultLauncher<IntentSenderRequest> register(String key, Activity owner,
            final ActivityResultContracts.StartIntentSenderForResult contract,
            ActivityResultCallback<ActivityResult> callback) {
        Integer code = codes.get(key);
        if (code == null) {
            code = FIRST_CODE + codes.size();
            codes.put(key, code);
        }
        final int requestCode = code;
        contracts.put(requestCode, contract);
        callbacks.put(requestCode, callback);
        return new ActivityResultLauncher<IntentSenderRequest>() {
            @Override
            public void launch(IntentSenderRequest input) {
                try {
                    contract.launch(activity, input, requestCode);
                } catch (IntentSender.SendIntentException e) {
                    dispatchResult(requestCode, Activity.RESULT_CANCELED, null);
                }
            }
        };
    }

    /** Hands a result to the callback registered for requestCode; false if there is none. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback<ActivityResult> callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(contracts.get(requestCode).parseResult(resultCode, data));
        return true;
    }
}

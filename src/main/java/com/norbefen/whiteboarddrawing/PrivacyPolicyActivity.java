/*
 * An activity that only inflates its layout and wires a single button.
 */
package com.norbefen.whiteboarddrawing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the app's privacy policy. The back button closes the screen.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // finish() returns to the screen that started this one; no result is set, so nothing is
        // handed back.
        findViewById(R.id.btnBackPrivacy).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                finish();
            }
        });
    }
}

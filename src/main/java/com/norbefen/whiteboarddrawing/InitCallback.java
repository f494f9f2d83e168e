/*
 * Listener handed to ads initialization; it does nothing when initialization completes.
 */
package com.norbefen.whiteboarddrawing;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}

// Stand-in for the media player's platform helper: the user action of a security exception.
package com.applovin.exoplayer2.b;

import android.app.RecoverableSecurityException;
import android.app.RemoteAction;

public final class z {

    public static RemoteAction a(RecoverableSecurityException e) {
        return e.getUserAction();
    }
}

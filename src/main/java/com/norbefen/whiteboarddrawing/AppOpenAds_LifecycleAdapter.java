/*
 * Routes process lifecycle events to AppOpenAds, forwarding only ON_START to its onStart and
 * ignoring every other event and the on-any pass. When a MethodCallsLogger is given, its map entry
 * for onStart stops a second call during the same dispatch.
 */
package com.norbefen.whiteboarddrawing;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class AppOpenAds_LifecycleAdapter
        implements
        GeneratedAdapter {
    public final AppOpenAds owner;

    public AppOpenAds_LifecycleAdapter(AppOpenAds appOpenAds) {
        this.owner = appOpenAds;
    }

    @Override
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call so onStart runs only once per event
                Map calledMethods = (Map) logger.mCalledMethods;
                Integer stored = (Integer) calledMethods.get("onStart");
                int value;
                if (stored != null) {
                    value = stored;
                } else {
                    value = 0;
                }
                // Bit 1 marks the plain call: a stored 0 gives called false, stores 1 and runs
                // onStart, while a stored 1 returns early.
                boolean called = (value & 1) != 0;
                calledMethods.put("onStart", value | 1);
                if (called) {
                    return;
                }
            }
            owner.onStart();
        }
    }
}

package com.norbefen.whiteboarddrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norbefen.whiteboarddrawing.activities.SplashActivity;

import helpers.PreferenceHolder;
import i3.s2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(AppStartRunner.class)
public class AppStartTest {

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    /** MyApplication skips multidex on this VM, sets the preferences, sets up the ads and AppOpenAds. */
    @Test
    public void applicationStartsItsParts() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertTrue(logged("MultiDex", "VM has multidex support, MultiDex support library is disabled."));

        PreferenceHolder.preferences.edit().putInt("k", 7).commit();
        assertEquals(7, android.preference.PreferenceManager.getDefaultSharedPreferences(app).getInt("k", 0));

        // The set-up finished and called every queued listener, InitCallback among them.
        assertTrue(s2_2.c().d);
        assertTrue(s2_2.c().b.isEmpty());

        // AppOpenAds follows the process lifecycle: the first activity's start reaches its onStart.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(logged("AppOpenManager", "onStart"));
    }
}

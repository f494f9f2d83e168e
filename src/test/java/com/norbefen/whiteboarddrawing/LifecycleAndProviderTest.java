package com.norbefen.whiteboarddrawing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.norbefen.whiteboarddrawing.activities.AllDrawingsActivity;
import com.norbefen.whiteboarddrawing.activities.SplashActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(AppStartRunner.class)
public class LifecycleAndProviderTest {

    private static long logged(String message) {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals(message)).count();
    }

    /** The app-open ad loads when the app starts and shows when the app comes back. */
    @Test
    public void appOpenAdLoadsOnStartAndShowsOnReturnToForeground() {
        AppOpenAds.adShowing = false;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("onStart"));
        assertEquals(1, logged("Can not show ad."));

        // A second screen opening while the first is started is no return to the foreground.
        ActivityController<PrivacyPolicyActivity> privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        assertEquals(1, logged("onStart"));

        privacy.pause().stop();
        splash.pause().stop();
        splash.restart().resume();
        assertEquals(2, logged("onStart"));
        assertEquals(1, logged("Will show ad."));
    }

    /** After a row is deleted, sharing the next row gives a URI that reads back that drawing. */
    @Test
    public void sharedDrawingOpensThroughProviderAfterDelete() throws Exception {
        // On a device the public folders lie in external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Paint");
        dir.mkdirs();
        for (String name : new String[] {"a.png", "b.png"}) {
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        AllDrawingsActivity activity = Robolectric.buildActivity(AllDrawingsActivity.class).setup().get();
        String kept = new File(activity.paths.get(1)).getName();

        activity.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        activity.findViewById(R.id.btnShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.norbefen.whiteboarddrawing.provider", uri.getAuthority());
        // Not closed: closing a descriptor-backed stream needs java.io opened to the test runtime.
        InputStream in = activity.getContentResolver().openInputStream(uri);
        assertEquals(kept, new String(in.readAllBytes()));
    }
}

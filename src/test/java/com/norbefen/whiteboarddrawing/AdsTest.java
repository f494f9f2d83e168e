/*
 * Runs the app under AppStartRunner and checks its ad flow. The test covers the app-open ad that
 * AppOpenAds loads and shows as activities start, the splash interstitial and its connectivity
 * check, and the home screen's interstitial and native ad. It also covers the banners of the
 * drawings list and viewer, and what AdsCallbackAdapter forwards. Ads load through posted work, so
 * tests idle the main looper before checking results.
 */
package com.norbefen.whiteboarddrawing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import adevents.StringPairHandler;
import app.ads.bridge.AdsCallbackAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.*;
import com.norbefen.whiteboarddrawing.activities.*;

import java.time.Duration;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import utils.MyApplicationUtil;

@RunWith(AppStartRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // adShowing is static, so a test that left it set would change how onStart acts in the
        // next test.
        AppOpenAds.adShowing = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String message) {
        // Matches by prefix, so messages with text appended after the checked words still count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(message));
    }

    /** The AppOpenAds that MyApplication registered. */
    private AppOpenAds appOpenAds() {
        // Reads the Application's private list of lifecycle callbacks and takes the first
        // AppOpenAds in it.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        return (AppOpenAds) callbacks.stream().filter(c -> c instanceof AppOpenAds).findFirst().get();
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBack() {
        AppOpenAds ads = appOpenAds();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start();
        // The ad load is posted, so no ad exists until the looper runs.
        assertNull(ads.appOpenAd);
        idle();
        AppOpenAd first = ads.appOpenAd;
        assertNotNull(first);
        splash.pause().stop().destroy();

        ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).create().start();
        // Starting home after the splash shows the held ad: adShowing is set and the same instance
        // is kept while it shows.
        assertTrue(AppOpenAds.adShowing);
        assertSame(first, ads.appOpenAd);
        // Once home is resumed and visible the ad has been dismissed, and a new ad has been loaded
        // in its place.
        home.resume().visible();
        assertFalse(AppOpenAds.adShowing);
        assertNotNull(ads.appOpenAd);
        assertNotSame(first, ads.appOpenAd);
    }

    @Test
    public void interstitialShownLeavingSplashAndOnHomeCard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Six seconds cover the splash delay. After it the splash has shown its interstitial,
        // started StartActivity and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(StartActivity.class.getName(), next(splash));
        assertNotNull(splash.interstitialAd);
        assertTrue(logged("Ads", "Interstitial shown over SplashActivity"));
        assertTrue(splash.isFinishing());

        // Grants the permissionsApi33 set that hasPermissions checks on API 33 and above.
        shadowOf(app).grantPermissions(MyApplicationUtil.permissionsApi33);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        assertNotNull(start.interstitialAd);
        // The new-drawing card opens the paint screen after showing the interstitial.
        start.findViewById(R.id.llNew).performClick();
        assertEquals(PaintPortraitActivity.class.getName(), next(start));
        assertTrue(logged("Ads", "Interstitial shown over StartActivity"));
    }

    @Test
    public void nativeAdOnHomeAndBannersOnListAndViewer() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        // The loaded native ad becomes the only child of the ad frame.
        FrameLayout frame = start.findViewById(R.id.mobadslayout);
        assertNotNull(start.nativeAd);
        assertEquals(1, frame.getChildCount());
        assertTrue(logged("StartActivity", "Native ad loaded"));

        for (Class<? extends Activity> type : Arrays.asList(AllDrawingsActivity.class, ShowDrawingActivity.class)) {
            // Both screens get a path extra naming a missing file, so their banners are checked
            // without a real drawing.
            Activity screen = Robolectric.buildActivity(type, new Intent().putExtra("path", "/none.png")).setup().get();
            idle();
            AdView banner = screen instanceof AllDrawingsActivity ? ((AllDrawingsActivity) screen).adView
                    : ((ShowDrawingActivity) screen).adView;
            DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
            // Each banner is measured to the full display width.
            assertEquals(metrics.widthPixels, banner.getMeasuredWidth());
            assertTrue(logged(type.getSimpleName(), "Banner loaded"));
        }
    }

    @Test
    public void adsCallbackAdapterForwardsWhatItHolds() {
        qt engine = new qt();
        m40 result = new m40();
        // a_7 leaves a wt failure with this message in m40 and sets qt's released flag.
        new AdsCallbackAdapter(engine, result).a_7();
        assertTrue(result.failure instanceof wt);
        assertEquals("Unable to obtain a JavascriptEngine.", result.failure.getMessage());
        assertTrue(engine.released);

        String[] pair = new String[2];
        // Built with 4 between the strings, d_4 passes both strings to the handler in order.
        new AdsCallbackAdapter("a", 4, "b").d_4((StringPairHandler) (x, y) -> { pair[0] = x; pair[1] = y; });
        assertArrayEquals(new String[] {"a", "b"}, pair);

        List<Map<String, String>> sent = new ArrayList<>();
        // m sends one htmlLoaded message that carries only the id entry of the map; other keys are
        // dropped.
        new AdsCallbackAdapter(new xp0(sent::add), 0, Map.of("id", "7", "other", "x")).m("", 0, "", false);
        assertEquals(List.of(Map.of("messageType", "htmlLoaded", "id", "7")), sent);

        hj1 target = new hj1();
        target.success = true;
        List<hj1> handed = new ArrayList<>();
        Throwable failure = new IllegalStateException();
        // n stores the failure in the target, clears its success flag and hands the target to the
        // mj1.
        new AdsCallbackAdapter((mj1) handed::add, 0, target).n(failure);
        assertEquals(List.of(target), handed);
        assertSame(failure, target.error);
        assertFalse(target.success);

        // The two-int form gathers two lists, and build returns what each add went to.
        AdsCallbackAdapter lists = new AdsCallbackAdapter(1, 1);
        ze2 x = new ze2(), y = new ze2();
        lists.addToFirst(x);
        lists.addToSecond(y);
        xe2 built = lists.build();
        assertEquals(List.of(x), built.first);
        assertEquals(List.of(y), built.second);
    }

    @Test
    public void appOpenAdIsNotReloadedOrShownTwiceAndIsDroppedWhenItCannotShow() {
        AppOpenAds ads = appOpenAds();
        // A second loadAd while an ad is held does not replace it, and onStart while adShowing is
        // set neither shows nor reloads.
        ads.loadAd();
        idle();
        AppOpenAd first = ads.appOpenAd;
        ads.loadAd();
        AppOpenAds.adShowing = true;
        ads.onStart();
        idle();
        assertSame(first, ads.appOpenAd);
        assertTrue(AppOpenAds.adShowing);

        AppOpenAds.adShowing = false;
        // With no current activity onStart drops the ad without showing it, and idling then loads
        // a fresh one.
        ads.currentActivity = null;
        ads.onStart();
        assertNull(ads.appOpenAd);
        assertFalse(AppOpenAds.adShowing);
        idle();
        assertNotNull(ads.appOpenAd);
        assertNotSame(first, ads.appOpenAd);
    }

    @Test
    public void offlineSplashStaysWithoutShowingTheInterstitial() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline; the saved network is restored
        // later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The interstitial loads but is not shown: no activity starts, the splash stays, and a
        // toast asks for a connection.
        assertNotNull(splash.interstitialAd);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertFalse(logged("Ads", "Interstitial shown"));
        assertEquals("Please check your internet connections", ShadowToast.getTextOfLatestToast());
        // Once connected, the next check moves on.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(StartActivity.class.getName(), next(splash));
    }

    @Test
    public void adsCallbackAdapterIgnoresObjectsOutsideVariant4AndSendsMissingIdAsNull() {
        List<String> handled = new ArrayList<>();
        // The adapter built from qt and m40 never calls the handler from d_4.
        new AdsCallbackAdapter(new qt(), new m40()).d_4((StringPairHandler) (x, y) -> handled.add(x));
        assertTrue(handled.isEmpty());

        List<Map<String, String>> sent = new ArrayList<>();
        // Without an id in the map the message still has an id key, with a null value.
        new AdsCallbackAdapter(new xp0(sent::add), 0, new HashMap<>()).m("", 0, "", false);
        assertTrue(sent.get(0).containsKey("id"));
        assertNull(sent.get(0).get("id"));
    }
}

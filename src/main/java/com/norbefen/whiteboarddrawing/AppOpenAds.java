/*
 * Shows an app-open ad whenever the app as a whole comes to the foreground. The constructor
 * registers the object twice: for per-activity callbacks, which keep currentActivity pointing at
 * the last started or resumed activity, and as a process lifecycle observer whose onStart runs
 * when the app enters the foreground. onStart either shows the cached appOpenAd over
 * currentActivity or, when no ad is cached or adShowing is set, calls loadAd to fetch one for a
 * later foreground entry. The load callback writes the loaded ad back into appOpenAd, so loading
 * and showing meet through that one field.
 */
package com.norbefen.whiteboarddrawing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import helpers.AppOpenContentCallback;

public class AppOpenAds
        implements
        LifecycleObserver, Application.ActivityLifecycleCallbacks{
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so every instance shares it; onStart only reads it here, and while it is true no ad
     * is shown.
     */
    public static boolean adShowing = false;
    public final MyApplication application;
    public AdLoadCallback loadCallback;
    /**
     * Last activity reported as started or resumed. It is cleared when any activity is destroyed,
     * so it can be null when onStart runs.
     */
    public Activity currentActivity;

    public AppOpenAds(MyApplication myApplication) {
        this.application = myApplication;
        // Both registrations happen in the constructor, so building the object wires it in;
        // MyApplication creates one at the end of its onCreate.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    public class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

        @Override
        public final void onAdLoaded(Object ad) {
            // Caches the ad for the next onStart; a failed load leaves appOpenAd null, so the next
            // foreground entry tries again.
            appOpenAd = (AppOpenAd) ad;
        }

        @Override
        public final void onAdFailedToLoad(AdError loadAdError) {

        }
    }

    public final void loadAd() {
        // A cached ad is kept rather than replaced by a new request.
        if (this.appOpenAd != null) {
            return;
        }
        loadCallback = new AdLoadCallback();
        AdRequest request = new AdRequest(new AdRequest.Builder());
        // The load is asynchronous; its result arrives through loadCallback, not as a return value
        // here.
        AppOpenAd.load(this.application, this.application.getString(R.string.AdMob_OpenApp), request, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // An ad requested on one foreground entry can only show on a later ON_START, since the
        // first entry finds appOpenAd null and only starts the load.
        if (!adShowing && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenContentCallback callback = new AppOpenContentCallback(this);
            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destroying any activity clears the reference, even when another activity is current,
        // until the next start or resume sets it again.
        currentActivity = null;
    }

}

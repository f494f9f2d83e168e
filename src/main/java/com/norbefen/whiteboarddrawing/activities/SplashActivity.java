/*
 * Shows a splash screen while an interstitial loads, then checks connectivity after six seconds.
 * With a network it opens StartActivity, shows the interstitial if interstitialAd has been set by
 * then, and finishes. Without a network it shows a toast and checks again every six seconds. The
 * request configuration is applied to the ads SDK before the load starts.
 */
package com.norbefen.whiteboarddrawing.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norbefen.whiteboarddrawing.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.InterstitialLoadCallback;

public class SplashActivity extends Activity{
    /**
     * Read when the timer fires; if it is still null then, StartActivity opens with no ad.
     */
    public InterstitialAd interstitialAd;
    // Runs the delayed network check; onDestroy drops it, so a splash left early opens nothing.
    public final Handler handler = new Handler();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdRequest adRequest= new AdRequest(new AdRequest.Builder());
        List<String> testDeviceIds = new ArrayList<>();
        List<String> testDeviceIdsList = Arrays.asList("1ABB333B1D367A754D4BB17B8CBC845F");
        testDeviceIds.clear();
        testDeviceIds.addAll(testDeviceIdsList);
        // Applied before the load below, so that request is made under this configuration.
        MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds, 1));

        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial), adRequest, new InterstitialLoadCallback(this));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivityManager = (ConnectivityManager) SplashActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null active network and a network that is not connected both count as offline.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), StartActivity.class));
                    InterstitialAd interstitialAd = SplashActivity.this.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(SplashActivity.this);
                    }
                    // Finishing removes the splash from the back stack, so back from StartActivity
                    // does not return to it.
                    SplashActivity.this.finish();
                } else {
                    // Offline, a toast appears. The splash stays open and checks again after the
                    // same delay.
                    Toast.makeText(SplashActivity.this, "Please check your internet connections", Toast.LENGTH_SHORT).show();
                    handler.postDelayed(this, 6000);
                }

            }
        }, 6000);
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending post, including a queued recheck, so nothing runs
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

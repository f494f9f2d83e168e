/*
 * Prepares the process before any activity runs. attachBaseContext installs secondary dex files
 * when the VM lacks native multidex support. onCreate publishes the default shared preferences,
 * runs ads setup and finally creates the AppOpenAds instance that watches foreground state. Ads
 * setup is split across two locks: the first decides whether this caller runs the full setup or
 * takes a shorter path, and the second covers the setup itself.
 */
package com.norbefen.whiteboarddrawing;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.qm;
import com.google.android.gms.internal.ads.ru;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.z30;

import helpers.PreferenceHolder;

import i3.p2_2;
import i3.q2_2;
import i3.r2_2;
import i3.r_2;
import i3.s2_2;

import java.io.File;
import java.util.HashSet;

import androidx.multidex.MultiDex;

public class MyApplication extends Application {
    public static int initCount;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files on VMs without native multidex support
        HashSet installedApks = MultiDex.installedApk;
        Log.i("MultiDex", "Installing application");
        // When the VM loads every dex file itself, nothing is installed and the method ends after
        // logging.
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                // Reading ApplicationInfo can throw on a test Context; the failure is logged and
                // turned into null so the check below returns without patching.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // The APK path and the data directory are what the installer reads the secondary
                // dex files from and extracts them into.
                MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation error becomes an unchecked exception, so app start fails here
                // rather than at the first missing class.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first in onCreate, which runs before any activity, so the static field is filled
        // before screens read it.
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        AudienceNetworkAds.isInitialized(this);
        InitCallback callback = new InitCallback();
        s2_2 settingsManagers = s2_2.c();

        Object lock = settingsManagers.a;
        // Starts the ads SDK once; later calls only register the listener
        initialization:
        {
            // The first lock picks the path: when c is already true the callback only joins b and
            // the labelled block is left; when d is true b() is called and the block is left;
            // otherwise c is set and the callback queued before the full setup below.
            synchronized (lock) {
                if (settingsManagers.c) {
                    settingsManagers.b.add(callback);
                    break initialization;
                }

                if (settingsManagers.d) {
                    settingsManagers.b();
                    break initialization;
                }

                // Setting c inside the lock sends a concurrent second caller down the first branch
                // instead of repeating the setup.
                settingsManagers.c = true;
                settingsManagers.b.add(callback);
            }
            // Setup holds a different lock from registration, so a caller that only registers does
            // not wait for it.
            synchronized (settingsManagers.e) {
                try {
                    settingsManagers.a(this);
                    settingsManagers.f.O0(new r2_2(settingsManagers));
                    settingsManagers.f.g2(new ru());
                    settingsManagers.g.getClass();
                    settingsManagers.g.getClass();
                } catch (RemoteException e) {
                    z30.h("MobileAdsSettingManager initialization failed", e);
                }
                jl.a(this);
                // Two pairs of conditions choose where the final step runs: the first pair sends
                // it to one executor, the second to another, and otherwise it runs on the calling
                // thread.
                if (((Boolean) qm.a.d()).booleanValue()
                        && ((Boolean) r_2.d.c.a(jl.y9)).booleanValue()) {
                    z30.b("Initializing on bg thread");
                    s30.a.execute(new p2_2(settingsManagers,this));
                } else if (((Boolean) qm.b.d()).booleanValue() && ((Boolean) r_2.d.c.a(jl.y9)).booleanValue()) {
                    s30.b.execute(new q2_2(settingsManagers,this));
                } else {
                    z30.b("Initializing on calling thread");
                    settingsManagers.e(this);
                }
            }
        }
        // Created last, after preferences and ads setup; the constructor registers the object with
        // the application, so no reference is kept here.
        new AppOpenAds(this);
    }
}

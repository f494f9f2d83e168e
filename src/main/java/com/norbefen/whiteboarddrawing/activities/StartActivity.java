/*
 * Start screen that loads a native ad into the mobadslayout frame and an interstitial ad, then
 * sends taps on its two cards to the drawing screen or the saved-drawings screen. Each card tap
 * records its destination in pendingAction before checking permissions. If permissions are
 * missing, the request is started and onRequestPermissionsResult reads pendingAction to finish the
 * same navigation once they are granted. Nothing in this class assigns interstitialAd, so every
 * show call is guarded by a null check. A second back press within two seconds of the first ends
 * the process.
 */
package com.norbefen.whiteboarddrawing.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.ox;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.z30;
import com.norbefen.whiteboarddrawing.PrivacyPolicyActivity;
import com.norbefen.whiteboarddrawing.R;

import i3.g0_2;
import i3.r3_2;
import i3.t3_2;

import java.util.ArrayList;
import java.util.Arrays;

import ads.InterstitialLoadHandler;
import ads.NativeAdEventHandler;
import ads.NativeAdLoadHandler;
import utils.MyApplicationUtil;
import utils.PermissionDialogNoListener;
import utils.PermissionDialogYesListener;

public class StartActivity extends AppCompatActivity {
    /**
     * Public and never assigned in this class, so it stays null until set from outside; each show
     * call checks it first.
     */
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; onBackPressed exits
     * only while this is true.
     */
    public boolean backPressedOnce = false;
    public Animation pushAnimation;
    /**
     * Both action tags are compared against pendingAction with equalsIgnoreCase in
     * onRequestPermissionsResult.
     */
    public final String newStartAction = "newstart";
    public final String savePaintAction = "savepaint";
    /**
     * Starts as "back", which matches neither action tag, so a permission result that arrives
     * before any card tap starts no screen.
     */
    public String pendingAction = "back";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The frame is handed to NativeAdLoadHandler together with this activity, for the native
        // ad once it loads.
        final FrameLayout frameLayout = findViewById(R.id.mobadslayout);
        AdLoader.Builder builder = new AdLoader.Builder(getApplication(), getString(R.string.AdMob_Native));
        // The three registrations below each sit in their own try block, so a RemoteException from
        // one is logged and the other two still run.
        g0_2 builderDelegate = builder.b;
        NativeAdLoadHandler nativeAdLoadHandler = new NativeAdLoadHandler(this, frameLayout);
        try {
            builderDelegate.B2(new ox(nativeAdLoadHandler));
        } catch (RemoteException e) {
            z30.h("Failed to add google native ad listener", e);
        }

        // Native ad options carrying default video options
        VideoOptions videoOptions = new VideoOptions(new VideoOptions.Builder());
        try {
            builderDelegate.r1(new sn(4, false, -1, false, 1, new r3_2(videoOptions), false, 0, 0, false, 0));
        } catch (RemoteException e) {
            z30.h("Failed to specify native ad options", e);
        }

        NativeAdEventHandler nativeAdEventHandler = new NativeAdEventHandler();
        try {
            builderDelegate.n2(new t3_2(nativeAdEventHandler));
        } catch (RemoteException e) {
            z30.h("Failed to set AdListener.", e);
        }

        // The loader is built only after all three registrations, so it is created from a builder
        // that already carries them.
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));

        // A second request object, used only for the interstitial load below.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Register the test devices for ad requests
        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.addAll(Arrays.asList("1ABB333B1D367A754D4BB17B8CBC845F"));
        // The configuration is set before InterstitialAd.load below, but after the native loadAd
        // call above has already been issued.
        MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds, 1));
        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial), adRequest, new InterstitialLoadHandler(this));
        // The instance is not kept; the click handlers below use only the static members of
        // MyApplicationUtil (hasPermissions, activity and the permission arrays).
        new MyApplicationUtil(this);
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        CardView newDrawingCard = findViewById(R.id.llNew);
        newDrawingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 view.startAnimation(pushAnimation);
                // Recorded before the permission check, so onRequestPermissionsResult can resume
                // this same destination if a request is needed.
                pendingAction = newStartAction;
                if (MyApplicationUtil.hasPermissions()) {
                    Intent intent = new Intent(StartActivity.this, PaintPortraitActivity.class);
                    startActivity(intent);
                    // The interstitial is shown after the next screen has been started, and only
                    // when one is present.
                    if (interstitialAd != null) {
                        interstitialAd.show(StartActivity.this);
                    }

                } else {
                    try {
                        // On API 33 and above permissionsApi33 is requested, below it permissions;
                        // request code 1 is not read back in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(MyApplicationUtil.activity, (Build.VERSION.SDK_INT >= 33) ? MyApplicationUtil.permissionsApi33 : MyApplicationUtil.permissions, 1);
                    } catch (Exception e2) {
                        // Any exception is printed and swallowed, so the tap then has no further
                        // effect.
                        e2.printStackTrace();
                    }
                }
            }
        });
        CardView savedDrawingsCard = findViewById(R.id.llAll);
        savedDrawingsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(pushAnimation);
                // Same flow as the new-drawing card, but the destination is AllDrawingsActivity.
                pendingAction = savePaintAction;
                if (MyApplicationUtil.hasPermissions()) {
                    Intent intent = new Intent(StartActivity.this, AllDrawingsActivity.class);
                    startActivity(intent);
                    if (interstitialAd != null) {
                        interstitialAd.show(StartActivity.this);
                    }

                } else {
                    try {
                        ActivityCompat.requestPermissions(MyApplicationUtil.activity, (Build.VERSION.SDK_INT >= 33) ? MyApplicationUtil.permissionsApi33 : MyApplicationUtil.permissions, 1);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        final TextView textView = findViewById(R.id.privacypolicy);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });


    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean showRationale;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant state is checked again through hasPermissions instead of reading grantResults,
        // so the outcome depends only on the permissions currently held.
        if (MyApplicationUtil.hasPermissions()) {
            // Resumes the screen recorded by the last card tap; with the initial value "back"
            // neither branch runs.
            if (pendingAction.equalsIgnoreCase(newStartAction)) {
                Intent intent= new Intent(StartActivity.this,PaintPortraitActivity.class);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            } else if (pendingAction.equalsIgnoreCase(savePaintAction)) {
                Intent intent = new Intent(StartActivity.this, AllDrawingsActivity.class);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            }
        } else {
            // The permissions queried match the SDK level: CAMERA and READ_MEDIA_IMAGES on API 33
            // and above, otherwise CAMERA and both storage permissions. If any one of them can
            // show a rationale, the result is true and no dialog follows.
            showRationale = Build.VERSION.SDK_INT >= 33
                    ? ActivityCompat.shouldShowRequestPermissionRationale(MyApplicationUtil.activity, "android.permission.CAMERA") || ActivityCompat.shouldShowRequestPermissionRationale(MyApplicationUtil.activity, "android.permission.READ_MEDIA_IMAGES")
                    : ActivityCompat.shouldShowRequestPermissionRationale(MyApplicationUtil.activity, "android.permission.CAMERA") || ActivityCompat.shouldShowRequestPermissionRationale(MyApplicationUtil.activity, "android.permission.READ_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(MyApplicationUtil.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            // Permissions were denied without a rationale to show, so explain them in a dialog
            if (!showRationale) {
                // The dialog is built on MyApplicationUtil.activity, not on this, and both button
                // handlers receive the dialog itself.
                final Dialog dialog = new Dialog(MyApplicationUtil.activity, R.style.TransparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_permission);
                Button yesButton = dialog.findViewById(R.id.dialog_conform_btn_yes);
                Button noButton = dialog.findViewById(R.id.dialog_conform_btn_no);
                yesButton.setOnClickListener(new PermissionDialogYesListener(dialog));
                noButton.setOnClickListener(new PermissionDialogNoListener(dialog));
                dialog.show();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Second press while the flag is still set: the task moves to the back and the process is
        // killed.
        if (backPressedOnce) {
            moveTaskToBack(true);
            Process.killProcess(Process.myPid());
            System.exit(1);
            super.onBackPressed();
            return;
        }
        // First press only arms the exit and shows a hint; the posted task disarms it after 2000
        // ms, so two presses further apart than that never exit.
        this.backPressedOnce = true;
        Toast.makeText(this, "double tap to exit!", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> backPressedOnce = false, 2000);
    }
}

/*
 * Lists the saved drawings found in a Paint folder under the public Pictures directory. onCreate
 * builds the adaptive banner, colours the status bar and wires the back button. onResume rescans
 * the folder each time the screen returns, refilling paths, toggling the empty-state text and
 * installing a fresh ImageAdapter, so files added or deleted elsewhere show up. Leaving plays the
 * reverse slide animation.
 */
package com.norbefen.whiteboarddrawing.activities;

import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ImageAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.norbefen.whiteboarddrawing.R;

import java.io.File;
import java.util.ArrayList;

import listeners.AllDrawingsBannerListener;

public class AllDrawingsActivity extends AppCompatActivity {
    public Animation buttonAnimation;
    public RecyclerView recyclerView;
    public TextView noDataText;

    public LinearLayout adContainer;
    public AdView adView;

    /**
     * Reused across resumes; onResume clears and refills it, so entries are not duplicated.
     */
    public final ArrayList<String> paths = new ArrayList<>();


    @Override
    public final void onBackPressed() {
        // The reverse slide pair plays on leaving and mirrors the pair set in onCreate.
        super.onBackPressed();
        AllDrawingsActivity.this.finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_all_drawings);

        adContainer= findViewById(R.id.adsmultyViews);
        adView=new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(adView);

        AdRequest adRequest=new AdRequest(new AdRequest.Builder());
        // Adaptive banner sized to the screen width in dp
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Pixels divided by density give dp: 1080 px at density 3.0 is 360 dp, the width the
        // banner height is computed for.
        AdSize adSize=AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AllDrawingsBannerListener());

        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        noDataText = findViewById(R.id.txt_no_data);
        // Stays hidden until onResume knows whether any files exist.
        noDataText.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.rvItems);
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.drawback));

        this.findViewById(R.id.btnBackList).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // The push animation starts on the tapped view just before the screen is left.
                v.startAnimation(AllDrawingsActivity.this.buttonAnimation);
                AllDrawingsActivity.this.onBackPressed();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing first keeps the list from growing by one full copy on every return to the
        // screen.
        if (paths.size() > 0) {
            paths.clear();
        }
        // The folder is created when absent so there is a directory to read; listFiles can still
        // return null, which leaves paths empty.
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + "/Paint");

        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        File[] files = mediaStorageDir.listFiles();
        if (files != null) {
            // Every entry in the folder is added, whatever its type, in the order listFiles
            // returns.
            for (int i = 0; i < files.length; i++) {
                Log.d("Files", "FileName:" + files[i].getName());
                paths.add(files[i].getAbsolutePath());
            }
        }
        // An empty folder leaves paths at size 0, so the no-data text shows above an empty list.
        if (paths.size() > 0) {
           noDataText.setVisibility(View.GONE);
        }else{
            noDataText.setVisibility(View.VISIBLE);
        }
        // A new adapter on each resume picks up the refreshed list instead of notifying the old
        // one.
        ImageAdapter imageAdapter = new ImageAdapter(paths, this);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
    }
}

/*
 * Shows one saved drawing full screen and lets the user share or delete it. The file path comes
 * from the launching intent's path extra. onCreate loads the image, titles the screen with the
 * file name, builds the adaptive banner and wires the back, share and delete buttons. Deleting
 * goes through a confirmation dialog. On newer Android the dialog looks up the image's MediaStore
 * id and deletes through the content resolver, falling back to a system confirmation whose result
 * arrives in deleteLauncher; older versions remove the file directly. Each successful path ends by
 * leaving the screen.
 */
package com.norbefen.whiteboarddrawing.activities;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.norbefen.whiteboarddrawing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.util.ArrayList;

import listeners.ShowDrawingBannerListener;

public class ShowDrawingActivity extends AppCompatActivity {
    /**
     * Absolute path of the shown drawing, set from the intent in onCreate; share and delete both
     * read it, and it stays null if the extra is missing.
     */
    public String filePath;

    public Animation buttonAnimation;
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView deleteButton;

    public LinearLayout adContainer;
    public AdView adView;

    public ImageLoader imageLoader;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ShowDrawingActivity.this.finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    // Receives the result of the system delete confirmation
    public final ActivityResultLauncher<IntentSenderRequest> deleteLauncher = mActivityResultRegistry.register(
            "activity_rq#" + mNextLocalRequestCode.getAndIncrement(), this,
            new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback() {
                @Override
                public final void onActivityResult(Object o) {
                    // -1 is Activity.RESULT_OK, so the user allowed the deletion; any other code,
                    // such as a cancel, keeps the screen open.
                    if (((ActivityResult) o).getResultCode() == -1) {
                        Toast.makeText(ShowDrawingActivity.this, "File Delete Successfully", Toast.LENGTH_SHORT).show();
                        // Leaving returns to the list, whose onResume rescans the folder and no
                        // longer shows the file.
                        onBackPressed();
                    }else{
                        Toast.makeText(ShowDrawingActivity.this, "File Not Deleted", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_show_drawing);

        adContainer= findViewById(R.id.adsmultyViews);
        adView=new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(adView);

        AdRequest adRequest =new AdRequest(new AdRequest.Builder());
        // Adaptive banner sized to the screen width in dp
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        AdSize adSize=AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new ShowDrawingBannerListener());


        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        backButton = this.findViewById(R.id.btnBackShow);
        ImageView imageS = this.findViewById(R.id.ivPhotores);
        shareButton = this.findViewById(R.id.img_share);
        deleteButton = this.findViewById(R.id.img_delete);
        imageLoader = ImageLoader.getInstance();
        // The shared loader is configured here, before displayImage below uses it.
        imageLoader.init(new ImageLoaderConfiguration.Builder(this).build());
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // A missing extra throws inside this try and is only printed, so the title and the image
        // are never set.
        try {
            Bundle bundle = getIntent().getExtras();
            filePath = bundle.getString("path");
            ((TextView) this.findViewById(R.id.tvTitle)).setText(filePath.substring(filePath.lastIndexOf("/") + 1));

            imageLoader.displayImage("file://" + this.filePath, imageS);

        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                v.startAnimation(ShowDrawingActivity.this.buttonAnimation);
                ShowDrawingActivity.this.onBackPressed();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The file is exposed as a content URI through the app's FileProvider authority,
                // and the read grant below lets the chosen app open it.
                Uri uri = FileProvider.getPathStrategy(getApplicationContext(),"com.norbefen.whiteboarddrawing.provider").getUriForFile(new File(filePath));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/png");
                startActivity(Intent.createChooser(intent, "Share image via"));
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                try {
                    // Any exception while building the dialog is printed, and the tap otherwise
                    // does nothing.
                    showDeleteDialog(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a cancel/OK dialog from dialog_delete. The parameter shadows the field and holds the
     * same path when the delete button calls it.
     */
    public final void showDeleteDialog(String filePath){
        View view = getLayoutInflater().inflate(R.layout.dialog_delete, null);
        AlertDialog dialog = new AlertDialog.Builder(ShowDrawingActivity.this).create();
        // A transparent window background lets the inflated layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons can.
        dialog.setCancelable(false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(dialog));
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Above Q (API 29) deletion goes through MediaStore; Q and older delete the file
                // directly.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                    ActivityResultLauncher<IntentSenderRequest> deleteLauncher = ShowDrawingActivity.this.deleteLauncher;
                    Uri collection = MediaStore.Images.Media.getContentUri("external");
                    // Matches the row whose stored file path equals the drawing's path.
                    String selection = "_data=?";
                    ContentResolver resolver = ShowDrawingActivity.this.getContentResolver();
                    String[] file_Projection = {MediaStore.Files.FileColumns._ID};
                    String[] selectionArgs = {filePath};
                    // The id is looked up in the Files collection, then the delete URI is built on
                    // the Images collection with that id.
                    Cursor cursorPath = resolver.query(MediaStore.Files.getContentUri("external"), file_Projection, selection, selectionArgs, null);
                    // Stays 0 when no row matches; the URI below is then built with id 0.
                    long fileId = 0L;
                    if (cursorPath != null) {
                        // When several rows match, the last one's id is kept.
                        while (cursorPath.moveToNext()) {
                            String idInternal = cursorPath.getString(cursorPath.getColumnIndex(MediaStore.Files.FileColumns._ID));
                            fileId=Long.parseLong(idInternal);

                        }
                        cursorPath.close();
                    }

                    Uri mainUri = ContentUris.withAppendedId(collection,fileId);
                    ContentResolver mainContentResolver = ShowDrawingActivity.this.getContentResolver();
                    try {
                        // If the resolver refuses, the SecurityException skips onBackPressed and
                        // is handled below.
                        mainContentResolver.delete(mainUri, null, null);
                        onBackPressed();
                    }catch(SecurityException securityException){
                        // Ask the user to confirm deleting a file the app does not own
                        PendingIntent mainPendingIntent = null;
                        // On API 30 and up a delete request for the single URI is built, which
                        // brings up the system's own confirmation.
                        int i = Build.VERSION.SDK_INT;
                        if (i >=30) {
                            ArrayList<Uri> list = new ArrayList<Uri>();
                            list.add(mainUri);
                            mainPendingIntent = MediaStore.createDeleteRequest(mainContentResolver,list);
                        }else if (i >=29) {
                            // On API 29 only a RecoverableSecurityException carries a user action;
                            // any other exception leaves the intent null and nothing is shown.
                            if (securityException instanceof RecoverableSecurityException){
                                mainPendingIntent = ((RecoverableSecurityException) securityException).getUserAction().getActionIntent();
                            }
                        }if (mainPendingIntent !=null) {
                            IntentSender sender = mainPendingIntent.getIntentSender();
                            // The outcome of the system dialog comes back to deleteLauncher's
                            // callback, which toasts and closes the screen on success.
                            deleteLauncher.launch(new IntentSenderRequest(sender, null, 0,0));
                        }
                    }
                }else{
                    File file =new File(filePath);
                    // The screen closes only once the file is removed.
                    if (file.delete()) {
                        onBackPressed();
                    } else {
                        Toast.makeText(ShowDrawingActivity.this, "File Not Deleted", Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs after every branch, so this dialog closes even while a system confirmation
                // is still pending.
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

}

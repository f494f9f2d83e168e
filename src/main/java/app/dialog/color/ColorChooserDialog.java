/*
 * Shows a background chooser with a colour picker, three preset radio options and gallery and
 * camera buttons. The OK handler applies the choice to the static drawing view on
 * PaintPortraitActivity and updates the target's activity. Views are looked up in onCreate, so the
 * view fields stay null until the dialog is first created. The gallery and camera buttons instead
 * start activities for result on the owner activity with request codes 3332 and 3331, so their
 * results arrive in that activity's onActivityResult, not here. onStop clears the owner reference.
 */
package app.dialog.color;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norbefen.whiteboarddrawing.R;
import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;
import com.norbefen.whiteboarddrawing.activities.BackgroundColorTarget;
import com.norbefen.whiteboarddrawing.customviews.ColorPicker;

public final class ColorChooserDialog extends AlertDialog {

    // dialog owner
    public Activity ownerActivity;
    public ColorPicker colorPicker;
    public RadioButton blackRadio;
    public RadioButton whiteRadio;
    public RadioButton memoRadio;
    public Button galleryButton;
    public Button cameraButton;

    /**
     * The colour the picker shows when onCreate runs; picker changes later do not alter it.
     */
    public final int initialColor;
    /**
     * The constructor only accepts a BackgroundColorTarget, so the casts to that type in the OK
     * handler always succeed.
     */
    public final ColorTarget target;

    public ColorChooserDialog(Context context, Activity activity,
                              int mcolor,
                              BackgroundColorTarget target) {
        super(context);
        this.ownerActivity = activity;
        this.target = target;
        initialColor = mcolor;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background_color_chooser_dialog);
        colorPicker = findViewById(R.id.colorPicker);
        TextView dialogTitle = findViewById(R.id.dialogTitle);
        blackRadio = findViewById(R.id.black);
        whiteRadio = findViewById(R.id.white);
        memoRadio = findViewById(R.id.memo);
        galleryButton = findViewById(R.id.chooseFromGallery);
        cameraButton = findViewById(R.id.chooseFromCamera);

        TextView selColor = findViewById(R.id.ok);
        selColor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The picker colour is read first but used only when none of the three presets is
                // checked, in the final branch.
                int newColor = colorPicker.getColor();
                // Radio buttons are tested in the order white, black, memo, so the first checked
                // one wins.
                if (whiteRadio.isChecked()) {
                    BackgroundColorTarget listener = (BackgroundColorTarget) target;
                    // Writes through the static drawingView, not through target, so that view must
                    // be non-null whenever OK is pressed.
                    PaintPortraitActivity.drawingView.setBackgroundColor(Color.WHITE);
                    listener.activity.strokeColor = Color.WHITE;
                } else if (blackRadio.isChecked()) {
                    BackgroundColorTarget listener = (BackgroundColorTarget) target;
                    PaintPortraitActivity.drawingView.setBackgroundColor(Color.BLACK);
                    listener.activity.strokeColor = Color.BLACK;
                } else if (memoRadio.isChecked()) {
                    BackgroundColorTarget listener = (BackgroundColorTarget) target;
                    PaintPortraitActivity.drawingView.setBackgroundResource(R.drawable.graph);
                    // Only this branch touches graphBackground, and strokeColor keeps its
                    // previous value.
                    listener.activity.graphBackground = true;
                } else {
                    BackgroundColorTarget listener = (BackgroundColorTarget) target;
                    PaintPortraitActivity.drawingView.setBackgroundColor(newColor);
                    listener.activity.strokeColor = newColor;
                }
                // The dialog closes after every OK press, whichever branch ran.
                dismiss();
            }

        });
        galleryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // If no app can handle the request, nothing happens and the dialog stays
                        // open; the camera button behaves the same way.
                        if (intent.resolveActivity(ownerActivity.getPackageManager()) != null) {
                            ownerActivity.startActivityForResult(Intent.createChooser(intent, ownerActivity
                                            .getString(R.string.select_picture)),
                                    3332);
                            dismiss();
                        }
                    }
                }
        );
        cameraButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PackageManager packageManager = ownerActivity.getPackageManager();
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (takePictureIntent.resolveActivity(packageManager) != null) {
                            ownerActivity.startActivityForResult(takePictureIntent, 3331);
                            dismiss();
                        }
                    }
                }
        );
        // Runs last, after the views are bound, so the picker starts at the colour given to the
        // constructor.
        colorPicker.setColor(initialColor);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Releases the activity reference once the dialog stops; nothing in this class sets it
        // again.
        ownerActivity = null;
    }

    /**
     * Has no methods; it serves as the declared type of the target field.
     */
    public interface ColorTarget {
    }
}

/*
 * Runs a portrait drawing screen: a DrawingView canvas with a StickerView overlay for text and
 * picture stickers, driven by a bottom toolbar of tool buttons. onCreate binds every view and
 * loads an optional background picture from the launching intent. It then sets the brush defaults
 * and attaches the click listeners. Each tool listener highlights its own button, resets the other
 * icons and labels and hides the option panels before it acts. Picture requests leave through
 * startActivityForResult with codes 3331 to 3334 and come back in onActivityResult, which sets the
 * canvas background or adds a picture entity to the canvas. Text stickers pass through
 * showTextInputDialog, whose add or edit behaviour depends on textMode. The activity, canvas,
 * overlay and selected text sticker live in static fields that outlive a single instance.
 */
package com.norbefen.whiteboarddrawing.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.y_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.norbefen.whiteboarddrawing.R;
import com.norbefen.whiteboarddrawing.customviews.DrawingView;
import com.norbefen.whiteboarddrawing.utils.ZoomLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import crop.CropArea;
import dialog.BrushDialog;
import app.dialog.color.ColorChooserDialog;
import app.editor.BorderFragment;
import app.editor.ColorFragment;
import app.editor.FontFragment;
import app.editor.GradientFragment;
import editor.ShadowFragment;
import editor.ShapeFragment;
import app.editor.StickerFragment;
import helpers.ActivityHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import listeners.DialogDismissListener;
import app.overlay.BitmapItem;

/**
 * Holds the tool state in plain fields that the click listeners read and write: brush values,
 * textMode, savedFile and the current stickers. The views bound in onCreate are read by every
 * listener, so any listener fired before onCreate finishes binding would meet null fields.
 */
public class PaintPortraitActivity extends AppCompatActivity {

    public final String nextLabel = "next";

    public ConstraintLayout backgroundLayout, shapeLayout, emojiLayout;
    public LinearLayout cameraLayout, galleryLayout, colorsLayout, cameraShapeLayout, galleryShapeLayout, backgroundButtonLayout, eraserLayout,
            pallateLayout, newDrawLayout, redoLayout, undoLayout, saveLayout, stickerButtonLayout, textButtonLayout, textEditLayout, stickerEditLayout;
    public ImageView backgroundImage, eraserImage, pallateImage, drawImage, textImage, stickerImage;
    /**
     * Static, so the canvas can be reached without an activity reference. onCreate overwrites it
     * for each new instance, and onDestroy leaves it set.
     */
    public static DrawingView drawingView;

    /**
     * brushColor starts as opaque red 0xFFFF0000 and goes to BrushDialog. brushSize starts at 12.
     * strokeColor starts as opaque white and serves three purposes: the plain background colour,
     * the non-eraser colour of the eraser tool and the colour picker's starting value.
     */
    public int brushColor, strokeColor, brushSize;
    public boolean graphBackground;
    public TextView addTextTextView, addStickerTextView, drawTextView, eraserTextView, backgroundTextView, pallateTextView;

    /**
     * 0 makes the text dialog add a new sticker and 1 makes it rewrite selectedSticker. Any other
     * value sends the confirm button to the toast branch.
     */
    public int textMode;

    /**
     * Set to this in onCreate and cleared in onDestroy only by the same instance.
     * showNewDrawingDialog passes it to drawingView.reset.
     */
    public static PaintPortraitActivity instance;
    /**
     * Written by saveBitmap before the PNG is written and read by showSavedDrawing, which needs it
     * to be non-null.
     */
    public File savedFile;

    public RelativeLayout strokeAndColorLayout;
    public ZoomLayout textStickerPanelFrame;
    public Animation slideUpAnim, slideDownAnim;

    public String imagePath;
    /**
     * Picks the colour the eraser tool gives the canvas: opaque white when true, strokeColor when
     * false. It starts false.
     */
    public boolean eraserEnabled = false;

    public Bitmap sourceImage = null;
    public ImageButton button1, button2, button3, button4;
    /**
     * The text sticker the dialog acts on in edit mode. It is set when a new text is confirmed or
     * when the edit icon is lifted over a text sticker.
     */
    public static TextSticker selectedSticker;
    public TextSticker newSticker;
    public static StickerView stickerView;

    public ActivityHelper toolHelper;
    /**
     * The indexes match the page positions in setupStickerTabs: 0 is the shape page and 1 is the
     * emoji page.
     */
    public final String[] stickerTabTitles = new String[]{"Shape", "Emoji"};
    /**
     * The indexes match the five page positions in setupTextTabs, in the same order as the
     * fragments added there.
     */
    public final String[] textTabTitles = new String[]{"Fonts", "Color", "Shadow", "Gradient", "Border"};
    public Bitmap cachedBitmap;
    public final int defaultTab = 2;

    /**
     * Renders the given panel into a new ARGB_8888 bitmap of its size. Any exception is printed
     * and null is returned, so a caller must check the result. For example, a view that is 0
     * pixels wide makes createBitmap throw IllegalArgumentException, and the method returns null.
     */
    public static Bitmap captureLayout(ZoomLayout zoomLayoutView) {
        try {

            // A measured height of 0 or less means the view has not been measured. It is measured
            // with no size limit and laid out at the origin at that natural size, so draw has
            // bounds to paint into.
            if(zoomLayoutView.getMeasuredHeight()<=0){
                int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                zoomLayoutView.measure(unspecified, unspecified);
                Bitmap b = Bitmap.createBitmap(zoomLayoutView.getMeasuredWidth(), zoomLayoutView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                zoomLayoutView.layout(0, 0, zoomLayoutView.getMeasuredWidth(), zoomLayoutView.getMeasuredHeight());
                zoomLayoutView.draw(c);
                return b;
            }
            // A measured view is drawn at its current width and height. Laying it out again at its
            // present left, top, right and bottom keeps its position unchanged before drawing.
            Bitmap b = Bitmap.createBitmap(zoomLayoutView.getWidth() , zoomLayoutView.getHeight() , Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);

            zoomLayoutView.layout(zoomLayoutView.getLeft(), zoomLayoutView.getTop(), zoomLayoutView.getRight(), zoomLayoutView.getBottom());
            zoomLayoutView.draw(c);
            return b;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    public final void onBackPressed() {
        // The superclass hands the press to the back dispatcher. finish() then closes the activity
        // in every case, and overridePendingTransition must follow it to replace the exit
        // animation with the slide to the right.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation slides this screen in from the right while the previous one slides
        // out to the left.
        this.overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        Window window = getWindow();
        // The window must draw the system bar backgrounds for the setStatusBarColor call below to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Clearing it lets the status bar colour be applied instead of a translucent overlay.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        setContentView(R.layout.activity_paint_portrait);
        this.toolHelper = new ActivityHelper(this);
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // Turns on the drawing cache of the text and sticker panel, so its rendered content can be
        // read back as a bitmap.
        findViewById(R.id.text_sticker_panel).setDrawingCacheEnabled(true);
        textEditLayout = findViewById(R.id.lay_text_edit);
        stickerEditLayout = findViewById(R.id.lay_sticker_edit);
        textImage = findViewById(R.id.img_text);
        stickerImage = findViewById(R.id.img_sticker);
        textButtonLayout = findViewById(R.id.bt_text);
        stickerButtonLayout = findViewById(R.id.bt_sticker);
        // Assigns the static overlay before setupStickerIcons runs at the end of onCreate, which
        // calls setIcons on it.
        stickerView = findViewById(R.id.sticker_view);

        backgroundLayout = findViewById(R.id.backgroundlayout);
        shapeLayout = findViewById(R.id.shapelayout);
        emojiLayout = findViewById(R.id.emojilayout);
        cameraLayout = findViewById(R.id.cameralayout);
        galleryLayout = findViewById(R.id.gallerylayout);
        colorsLayout = findViewById(R.id.layoutcolors);
        cameraShapeLayout = findViewById(R.id.camerashapelayout);
        galleryShapeLayout = findViewById(R.id.galleryshapelayout);
        strokeAndColorLayout = findViewById(R.id.layoutstokeandcolorselector);
        textStickerPanelFrame = findViewById(R.id.text_sticker_panel_frame);

        button1 = findViewById(R.id.ib1);
        button2 = findViewById(R.id.ib2);
        button3 = findViewById(R.id.ib3);
        button4 = findViewById(R.id.ib4);

        // Creates y_2.a once and keeps an existing value when the activity is created again.
        if (y_2.a == null) {
            y_2.a = new y_2();
        }

        drawingView = findViewById(R.id.drawing);
        backgroundButtonLayout = findViewById(R.id.background);
        eraserLayout = findViewById(R.id.eraser);
        pallateLayout = findViewById(R.id.pallate);
        newDrawLayout = findViewById(R.id.newDraw);
        redoLayout = findViewById(R.id.redo);
        undoLayout = findViewById(R.id.undo);
        saveLayout = findViewById(R.id.save);

        addTextTextView = findViewById(R.id.txtaddText);
        addStickerTextView = findViewById(R.id.txtaddSticker);

        drawTextView = findViewById(R.id.txtDraw);
        pallateTextView = findViewById(R.id.TxtPallate);
        eraserTextView = findViewById(R.id.txtEraser);
        backgroundTextView = findViewById(R.id.txtBackground);

        drawImage = findViewById(R.id.imageDraw);
        pallateImage = findViewById(R.id.imgPallate);
        eraserImage = findViewById(R.id.imgEraser);
        backgroundImage = findViewById(R.id.imgBackground);

        // Set before any listener exists, so the new-drawing dialog's reset(instance) refers to
        // this activity.
        instance = this;

        // An exception anywhere in this block, whether from the intent, decoding or wiring inside
        // the view branch, is caught below and clears sourceImage. The wiring after the try still
        // runs.
        try {
            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();
            // Only an ACTION_VIEW intent that carries a MIME type enters this branch. For example,
            // type image/png takes the data path, while type text/plain leaves imagePath null and
            // decodes nothing.
            if (Intent.ACTION_VIEW.equals(action) && type != null) {
                if (type.startsWith("image/")) {
                    imagePath = intent.getData().getPath();
                } else {
                    imagePath = null;
                }
                Log.d("PaintPortraitActivity", "onCreate() imagePath :: " + imagePath);


                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The data may be a content URI, whose path is no file path, so the picture is read
                // through the ContentResolver. decodeStream returns null when it cannot be decoded.
                // sourceImage then stays null, and the canvas falls back to a plain colour.
                opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
                if (imagePath != null) {
                    try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                        sourceImage = BitmapFactory.decodeStream(in, null, opts);
                    }
                }

                // Locks the screen to portrait, so the canvas keeps one orientation while drawing.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                // Request 3333 asks the camera for a picture sticker. resolveActivity returns null
                // when no app handles image capture, and the tap then does nothing.
                cameraShapeLayout.setOnClickListener(v -> {
                    PackageManager pm = getPackageManager();
                    Intent cmIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    if (cmIntent.resolveActivity(pm) != null) {
                        startActivityForResult(cmIntent, 3333);
                    }
                });

                // Request 3334 opens the image chooser for a picture sticker, handled by the 3334
                // branch of onActivityResult.
                galleryShapeLayout.setOnClickListener(view -> {
                    pickStickerImage();
                });

                // Each colour swatch gets its own SwatchClickListener instance.
                button1.setOnClickListener(new SwatchClickListener());

                button2.setOnClickListener(new SwatchClickListener());

                button3.setOnClickListener(new SwatchClickListener());

                button4.setOnClickListener(new SwatchClickListener());

                // Request 3331 asks the camera for a new canvas background. onActivityResult reads
                // the returned thumbnail from the "data" extra.
                cameraLayout.setOnClickListener(v -> {
                    PackageManager pm = getPackageManager();
                    Intent cmIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    if (cmIntent.resolveActivity(pm) != null) {
                        startActivityForResult(cmIntent, 3331);
                    }
                });

                // Request 3332 picks a gallery picture as the canvas background.
                galleryLayout.setOnClickListener(view -> pickImageFromGallery());

                colorsLayout.setOnClickListener(view -> showColorPicker());

                // The new-drawing tool highlights its button, shows the Draw label, resets the
                // other tool icons and hides every option panel before it decides whether to ask
                // for confirmation.
                newDrawLayout.setOnClickListener(v -> {

                    newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborder));
                    backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    textButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    stickerButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    drawImage.setImageResource(R.drawable.draw);
                    drawTextView.setVisibility(View.VISIBLE);

                    pallateImage.setImageResource(R.drawable.brush);
                    pallateTextView.setVisibility(View.GONE);

                    eraserImage.setImageResource(R.drawable.erase);
                    eraserTextView.setVisibility(View.GONE);

                    backgroundImage.setImageResource(R.drawable.background);
                    backgroundTextView.setVisibility(View.GONE);

                    addTextTextView.setVisibility(View.GONE);
                    addStickerTextView.setVisibility(View.GONE);

                    stickerImage.setImageResource(R.drawable.wmoji);
                    textImage.setImageResource(R.drawable.addicontext);

                    textEditLayout.setVisibility(View.GONE);
                    stickerEditLayout.setVisibility(View.GONE);
                    backgroundLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    emojiLayout.setVisibility(View.GONE);
                    strokeAndColorLayout.setVisibility(View.GONE);

                    // The dialog is skipped only when there are no entities and exactly one draw
                    // item. For example, 0 entities and 1 item reset at once, while 0 entities and
                    // 3 items, or any entity at all, show the confirmation dialog.
                    if (!(drawingView.entities.size() < 1 && drawingView.drawItems.size() == 1)) {
                        showNewDrawingDialog();
                    } else {
                        drawingView.reset(this);
                    }

                });

                // The brush tool highlights its button, swaps in the selected brush icon and
                // label, hides the panels and opens the brush size dialog.
                pallateLayout.setOnClickListener(view -> {
                    pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborder));
                    backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    textButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    stickerButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    drawImage.setImageResource(R.drawable.draw_);
                    drawTextView.setVisibility(View.GONE);

                    pallateImage.setImageResource(R.drawable.brush_);
                    pallateTextView.setVisibility(View.VISIBLE);

                    eraserImage.setImageResource(R.drawable.erase);
                    eraserTextView.setVisibility(View.GONE);

                    backgroundImage.setImageResource(R.drawable.background);
                    backgroundTextView.setVisibility(View.GONE);

                    addTextTextView.setVisibility(View.GONE);
                    addStickerTextView.setVisibility(View.GONE);

                    stickerImage.setImageResource(R.drawable.wmoji);
                    textImage.setImageResource(R.drawable.addicontext);

                    textEditLayout.setVisibility(View.GONE);
                    stickerEditLayout.setVisibility(View.GONE);
                    backgroundLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    emojiLayout.setVisibility(View.GONE);
                    strokeAndColorLayout.setVisibility(View.GONE);
                    showBrushDialog();
                });

                // The eraser tool highlights its button and label and then sets the canvas colour.
                // It does not toggle eraserEnabled.
                eraserLayout.setOnClickListener(view -> {
                    eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborder));
                    backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    textButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    stickerButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    drawImage.setImageResource(R.drawable.draw_);
                    drawTextView.setVisibility(View.GONE);

                    pallateImage.setImageResource(R.drawable.brush);
                    pallateTextView.setVisibility(View.GONE);

                    eraserImage.setImageResource(R.drawable.erase_);
                    eraserTextView.setVisibility(View.VISIBLE);

                    backgroundImage.setImageResource(R.drawable.background);
                    backgroundTextView.setVisibility(View.GONE);

                    textImage.setImageResource(R.drawable.addicontext);
                    addTextTextView.setVisibility(View.GONE);
                    addStickerTextView.setVisibility(View.GONE);

                    stickerImage.setImageResource(R.drawable.wmoji);
                    textImage.setImageResource(R.drawable.addicontext);

                    textEditLayout.setVisibility(View.GONE);
                    stickerEditLayout.setVisibility(View.GONE);
                    backgroundLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    emojiLayout.setVisibility(View.GONE);
                    strokeAndColorLayout.setVisibility(View.GONE);

                    // With the defaults both branches give opaque white, because strokeColor
                    // starts as 0xFFFFFFFF. The two results differ only when strokeColor has been
                    // changed.
                    if (eraserEnabled) {
                        drawingView.setColor(0xFFFFFFFF);
                    } else {
                        drawingView.setColor(strokeColor);
                    }
                });

                // Only the background tool makes backgroundLayout visible, exposing the camera,
                // gallery and colour choices.
                backgroundButtonLayout.setOnClickListener(view -> {
                    backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborder));
                    eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    textButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    stickerButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    drawImage.setImageResource(R.drawable.draw_);
                    drawTextView.setVisibility(View.GONE);

                    pallateImage.setImageResource(R.drawable.brush);
                    pallateTextView.setVisibility(View.GONE);

                    eraserImage.setImageResource(R.drawable.erase);
                    eraserTextView.setVisibility(View.GONE);

                    backgroundImage.setImageResource(R.drawable.background_);
                    backgroundTextView.setVisibility(View.VISIBLE);

                    textImage.setImageResource(R.drawable.addicontext);

                    textEditLayout.setVisibility(View.GONE);
                    stickerEditLayout.setVisibility(View.GONE);
                    backgroundLayout.setVisibility(View.VISIBLE);
                    shapeLayout.setVisibility(View.GONE);
                    emojiLayout.setVisibility(View.GONE);
                    strokeAndColorLayout.setVisibility(View.GONE);

                    addTextTextView.setVisibility(View.GONE);
                    addStickerTextView.setVisibility(View.GONE);

                    stickerImage.setImageResource(R.drawable.wmoji);
                    textImage.setImageResource(R.drawable.addicontext);
                });

                // SaveClickListener receives this activity, so it can reach saveBitmap and the
                // fields it sets.
                saveLayout.setOnClickListener(new SaveClickListener(this));

                // Undo moves the newest draw item onto the redo stack. For example, drawItems [a,
                // b, c] and redoPaths [] become [a, b] and [c]. With no items the tap only hides
                // the panels.
                undoLayout.setOnClickListener(v -> {
                    backgroundLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    emojiLayout.setVisibility(View.GONE);
                    strokeAndColorLayout.setVisibility(View.GONE);

                    addTextTextView.setVisibility(View.GONE);
                    addStickerTextView.setVisibility(View.GONE);

                    stickerImage.setImageResource(R.drawable.wmoji);
                    textImage.setImageResource(R.drawable.addicontext);

                    if (drawingView.drawItems.size() > 0) {
                        drawingView.redoPaths.add(drawingView.drawItems.remove(drawingView.drawItems.size() - 1));
                        drawingView.invalidate();
                    }
                });

                // Redo moves the newest undone item back. For example, [a, b] and [c] become [a,
                // b, c] and []. Redo and undo take from the end of each list, so the order of the
                // items is kept.
                redoLayout.setOnClickListener(v -> {
                    backgroundLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    emojiLayout.setVisibility(View.GONE);
                    strokeAndColorLayout.setVisibility(View.GONE);

                    addTextTextView.setVisibility(View.GONE);
                    addStickerTextView.setVisibility(View.GONE);

                    stickerImage.setImageResource(R.drawable.wmoji);
                    textImage.setImageResource(R.drawable.addicontext);

                    if (drawingView.redoPaths.size() > 0) {
                        drawingView.drawItems.add(drawingView.redoPaths.remove(drawingView.redoPaths.size() - 1));
                        drawingView.invalidate();
                    }
                });

                // The starting brush state is opaque red at size 12 with a white stroke colour.
                // showNewDrawingDialog restores the same values.
                brushColor = 0xFFFF0000;
                brushSize = 12;
                strokeColor = 0xFFFFFFFF;

                // The mask drops the alpha byte before formatting. For example, 0xFFFF0000 &
                // 0xFFFFFF is 0xFF0000, which gives "#FF0000".
                drawingView.setColor(String.format("#%06X", (0xFFFFFF & brushColor)));
                drawingView.setBrushSize(brushSize);

                // A decoded picture becomes the canvas background. Without one the canvas is
                // filled with strokeColor, white by default.
                if (sourceImage != null) {
                    drawingView.setBackground(new BitmapDrawable(getResources(), sourceImage));
                } else {
                    drawingView.setBackgroundColor(strokeColor);
                }


                // The text tool sets textMode to 0 before opening the dialog with empty text, so
                // confirming adds a new sticker rather than editing selectedSticker.
                textButtonLayout.setOnClickListener(v -> {
                    textImage.setImageResource(R.drawable.ic_add_text);

                    // show text entry dialog with empty value
                    textMode = 0;
                    showTextInputDialog("");

                    textEditLayout.setVisibility(View.GONE);
                    stickerEditLayout.setVisibility(View.GONE);
                    backgroundLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    emojiLayout.setVisibility(View.GONE);
                    strokeAndColorLayout.setVisibility(View.GONE);

                    backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    textButtonLayout.setBackgroundResource(R.drawable.whiteblackborder);
                    stickerButtonLayout.setBackgroundResource(R.drawable.whiteblackborderno);

                    drawImage.setImageResource(R.drawable.draw_);
                    drawTextView.setVisibility(View.GONE);

                    pallateImage.setImageResource(R.drawable.brush);
                    pallateTextView.setVisibility(View.GONE);

                    eraserImage.setImageResource(R.drawable.erase);
                    eraserTextView.setVisibility(View.GONE);

                    backgroundImage.setImageResource(R.drawable.background);
                    backgroundTextView.setVisibility(View.GONE);

                    addTextTextView.setVisibility(View.VISIBLE);
                    addStickerTextView.setVisibility(View.GONE);

                    stickerImage.setImageResource(R.drawable.wmoji);
                });

                // Each tap flips the sticker panel: a hidden panel slides up into view and a shown
                // panel slides down and hides. The animation starts before the visibility change
                // so it plays on the panel.
                stickerButtonLayout.setOnClickListener(v -> {
                    if (stickerEditLayout.getVisibility() == View.GONE) {
                        stickerEditLayout.startAnimation(slideUpAnim);
                        stickerEditLayout.setVisibility(View.VISIBLE);
                    } else {
                        stickerEditLayout.startAnimation(slideDownAnim);
                        stickerEditLayout.setVisibility(View.GONE);
                    }
                    textEditLayout.setVisibility(View.GONE);

                    backgroundLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    emojiLayout.setVisibility(View.GONE);
                    strokeAndColorLayout.setVisibility(View.GONE);

                    backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
                    newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

                    textButtonLayout.setBackgroundResource(R.drawable.whiteblackborderno);
                    stickerButtonLayout.setBackgroundResource(R.drawable.whiteblackborder);

                    stickerImage.setImageResource(R.drawable.emoji_);
                    textImage.setImageResource(R.drawable.addicontext);

                    drawImage.setImageResource(R.drawable.draw_);
                    drawTextView.setVisibility(View.GONE);

                    pallateImage.setImageResource(R.drawable.brush);
                    pallateTextView.setVisibility(View.GONE);

                    eraserImage.setImageResource(R.drawable.erase);
                    eraserTextView.setVisibility(View.GONE);

                    backgroundImage.setImageResource(R.drawable.background);
                    backgroundTextView.setVisibility(View.GONE);

                    addTextTextView.setVisibility(View.GONE);
                    addStickerTextView.setVisibility(View.VISIBLE);
                });

                // setupStickerIcons needs stickerView, which is bound above. The tab setups look
                // up their own pagers.
                this.setupStickerIcons();
                this.setupTextTabs();
                this.setupStickerTabs();
            }
            // This runs for every intent that reaches this point. imagePath becomes the
            // "image_path" string extra and replaces any value set above.
            imagePath = intent.getStringExtra("image_path");
            Log.d("PaintPortraitActivity", "onCreate() imagePath :: " + imagePath);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
            // The decode result replaces sourceImage, so this read decides the background applied
            // after the try.
            sourceImage = BitmapFactory.decodeFile(imagePath, opts);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
            sourceImage = null;
        }


        // These registrations run after the try on every path. A view holds one click listener, so
        // each call replaces any listener attached inside the view branch.
        cameraShapeLayout.setOnClickListener(v -> {
            PackageManager pm = getPackageManager();
            Intent cmIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (cmIntent.resolveActivity(pm) != null) {
                startActivityForResult(cmIntent, 3333);
            }
        });

        galleryShapeLayout.setOnClickListener(view -> {
            pickStickerImage();
        });

        button1.setOnClickListener(new SwatchClickListener());

        button2.setOnClickListener(new SwatchClickListener());

        button3.setOnClickListener(new SwatchClickListener());

        button4.setOnClickListener(new SwatchClickListener());

        cameraLayout.setOnClickListener(v -> {
            PackageManager pm = getPackageManager();
            Intent cmIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (cmIntent.resolveActivity(pm) != null) {
                startActivityForResult(cmIntent, 3331);
            }
        });

        galleryLayout.setOnClickListener(view -> pickImageFromGallery());

        colorsLayout.setOnClickListener(view -> showColorPicker());

        // Same new-drawing behaviour as above: the button is highlighted, the panels are hidden,
        // and the canvas is then confirmed or reset.
        newDrawLayout.setOnClickListener(v -> {

            newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborder));
            backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            textButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            stickerButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            drawImage.setImageResource(R.drawable.draw);
            drawTextView.setVisibility(View.VISIBLE);

            pallateImage.setImageResource(R.drawable.brush);
            pallateTextView.setVisibility(View.GONE);

            eraserImage.setImageResource(R.drawable.erase);
            eraserTextView.setVisibility(View.GONE);

            backgroundImage.setImageResource(R.drawable.background);
            backgroundTextView.setVisibility(View.GONE);

            addTextTextView.setVisibility(View.GONE);
            addStickerTextView.setVisibility(View.GONE);

            stickerImage.setImageResource(R.drawable.wmoji);
            textImage.setImageResource(R.drawable.addicontext);

            textEditLayout.setVisibility(View.GONE);
            stickerEditLayout.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.GONE);
            shapeLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            strokeAndColorLayout.setVisibility(View.GONE);

            // Resets directly only when there are no entities and exactly one draw item. Any other
            // content asks first through showNewDrawingDialog.
            if (!(drawingView.entities.size() < 1 && drawingView.drawItems.size() == 1)) {
                showNewDrawingDialog();
            } else {
                drawingView.reset(this);
            }

        });

        // Highlights the brush tool and opens BrushDialog with the current brushColor and
        // brushSize.
        pallateLayout.setOnClickListener(view -> {
            pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborder));
            backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            textButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            stickerButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            drawImage.setImageResource(R.drawable.draw_);
            drawTextView.setVisibility(View.GONE);

            pallateImage.setImageResource(R.drawable.brush_);
            pallateTextView.setVisibility(View.VISIBLE);

            eraserImage.setImageResource(R.drawable.erase);
            eraserTextView.setVisibility(View.GONE);

            backgroundImage.setImageResource(R.drawable.background);
            backgroundTextView.setVisibility(View.GONE);

            addTextTextView.setVisibility(View.GONE);
            addStickerTextView.setVisibility(View.GONE);

            stickerImage.setImageResource(R.drawable.wmoji);
            textImage.setImageResource(R.drawable.addicontext);

            textEditLayout.setVisibility(View.GONE);
            stickerEditLayout.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.GONE);
            shapeLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            strokeAndColorLayout.setVisibility(View.GONE);
            showBrushDialog();
        });

        // Highlights the eraser tool and then picks the canvas colour from eraserEnabled and
        // strokeColor.
        eraserLayout.setOnClickListener(view -> {
            eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborder));
            backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            textButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            stickerButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            drawImage.setImageResource(R.drawable.draw_);
            drawTextView.setVisibility(View.GONE);

            pallateImage.setImageResource(R.drawable.brush);
            pallateTextView.setVisibility(View.GONE);

            eraserImage.setImageResource(R.drawable.erase_);
            eraserTextView.setVisibility(View.VISIBLE);

            backgroundImage.setImageResource(R.drawable.background);
            backgroundTextView.setVisibility(View.GONE);

            textImage.setImageResource(R.drawable.addicontext);
            addTextTextView.setVisibility(View.GONE);
            addStickerTextView.setVisibility(View.GONE);

            stickerImage.setImageResource(R.drawable.wmoji);
            textImage.setImageResource(R.drawable.addicontext);

            textEditLayout.setVisibility(View.GONE);
            stickerEditLayout.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.GONE);
            shapeLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            strokeAndColorLayout.setVisibility(View.GONE);

            // White when eraserEnabled is true, otherwise strokeColor. Both are white until
            // strokeColor changes.
            if (eraserEnabled) {
                drawingView.setColor(0xFFFFFFFF);
            } else {
                drawingView.setColor(strokeColor);
            }
        });

        // The background tool shows backgroundLayout and hides every other option panel.
        backgroundButtonLayout.setOnClickListener(view -> {
            backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborder));
            eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            textButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            stickerButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            drawImage.setImageResource(R.drawable.draw_);
            drawTextView.setVisibility(View.GONE);

            pallateImage.setImageResource(R.drawable.brush);
            pallateTextView.setVisibility(View.GONE);

            eraserImage.setImageResource(R.drawable.erase);
            eraserTextView.setVisibility(View.GONE);

            backgroundImage.setImageResource(R.drawable.background_);
            backgroundTextView.setVisibility(View.VISIBLE);

            textImage.setImageResource(R.drawable.addicontext);

            textEditLayout.setVisibility(View.GONE);
            stickerEditLayout.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.VISIBLE);
            shapeLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            strokeAndColorLayout.setVisibility(View.GONE);

            addTextTextView.setVisibility(View.GONE);
            addStickerTextView.setVisibility(View.GONE);

            stickerImage.setImageResource(R.drawable.wmoji);
            textImage.setImageResource(R.drawable.addicontext);
        });

        // The save button gets a fresh SaveClickListener bound to this activity.
        saveLayout.setOnClickListener(new SaveClickListener(this));

        // Undo hides the panels and, when items exist, moves the last draw item to redoPaths and
        // redraws.
        undoLayout.setOnClickListener(v -> {
            backgroundLayout.setVisibility(View.GONE);
            shapeLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            strokeAndColorLayout.setVisibility(View.GONE);

            addTextTextView.setVisibility(View.GONE);
            addStickerTextView.setVisibility(View.GONE);

            stickerImage.setImageResource(R.drawable.wmoji);
            textImage.setImageResource(R.drawable.addicontext);

            // An empty drawItems list is skipped, because remove(size - 1) would throw on an empty
            // list.
            if (drawingView.drawItems.size() > 0) {
                drawingView.redoPaths.add(drawingView.drawItems.remove(drawingView.drawItems.size() - 1));
                drawingView.invalidate();
            }
        });

        // Redo hides the panels and, when undone items exist, restores the most recently undone
        // one.
        redoLayout.setOnClickListener(v -> {
            backgroundLayout.setVisibility(View.GONE);
            shapeLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            strokeAndColorLayout.setVisibility(View.GONE);

            addTextTextView.setVisibility(View.GONE);
            addStickerTextView.setVisibility(View.GONE);

            stickerImage.setImageResource(R.drawable.wmoji);
            textImage.setImageResource(R.drawable.addicontext);

            // An empty redo list is skipped for the same reason: remove(-1) would throw.
            if (drawingView.redoPaths.size() > 0) {
                drawingView.drawItems.add(drawingView.redoPaths.remove(drawingView.redoPaths.size() - 1));
                drawingView.invalidate();
            }
        });

        // Sets the brush defaults on every path, including the one where the try failed.
        brushColor = 0xFFFF0000;
        brushSize = 12;
        strokeColor = 0xFFFFFFFF;

        // Sets the canvas colour as a hex string without alpha, "#FF0000" for the default red,
        // then sets the brush size of 12.
        drawingView.setColor(String.format("#%06X", (0xFFFFFF & brushColor)));
        drawingView.setBrushSize(brushSize);

        // The picture of the "image_path" extra becomes the canvas background.
        if (sourceImage != null) {
            drawingView.setBackground(new BitmapDrawable(getResources(), sourceImage));
        }

        // Opens the text dialog in add mode and highlights the text button. The text options panel
        // becomes visible only after a non-empty text is confirmed.
        textButtonLayout.setOnClickListener(v -> {
            textImage.setImageResource(R.drawable.ic_add_text);

            // show text entry dialog with empty value
            textMode = 0;
            showTextInputDialog("");

            textEditLayout.setVisibility(View.GONE);
            stickerEditLayout.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.GONE);
            shapeLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            strokeAndColorLayout.setVisibility(View.GONE);

            backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            textButtonLayout.setBackgroundResource(R.drawable.whiteblackborder);
            stickerButtonLayout.setBackgroundResource(R.drawable.whiteblackborderno);

            drawImage.setImageResource(R.drawable.draw_);
            drawTextView.setVisibility(View.GONE);

            pallateImage.setImageResource(R.drawable.brush);
            pallateTextView.setVisibility(View.GONE);

            eraserImage.setImageResource(R.drawable.erase);
            eraserTextView.setVisibility(View.GONE);

            backgroundImage.setImageResource(R.drawable.background);
            backgroundTextView.setVisibility(View.GONE);

            addTextTextView.setVisibility(View.VISIBLE);
            addStickerTextView.setVisibility(View.GONE);

            stickerImage.setImageResource(R.drawable.wmoji);
        });

        // Toggles the sticker options panel with the slide animations and highlights the sticker
        // button while resetting the other tools.
        stickerButtonLayout.setOnClickListener(v -> {
            if (stickerEditLayout.getVisibility() == View.GONE) {
                stickerEditLayout.startAnimation(slideUpAnim);
                stickerEditLayout.setVisibility(View.VISIBLE);
            } else {
                stickerEditLayout.startAnimation(slideDownAnim);
                stickerEditLayout.setVisibility(View.GONE);
            }
            textEditLayout.setVisibility(View.GONE);

            backgroundLayout.setVisibility(View.GONE);
            shapeLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            strokeAndColorLayout.setVisibility(View.GONE);

            backgroundButtonLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            eraserLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            pallateLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));
            newDrawLayout.setBackground(ContextCompat.getDrawable(PaintPortraitActivity.this, R.drawable.whiteblackborderno));

            textButtonLayout.setBackgroundResource(R.drawable.whiteblackborderno);
            stickerButtonLayout.setBackgroundResource(R.drawable.whiteblackborder);

            stickerImage.setImageResource(R.drawable.emoji_);
            textImage.setImageResource(R.drawable.addicontext);

            drawImage.setImageResource(R.drawable.draw_);
            drawTextView.setVisibility(View.GONE);

            pallateImage.setImageResource(R.drawable.brush);
            pallateTextView.setVisibility(View.GONE);

            eraserImage.setImageResource(R.drawable.erase);
            eraserTextView.setVisibility(View.GONE);

            backgroundImage.setImageResource(R.drawable.background);
            backgroundTextView.setVisibility(View.GONE);

            addTextTextView.setVisibility(View.GONE);
            addStickerTextView.setVisibility(View.VISIBLE);
        });

        // Attaches the sticker icons and builds both tab pagers. This runs on every path that
        // reaches the end of onCreate.
        this.setupStickerIcons();
        this.setupTextTabs();
        this.setupStickerTabs();
    }

    @Override
    public final void onDestroy() {
        Log.d("PaintPortraitActivity", "onDestroy()");
        // A newer instance may already have replaced the static reference. Comparing first keeps
        // its value from being cleared by an older activity.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the sticker panel pager with the shape page at position 0 and the emoji page at
     * position 1, then binds the tab strip to it. A failure is only printed and leaves the panel
     * without pages.
     */
    public final void setupStickerTabs() {
        try {
            stickerEditLayout = findViewById(R.id.lay_sticker_edit);
            ViewPager viewPager = findViewById(R.id.viewpager_sticker);
            SmartTabLayout tabLayout = findViewById(R.id.tablayoyt_sticker);
            FragmentPagerItems tabs = new FragmentPagerItems(this);
            tabs.add(0, FragmentPagerItem.of(stickerTabTitles[0], ShapeFragment.class));
            tabs.add(1, FragmentPagerItem.of(stickerTabTitles[1], StickerFragment.class));
            // The adapter uses the support fragment manager, so the pages are fragments owned by
            // this activity.
            viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), tabs));
            tabLayout.setViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the text styling pager with five pages in title order and binds its tab strip. A
     * failure is only printed.
     */
    public final void setupTextTabs() {

        try {
            textEditLayout = findViewById(R.id.lay_text_edit);
            ViewPager viewPager = findViewById(R.id.viewpager_text);
            SmartTabLayout tabLayout = findViewById(R.id.tablayoyt_text);
            FragmentPagerItems tabs = new FragmentPagerItems(this);
            tabs.add(0, FragmentPagerItem.of(textTabTitles[0], FontFragment.class));
            tabs.add(1, FragmentPagerItem.of(textTabTitles[1], ColorFragment.class));
            tabs.add(2, FragmentPagerItem.of(textTabTitles[2], ShadowFragment.class));
            tabs.add(3, FragmentPagerItem.of(textTabTitles[3], GradientFragment.class));
            tabs.add(4, FragmentPagerItem.of(textTabTitles[4], BorderFragment.class));
            viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), tabs));
            tabLayout.setViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the sticker overlay four icons: delete, scale, flip and edit, each a drawable with its
     * own handler. The edit handler reopens the text dialog for the handled text sticker.
     */
    public final void setupStickerIcons() {
        // Each icon pairs a drawable with a corner and an event: delete at the top left, scale at
        // the bottom right and flip at the top right.
        Drawable ic_close_white_18dp = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ic_close_white_18dp, BitmapStickerIcon.LEFT_TOP);
        deleteIcon.iconEvent = (new DeleteIconEvent());
        Drawable ic_scale_white_18dp = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ic_scale_white_18dp, BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.iconEvent = (new ZoomIconEvent());
        Drawable ic_flip_white_18dp = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ic_flip_white_18dp, BitmapStickerIcon.RIGHT_TOP);
        flipIcon.iconEvent = (new FlipHorizontallyEvent());

        // The edit icon sits at the bottom left and reopens the text dialog for a handled text
        // sticker.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_edit);
        BitmapStickerIcon customIcon = new BitmapStickerIcon(drawable, BitmapStickerIcon.LEFT_BOTTOM);
        customIcon.iconEvent = (new StickerIconEvent() {
            @Override
            public void onActionDown(StickerView sticker_view, MotionEvent motionEvent) {

            }

            @Override
            public void onActionUp(StickerView sticker_view, MotionEvent motionEvent) {
                // The edit icon belongs to the handled sticker and does nothing unless that is a text.
                // Otherwise the text becomes selectedSticker, prefills the dialog with its string
                // form and sets textMode to 1, so confirming edits it instead of adding.
                if (sticker_view.handlingSticker instanceof TextSticker) {
                    selectedSticker = (TextSticker) sticker_view.handlingSticker;
                    String text = selectedSticker.text.toString();
                    textMode = 1;
                    showTextInputDialog(text);
                }
            }

            @Override
            public void onActionMove(StickerView sticker_view, MotionEvent motionEvent) {

            }
        });

        // Replaces the overlay's icons with these four, shown on the sticker being handled.
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, customIcon));
        // An empty listener: every operation callback keeps its default behaviour.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
        });

        // Leaves the overlay unlocked so stickers can be moved and transformed by touch.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Shows a full-window dialog prefilled with text. Confirming adds or edits a text sticker
     * according to textMode, and the dialog closes after any tap on confirm.
     */
    public final void showTextInputDialog(String text) {
        textImage.setImageResource(R.drawable.ic_add_text);
        // The TransparentBackground style and the removed title let the dialog_add_text layout
        // supply the whole look.
        final Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView(R.layout.dialog_add_text);

        final EditText editText = dialog.findViewById(R.id.editText);
        editText.setText( text );
        Button addBtn = dialog.findViewById(R.id.conform_btn);

        addBtn.setOnClickListener(v -> {
            textImage.setImageResource(R.drawable.ic_add_text);
            String sticker_text = editText.getText().toString();
            // Non-empty text in mode 0 creates a centred red sticker. For example, text "Hi"
            // becomes a new sticker, becomes selectedSticker, and the text options panel slides
            // up. Empty text falls through to the toast in both modes.
            if (textMode == 0 && editText.getText().length() != 0) {
                newSticker = new TextSticker(this);
                newSticker.text = sticker_text;
                newSticker.textPaint.setColor(0xFFFF0000);
                newSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                // resizeText runs after the text and alignment are set, so the sticker's size is
                // computed from its final content.
                newSticker.resizeText();
                selectedSticker = newSticker;
                stickerView.addSticker(newSticker);
                textEditLayout.startAnimation(slideUpAnim);
                textEditLayout.setVisibility(View.VISIBLE);
            } else if (textMode == 1 && editText.getText().length() != 0) {
                // Edit mode reuses selectedSticker itself, so the new text changes the sticker
                // already on the overlay, and replace redraws it in place.
                newSticker = selectedSticker;
                newSticker.text = sticker_text;
                newSticker.resizeText();
                selectedSticker = newSticker;
                stickerView.replace(newSticker);
            } else {
                Toast.makeText(this, "Please add some value..", Toast.LENGTH_LONG).show();
            }
            // The dialog closes after a confirm tap in every branch, including the empty-text
            // toast, so another try needs a new dialog.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Handles four request codes, each only on RESULT_OK: 3331 and 3332 set the canvas background
     * from the camera or the gallery, 3333 posts the camera picture to CameraResultRunnable, and
     * 3334 adds a gallery picture as a canvas entity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled, so a cancelled camera leaves the background unchanged. The
        // camera returns its picture as a Bitmap in the "data" extra. A null intent or missing
        // extras throws inside the try and falls back to a white background.
        if (requestCode == 3331 && resultCode == RESULT_OK) {
            try {
                drawingView.setBackground(new BitmapDrawable(getResources() ,(Bitmap) intent.getExtras().get("data")));
            } catch (Exception e) {
                e.printStackTrace();
                drawingView.setBackgroundColor(0xFFFFFFFF);
            }
        }
        // Gallery background: a null intent or missing data leaves the background unchanged, and
        // an IOException while reading falls back to a white canvas.
        if (requestCode == 3332 && resultCode == RESULT_OK) {
            try {
                if (intent != null) {
                    if (intent.getData() != null) {
                        // getBitmap reads the full picture through the ContentResolver from the
                        // returned content URI.
                        drawingView.setBackground(new BitmapDrawable(getResources(), MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData())));
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                drawingView.setBackgroundColor(0xFFFFFFFF);
            }
        }
        // The camera intent is handed to CameraResultRunnable, posted to the canvas so it runs
        // later on the UI thread.
        if (requestCode == 3333 && resultCode == RESULT_OK) {
            try {
                drawingView.post(new CameraResultRunnable(intent));
            } catch(Exception exception){
                exception.printStackTrace();
            }
        }
        // Gallery picture sticker: the picture is read inside the posted runnable, and a failure
        // there is printed without changing the canvas.
        if (requestCode == 3334 && resultCode == RESULT_OK) {
            try {
                if (intent != null) {
                    if (intent.getData() != null) {
                        // Posting queues the work behind the current result dispatch, so getWidth
                        // and getHeight are read when the runnable runs.
                        drawingView.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Wraps the picture in a BitmapItem with a new CropArea, sized
                                    // against the canvas's current width and height.
                                    drawingView.addEntity(new BitmapItem(new CropArea(), MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData()),drawingView.getWidth(),drawingView.getHeight()));

                                }  catch (Exception exception){
                                    exception.printStackTrace();
                                }

                            }
                        });
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Opens a chooser for any image type with request 3334. When no app can handle GET_CONTENT,
     * nothing starts.
     */
    public final void pickStickerImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 3334);
        }
    }

    /**
     * Same chooser with request 3332, so the result becomes the canvas background instead of a
     * sticker.
     */
    public final void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 3332);
        }
    }

    /**
     * Writes Pictures/Paint/<name>.png. For example, name "art1" gives Pictures/Paint/art1.png. An
     * existing file with that name is overwritten. savedFile is set before writing, even if the
     * write then fails.
     */
    public final void saveBitmap(String name, Bitmap myBitmap) throws IOException {
        // The folder is Paint inside the shared public Pictures directory of external storage.
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Paint").getAbsolutePath());
        // Creates the folder and any missing parents. Its result is not checked, so a missing
        // folder shows up as a FileNotFoundException from the stream below, which is an
        // IOException.
        root.mkdirs();
        savedFile = new File(root, name + ".png");
        FileOutputStream out = new FileOutputStream(savedFile);
        try {
            // PNG is lossless, so the quality value of 100 does not change the output.
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // Asks the media scanner to index the new file so gallery apps can list it.
            // ScanCompletedListener is called when the scan ends.
            MediaScannerConnection.scanFile(this, new String[]{savedFile.getAbsolutePath()}, null, new ScanCompletedListener());
        } catch (Exception e) {
            // Any failure while compressing, flushing or closing is reported to the caller as a
            // plain IOException, once the stream is closed.
            out.close();
            throw new IOException();
        }
    }

    /**
     * Opens the colour chooser starting from strokeColor. The picked colour goes to
     * BackgroundColorTarget bound to this activity.
     */
    public final void showColorPicker() {
        //color selector popup
        final Dialog dialogs = new ColorChooserDialog(this, this,
                strokeColor, new BackgroundColorTarget(this));
        // A ColorDrawable with value 0 is fully transparent, so only the dialog layout's own shape
        // is visible.
        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogs.show();
        // The dismiss listener is attached after show and still takes effect when the dialog is
        // later closed.
        dialogs.setOnDismissListener(new DialogDismissListener());
    }

    /**
     * Requires savedFile to have been set by saveBitmap, otherwise getAbsolutePath throws. It
     * opens the viewer with the file path and closes this screen.
     */
    public final void showSavedDrawing() {
        Intent showIntent = new Intent(this, ShowDrawingActivity.class);
        showIntent.putExtra("path", savedFile.getAbsolutePath());
        startActivity(showIntent);
        finish();
    }

    /**
     * Asks before wiping the drawing. Cancel only closes the dialog, while OK clears the stickers,
     * resets the canvas and restores the brush defaults.
     */
    public final void showNewDrawingDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.new_custom_dialog_, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The dialog cannot be dismissed by back or by an outside tap, so it closes only through
        // its two buttons.
        alertDialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.textdialod)).setText(getString(R.string.new_drawing_dialog_tmsg));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(alertDialog));
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // remove every sticker and release the one being handled
            stickerView.stickers.clear();
            // The handled sticker is released and unset, so the overlay holds no reference to a
            // sticker removed from its list.
            Sticker handledSticker = stickerView.handlingSticker;
            if (handledSticker != null) {
                handledSticker.release();
                stickerView.handlingSticker = null;
            }
            stickerView.invalidate();
            // Resets the canvas using the static instance, then removes any background picture or
            // colour.
            drawingView.reset(instance);
            drawingView.setBackground(null);

            // Restores the same brush defaults onCreate sets: red, size 12, white stroke colour.
            // The canvas colour is reapplied as "#FF0000".
            brushColor = 0xFFFF0000;
            brushSize = 12;
            strokeColor = 0xFFFFFFFF;

            drawingView.setColor(String.format("#%06X", (0xFFFFFF & brushColor)));
            drawingView.setBrushSize(brushSize);
            alertDialog.dismiss();
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * Opens the brush dialog with the current colour and size and a listener that overrides none
     * of its callbacks. The window is made transparent, as in the colour picker.
     */
    public final void showBrushDialog() {
        //brush size selector popup
        final Dialog dialogb = new BrushDialog(
                this,
                brushColor, brushSize, new BrushDialog.BrushListener() {
        });
        dialogb.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogb.show();
        dialogb.setOnDismissListener(new DialogDismissListener());
    }
}

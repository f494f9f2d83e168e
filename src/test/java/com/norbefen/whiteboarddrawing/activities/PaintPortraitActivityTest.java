/*
 * Tests the paint screen's tools, each on a screen built by start. start builds
 * PaintPortraitActivity with the given intent, runs what is due on the main looper and only then
 * reads the static drawingView into dv. Strokes are synthetic touch sequences with real
 * timestamps. Results are read as pixels of dv drawn into a bitmap, or from dv's drawItems,
 * redoPaths and entities. Camera and picker requests need installPickers so that some app resolves
 * them, and answer replies to the oldest recorded request for a result. The statics are cleared
 * before each test, so start picks up the new screen's views even when a test calls it more than
 * once.
 */
package com.norbefen.whiteboarddrawing.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dialog.color.ColorChooserDialog;
import app.overlay.BitmapItem;
import app.overlay.TransformItem;
import com.norbefen.whiteboarddrawing.R;
import com.norbefen.whiteboarddrawing.customviews.ColorPicker;
import com.norbefen.whiteboarddrawing.customviews.DrawingView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;
import crop.CropArea;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The paint screen's tools, each from a freshly started screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintPortraitActivityTest {
    /**
     * Opaque red, the brush colour a new screen starts with.
     */
    private static final int RED = 0xFFFF0000;
    private PaintPortraitActivity a;
    private DrawingView dv;

    @Before
    public void resetStatics() {
        // These static fields can keep the previous test's views. Clearing them makes sure start
        // reads those of the screen it builds.
        PaintPortraitActivity.drawingView = null;
        PaintPortraitActivity.stickerView = null;
        PaintPortraitActivity.selectedSticker = null;
        PaintPortraitActivity.instance = null;
    }

    private void start(Intent intent) {
        a = Robolectric.buildActivity(PaintPortraitActivity.class, intent).setup().get();
        idle(0);
        // Read after setup and the idle, because the screen stores its drawing view in the static
        // field. Calling start again replaces both a and dv.
        dv = PaintPortraitActivity.drawingView;
    }

    private static void idle(long ms) {
        // A duration of 0 runs only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    private static void touch(View v, long down, long at, int action, float x, float y) {
        // Down time and event time are given apart, so gesture detectors see real durations
        // between events of one gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
    }

    private static void tap(View v, float x, float y) {
        // Timestamps start from the looper clock's uptime, so they agree with delays measured by
        // posted tasks.
        long t = SystemClock.uptimeMillis();
        touch(v, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(v, t, t + 20, MotionEvent.ACTION_UP, x, y);
        // Idling 400 ms, past the platform's 300 ms double-tap timeout, lets a pending single-tap
        // confirmation run. It also keeps the next tap from counting as a second tap.
        idle(400);
    }

    /**
     * A horizontal line from x 20 to 200 at height y, in two moves 10 ms apart. So pixel(100, y)
     * always lies on it.
     */
    private void stroke(float y) {
        long t = SystemClock.uptimeMillis();
        touch(dv, t, t, MotionEvent.ACTION_DOWN, 20, y);
        touch(dv, t, t + 10, MotionEvent.ACTION_MOVE, 110, y);
        touch(dv, t, t + 20, MotionEvent.ACTION_MOVE, 200, y);
        touch(dv, t, t + 30, MotionEvent.ACTION_UP, 200, y);
    }

    private int pixel(int x, int y) {
        // draw also paints dv's background. A result of 0 means nothing opaque lies at that point.
        Bitmap b = Bitmap.createBitmap(dv.getWidth(), dv.getHeight(), Bitmap.Config.ARGB_8888);
        dv.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    /** Lets some app answer the camera and the image picker. */
    private void installPickers() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "picker";
        info.activityInfo.name = "Picker";
        // The same resolve entry answers both the camera intent and the image picker intent.
        // Without it, no app would be registered to handle those intents.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), info);
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), info);
    }

    /** Answers the last request, which must have the given code, with the intent's data. */
    private void answer(int requestCode, Intent data) {
        // Takes the oldest request for a result and checks its code. In these tests 3331 and 3332
        // are the background camera and gallery, and 3333 and 3334 the picture camera and gallery.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // Delivers RESULT_OK with data to the screen, as the answering app would.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle(0);
    }

    private static Intent photo(int w, int h) {
        // The "data" extra is where a camera puts its thumbnail. The width serves as a marker to
        // recognise which image arrived.
        return new Intent().putExtra("data", Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
    }

    /** A picked image; Robolectric's MediaStore.Images.Media.getBitmap gives a stand-in bitmap for it. */
    private static Intent picked() {
        return new Intent().setData(Uri.parse("content://picker/image"));
    }

    private int backgroundWidth() {
        // Throws ClassCastException if the background is not an image, for example a plain colour.
        return ((BitmapDrawable) dv.getBackground()).getBitmap().getWidth();
    }

    /** Taps row `position` of the list with that id, inside the pager page shown. */
    private void tapRow(ViewPager pager, int page, int listId, int position) {
        pager.setCurrentItem(page);
        // 100 ms lets the page change and its layout finish before the list is looked up on the
        // page.
        idle(100);
        RecyclerView list = pager.findViewById(listId);
        View row = row(list, list, position);
        int[] at = new int[2];
        int[] origin = new int[2];
        row.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Converts the row's window position into list coordinates and taps its centre. For
        // example, a 100×50 row at window (0, 300) in a list at (0, 250) is tapped at (50, 75).
        tap(list, at[0] - origin[0] + row.getWidth() / 2f, at[1] - origin[1] + row.getHeight() / 2f);
    }

    private static View row(RecyclerView list, View view, int position) {
        // Depth-first from view. Returns the first view the list reports at that adapter position,
        // or null when none matches.
        if (list.getChildAdapterPosition(view) == position) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(list, ((ViewGroup) view).getChildAt(i), position);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void addText(String text) {
        click(R.id.bt_text);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText(text);
        // Unlike click, this does not idle after confirming, so a test must run the looper itself
        // if it needs posted work.
        d.findViewById(R.id.conform_btn).performClick();
    }

    // Job 1
    @Test
    public void strokesAreDrawnUndoneAndRedone() {
        start(new Intent());
        stroke(50);
        stroke(150);
        // Two lines at y 50 and 150. Undo must remove only the later one and redo must bring it
        // back.
        assertEquals(RED, pixel(100, 150));
        click(R.id.undo);
        assertEquals(0, pixel(100, 150));
        assertEquals(RED, pixel(100, 50));
        click(R.id.redo);
        assertEquals(RED, pixel(100, 150));
    }

    // Job 2
    @Test
    public void brushDialogSetsColourAndSizeOfNextStrokes() {
        start(new Intent());
        click(R.id.pallate);
        Dialog d = ShadowDialog.getLatestDialog();
        ColorPicker picker = d.findViewById(R.id.colorPicker);
        SeekBar size = d.findViewById(R.id.seekBrushSize);
        // The brush dialog opens with the current colour and size 12.
        assertEquals(RED, picker.getColor());
        assertEquals(12, size.getProgress());
        picker.setColor(Color.BLUE);
        size.setProgress(30);
        d.findViewById(R.id.brushOk).performClick();
        assertFalse(d.isShowing());
        assertEquals(Color.BLUE, a.brushColor);
        assertEquals(30, a.brushSize);
        stroke(50);
        // y 62 is 12 px off the line at y 50, so it turns blue only if the stroke drawn at size 30
        // is wide enough to reach it.
        assertEquals(Color.BLUE, pixel(100, 62));
        // A new size redraws the rings at that size alone.
        picker.layout(0, 0, 400, 400);
        // A larger layout comes first, so the check below would catch rings left over from the
        // 400-pixel size.
        picker.layout(0, 0, 200, 200);
        RectF bounds = new RectF();
        picker.valueSliderPath.computeBounds(bounds, true);
        RectF ring = new RectF(picker.outerRect);
        // Growing the outer ring by 1 px on each side allows for rounding in the path's bounds.
        ring.inset(-1, -1);
        assertTrue(ring.contains(bounds));
    }

    // Job 3
    @Test
    public void eraserDrawsInBackgroundColour() {
        start(new Intent());
        stroke(50);
        click(R.id.eraser);
        stroke(50);
        // The eraser paints over the red line with white.
        assertEquals(Color.WHITE, pixel(100, 50));
    }

    // Job 4
    @Test
    public void newDrawingAsksThenClearsEverything() {
        start(new Intent());
        stroke(50);
        addText("hi");
        dv.addEntity(new BitmapItem(new CropArea(), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), dv.getWidth(), dv.getHeight()));
        ((BitmapItem) dv.entities.get(0)).bitmap.eraseColor(Color.GREEN);
        click(R.id.newDraw);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // While the question is open, the drawing is unchanged.
        assertEquals(RED, pixel(100, 50));
        ask.findViewById(R.id.tv_ok).performClick();
        // After OK, a single draw item is left and the sticker overlay is empty.
        assertEquals(1, dv.drawItems.size());
        assertTrue(PaintPortraitActivity.stickerView.stickers.isEmpty());
        assertEquals(0, pixel(100, 50));
        // The centre pixel is clear again, so the green picture is gone too.
        assertEquals(0, pixel(dv.getWidth() / 2, dv.getHeight() / 2));
        // Nothing drawn now: a new drawing starts at once.
        Path path = dv.currentPath;
        click(R.id.newDraw);
        // With nothing drawn, no new question dialog appears: the latest one is still the earlier
        // one. The current path is replaced at once.
        assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());
        assertNotSame(path, dv.currentPath);
    }

    // Job 5
    @Test
    public void colourChooserSetsTheBackground() {
        start(new Intent());
        int[] expected = {Color.BLACK, Color.WHITE, Color.GREEN};
        // Four rounds: the black radio, the white radio, a green picker colour, then the memo
        // radio. Each round first checks that the dialog opens with the current strokeColor.
        for (int i = 0; i < 4; i++) {
            click(R.id.layoutcolors);
            ColorChooserDialog d = (ColorChooserDialog) ShadowDialog.getLatestDialog();
            assertEquals(a.strokeColor, d.colorPicker.getColor());
            if (i == 0) d.blackRadio.setChecked(true);
            if (i == 1) d.whiteRadio.setChecked(true);
            if (i == 2) d.colorPicker.setColor(Color.GREEN);
            if (i == 3) d.memoRadio.setChecked(true);
            d.findViewById(R.id.ok).performClick();
            if (i < 3) {
                // Each of the first three rounds sets the background to a plain colour equal to
                // strokeColor.
                assertEquals(expected[i], ((ColorDrawable) dv.getBackground()).getColor());
                assertEquals(expected[i], a.strokeColor);
            }
        }
        assertTrue(a.graphBackground);
        // The memo radio turns on the graph background, an image instead of a colour.
        assertTrue(dv.getBackground() instanceof BitmapDrawable);
    }

    // Job 5
    @Test
    public void backgroundImageComesFromCameraOrGallery() {
        start(new Intent());
        installPickers();
        click(R.id.layoutcolors);
        ((ColorChooserDialog) ShadowDialog.getLatestDialog()).cameraButton.performClick();
        answer(3331, photo(31, 10));
        // The 31-pixel width shows that the camera photo became the background.
        assertEquals(31, backgroundWidth());
        click(R.id.layoutcolors);
        ((ColorChooserDialog) ShadowDialog.getLatestDialog()).galleryButton.performClick();
        answer(3332, picked());
        // The picked image is only checked to differ from the camera photo's width.
        assertNotEquals(31, backgroundWidth());
        // The buttons on the screen itself use the same request codes as the dialog's buttons.
        click(R.id.cameralayout);
        answer(3331, photo(33, 10));
        assertEquals(33, backgroundWidth());
        click(R.id.gallerylayout);
        answer(3332, picked());
        assertNotEquals(33, backgroundWidth());
    }

    // Job 6
    @Test
    public void textStickerIsAddedRefusedWhenEmptyAndEdited() {
        start(new Intent());
        // An empty text is refused with a toast and adds no sticker.
        addText("");
        assertEquals("Please add some value..", ShadowToast.getTextOfLatestToast());
        assertTrue(PaintPortraitActivity.stickerView.stickers.isEmpty());
        addText("Hello");
        assertEquals(1, PaintPortraitActivity.stickerView.stickers.size());
        assertEquals("Hello", PaintPortraitActivity.selectedSticker.text);
        float[] c = PaintPortraitActivity.stickerView.handlingSticker.corners();
        // The icon at the third corner opens the edit dialog filled with the sticker's text.
        // Confirming replaces the text in place instead of adding a sticker.
        tap(PaintPortraitActivity.stickerView, c[4], c[5]);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText field = edit.findViewById(R.id.editText);
        assertEquals("Hello", field.getText().toString());
        field.setText("Bye");
        edit.findViewById(R.id.conform_btn).performClick();
        assertEquals(1, PaintPortraitActivity.stickerView.stickers.size());
        assertEquals("Bye", ((TextSticker) PaintPortraitActivity.stickerView.stickers.get(0)).text);
        // The edit icon edits the text it belongs to, not the last one added.
        addText("Two");
        c = PaintPortraitActivity.stickerView.handlingSticker.corners();
        // The first corner's icon is tapped on the new sticker. Then the first sticker's centre is
        // tapped to make it the handled one, and its third-corner icon is tapped.
        tap(PaintPortraitActivity.stickerView, c[0], c[1]);
        c = PaintPortraitActivity.stickerView.stickers.get(0).corners();
        tap(PaintPortraitActivity.stickerView, (c[0] + c[6]) / 2, (c[1] + c[7]) / 2);
        c = PaintPortraitActivity.stickerView.handlingSticker.corners();
        tap(PaintPortraitActivity.stickerView, c[4], c[5]);
        edit = ShadowDialog.getLatestDialog();
        assertEquals("Bye", ((EditText) edit.findViewById(R.id.editText)).getText().toString());
    }

    // Job 7
    @Test
    public void textTabsRestyleTheSelectedSticker() {
        start(new Intent());
        // The text style tabs stay hidden until a text has been added.
        assertEquals(View.GONE, a.textEditLayout.getVisibility());
        addText("Styled");
        assertEquals(View.VISIBLE, a.textEditLayout.getVisibility());
        ViewPager pager = a.findViewById(R.id.viewpager_text);
        TextSticker sticker = PaintPortraitActivity.selectedSticker;
        Typeface before = sticker.textPaint.getTypeface();
        tapRow(pager, 0, R.id.recycler_view_font, 1);
        assertNotNull(sticker.textPaint.getTypeface());
        // The second font row changes the typeface of the selected sticker.
        assertNotSame(before, sticker.textPaint.getTypeface());
        tapRow(pager, 1, R.id.recycler_view_color, 1);
        // The second colour row is #f44336.
        assertEquals(Color.parseColor("#f44336"), sticker.textPaint.getColor());
        PaintPortraitActivity.selectedSticker = null;
        tapRow(pager, 0, R.id.recycler_view_font, 1);
        // With no text selected, a font row only shows a toast.
        assertEquals("Please select text...", ShadowToast.getTextOfLatestToast());
    }

    // Job 8
    @Test
    public void stickerTabsAddShapesAndEmoji() {
        start(new Intent());
        click(R.id.bt_sticker);
        ViewPager pager = a.findViewById(R.id.viewpager_sticker);
        tapRow(pager, 0, R.id.recycler_view_shape, 0);
        assertEquals(1, PaintPortraitActivity.stickerView.stickers.size());
        tapRow(pager, 1, R.id.recycler_view_sticker, 0);
        // The first shape and the first emoji each add one sticker. The shape comes first in the
        // list and is a DrawableSticker.
        assertEquals(2, PaintPortraitActivity.stickerView.stickers.size());
        assertTrue(PaintPortraitActivity.stickerView.stickers.get(0) instanceof DrawableSticker);
    }

    // Job 9
    @Test
    public void picturesFromCameraAndGalleryBecomeCanvasItems() {
        start(new Intent());
        installPickers();
        click(R.id.bt_sticker);
        click(R.id.camerashapelayout);
        answer(3333, photo(40, 20));
        // A camera photo becomes a picture item on the canvas, not a sticker.
        assertEquals(1, dv.entities.size());
        click(R.id.galleryshapelayout);
        // At this point the picker request has been started but not answered: only the camera
        // photo, 40 wide, exists.
        assertEquals(40, dv.entities.get(0).getContentWidth());
        answer(3334, picked());
        assertEquals(2, dv.entities.size());
        // The newest picture becomes the selected one.
        assertSame(dv.entities.get(1), dv.getSelectedEntity());
        // Pictures also go into drawItems, so they share its order with the strokes.
        assertTrue(dv.drawItems.contains(dv.entities.get(0)));
    }

    // Job 10
    @Test
    public void swatchesSetColourOrGraphPattern() {
        start(new Intent());
        for (int id : new int[] {R.id.ib1, R.id.ib2, R.id.ib3, R.id.ib4}) {
            // All four swatches must be shown on the screen.
            assertTrue(a.findViewById(id).isShown());
        }
        stroke(50);
        click(R.id.ib4);
        // ib4 puts a bitmap pattern on the paint. Later strokes are no longer solid red, while the
        // earlier stroke stays red.
        assertTrue(dv.paint.getShader() instanceof BitmapShader);
        stroke(100);
        assertEquals(RED, pixel(100, 50));
        assertNotEquals(RED, pixel(100, 100));
        click(R.id.ib3);
        // ib3 removes the pattern and makes the strokes that follow blue.
        assertNull(dv.paint.getShader());
        stroke(150);
        stroke(200);
        assertEquals(Color.BLUE, pixel(100, 150));
        assertEquals(Color.BLUE, pixel(100, 200));
    }

    // Job 11
    @Test
    public void saveWritesThePngAndOpensTheViewer() throws Exception {
        start(new Intent());
        stroke(50);
        click(R.id.save);
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Paint").listFiles();
        // Exactly one file must be saved to the Paint folder, and it must be a PNG.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        // The saved image is as wide as textStickerPanelFrame and contains the red stroke at its
        // drawn position.
        assertEquals(a.textStickerPanelFrame.getWidth(), png.getWidth());
        assertEquals(RED, png.getPixel(100, 50));
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowDrawingActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(files[0].getAbsolutePath(), viewer.getStringExtra("path"));
        // After saving, the viewer opens with the file's path and the paint screen finishes.
        assertTrue(a.isFinishing());
    }

    // Job 12
    @Test
    public void viewIntentShowsTheImageAsBackground() throws Exception {
        // A 37-pixel-wide PNG is written to the cache. Its width identifies it once it becomes the
        // background.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(37, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Three ways in: an ACTION_VIEW file URI, an image_path extra, and an ACTION_VIEW content
        // URI of the app's own provider. Each one must show the same image.
        start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "image/png"));
        assertEquals(37, backgroundWidth());
        start(new Intent().putExtra("image_path", file.getAbsolutePath()));
        assertEquals(37, backgroundWidth());
        File shared = new File(Environment.getExternalStorageDirectory(), "in.png");
        file.renameTo(shared);
        // The path segment "external" followed by the file name points at the file just moved to
        // the root of external storage.
        Uri content = Uri.parse("content://com.norbefen.whiteboarddrawing.provider/external/in.png");
        start(new Intent(Intent.ACTION_VIEW).setDataAndType(content, "image/png"));
        assertEquals(37, backgroundWidth());
    }

    @Test
    public void saveThatCannotWriteToastsAndStays() throws Exception {
        start(new Intent());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file named Paint takes the folder's place. The save must fail, show a toast,
        // start nothing and leave the screen open.
        new File(pictures, "Paint").createNewFile();
        click(R.id.save);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void undoAndRedoAreStacksThatANewStrokeEmpties() {
        start(new Intent());
        stroke(50);
        stroke(150);
        // Indices 1 and 2 hold the two strokes, so drawItems already had one item before them.
        Object first = dv.drawItems.get(1);
        Object second = dv.drawItems.get(2);
        click(R.id.undo);
        click(R.id.undo);
        click(R.id.redo);
        assertEquals(2, dv.drawItems.size());
        assertSame(first, dv.drawItems.get(1));
        // Undo twice, then redo once: the first stroke is back in place and the second waits in
        // redoPaths.
        assertSame(second, dv.redoPaths.get(0));
        stroke(100);
        // A new stroke empties the redo stack.
        assertTrue(dv.redoPaths.isEmpty());
        for (int i = 0; i < 5; i++) {
            click(R.id.undo);
        }
        // Five undos exceed the three items. The extra undos on an empty list leave it empty
        // without error.
        assertTrue(dv.drawItems.isEmpty());
    }

    @Test
    public void tapSelectsTheTopPictureLongPressRaisesAndLocksDoubleTapUnlocks() {
        start(new Intent());
        int w = dv.getWidth();
        int h = dv.getHeight();
        dv.addEntity(new BitmapItem(new CropArea(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), w, h));
        dv.addEntity(new BitmapItem(new CropArea(), Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888), w, h));
        TransformItem big = dv.entities.get(0);
        TransformItem strip = dv.entities.get(1);
        // Each is centred and shown at 0.4 of its fitted size: the square's half side is 100 * scale * 0.4 / 2.
        float x = w / 2f;
        // y is the lower edge of the square. For example, with a baseScale of 5, the half side is
        // 100 × 5 × 0.2 = 100, so y is h/2 + 100, and y + 3 falls just outside while y − 3 falls
        // just inside.
        float y = h / 2f + 100 * big.baseScale * 0.2f;
        tap(dv, x, y + 3);
        assertNull(dv.getSelectedEntity());
        tap(dv, x, y - 3);
        assertSame(big, dv.getSelectedEntity());
        // The centre lies on both pictures. The strip was added later and is chosen over the
        // square beneath it.
        tap(dv, x, h / 2f);
        assertSame(strip, dv.getSelectedEntity());
        tap(dv, x, y - 3);
        long t = SystemClock.uptimeMillis();
        touch(dv, t, t, MotionEvent.ACTION_DOWN, x, y - 3);
        // Holding the finger down past the long-press timeout raises the square to the top, at
        // index 1, and locks touch.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        touch(dv, t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 3);
        assertSame(big, dv.entities.get(1));
        assertTrue(dv.touchLocked);
        int items = dv.drawItems.size();
        stroke(20);
        // While touch is locked, a stroke adds no draw item.
        assertEquals(items, dv.drawItems.size());
        t = SystemClock.uptimeMillis();
        touch(dv, t, t, MotionEvent.ACTION_DOWN, 10, 10);
        touch(dv, t, t + 20, MotionEvent.ACTION_UP, 10, 10);
        // A second down 100 ms after the first tap is a double tap, and it unlocks touch.
        touch(dv, t + 100, t + 100, MotionEvent.ACTION_DOWN, 10, 10);
        assertFalse(dv.touchLocked);
    }

    @Test
    public void pinchScalesTheSelectedPicture() {
        start(new Intent());
        dv.addEntity(new BitmapItem(new CropArea(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), dv.getWidth(), dv.getHeight()));
        float cx = dv.getWidth() / 2f;
        float cy = dv.getHeight() / 2f;
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        long t = SystemClock.uptimeMillis();
        // The first event is a one-finger down. The second pointer, at index 1, joins with
        // POINTER_DOWN, and four moves follow.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < actions.length; i++) {
            // The fingers sit d px either side of the centre. d is 95 for the first two events,
            // then 107, 119, 131 and 143, so the final spread is about 1.5 times the start.
            float d = 95 + 12 * Math.max(0, i - 1);
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = cx - d;
            coords[1].x = cx + d;
            coords[0].y = coords[1].y = cy;
            // The pointer count is 1 only for the first down. The props give the second finger id
            // 1.
            dv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], i == 0 ? 1 : 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(dv.getSelectedEntity().owner.scale > 0.5f);
    }
}

/*
 * Exercises the paint screen's sticker overlay and the panels around it, on a
 * PaintPortraitActivity that is built afresh before each test. The tests act through clicks and
 * synthetic touches. touch idles the main looper for 50 ms after every event, so work the screen
 * posts runs before the next step. Results are read by drawing the overlay into a bitmap: red()
 * counts the pure-red pixels and averages their x. That gives presence, size, flip direction and
 * position of the red text. The last test saves a drawing and polls until the list and the viewer
 * have loaded it.
 */
package com.norbefen.whiteboarddrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norbefen.whiteboarddrawing.activities.AllDrawingsActivity;
import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;
import com.norbefen.whiteboarddrawing.activities.ShowDrawingActivity;
import com.xiaopo.flying.sticker.StickerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sticker overlay, tabs, colour bars and image loader, through the screens that use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's height: on the default 470dp screen the opened text panel leaves the new text half hidden.
@Config(qualifiers = "h640dp")
public class PaintStickersTest {
    private PaintPortraitActivity activity;
    private StickerView overlay;

    @Before
    public void start() {
        // The activity keeps these in static fields, which can outlive one test's activity.
        // Clearing them first means setup stores the views of the screen just built.
        PaintPortraitActivity.drawingView = null;
        PaintPortraitActivity.stickerView = null;
        PaintPortraitActivity.selectedSticker = null;
        PaintPortraitActivity.instance = null;
        activity = Robolectric.buildActivity(PaintPortraitActivity.class).setup().get();
        overlay = activity.findViewById(R.id.sticker_view);
    }

    private static void idle() {
        // idleFor runs every task due within the next 50 ms of the looper clock, not only the ones
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event has down and event time 0 and meta state 0. The coordinates are in the target
        // view's own frame because the event is dispatched to that view directly.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // A single move carries the whole displacement, so the gesture jumps straight from start
        // to end.
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Clicks the tab title with that text, under view. */
    private static boolean clickTitle(View view, String title) {
        // contentEquals compares characters, so a styled CharSequence title still matches a plain
        // String. The search is depth-first and stops at the first match.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            view.performClick();
            idle();
            return true;
        }
        // The instanceof test in the loop condition makes a leaf view end the loop at once and
        // return false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickTitle(((ViewGroup) view).getChildAt(i), title)) {
                return true;
            }
        }
        return false;
    }

    private void addText(String text) {
        activity.findViewById(R.id.bt_text).performClick();
        // The latest dialog is the text dialog that the click on bt_text just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.conform_btn).performClick();
        idle();
    }

    private Bitmap render() {
        // The overlay must already have a size from setup, since createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The number of red pixels (the text's colour) on the overlay and their mean x. */
    private float[] red() {
        Bitmap bitmap = render();
        float count = 0;
        float sumX = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // Only near-pure opaque red counts. Anti-aliased edge pixels that blend into the
                // background fall outside these bounds and are ignored.
                if (Color.alpha(c) > 100 && Color.red(c) > 240 && Color.green(c) < 20 && Color.blue(c) < 20) {
                    count++;
                    sumX += x;
                }
            }
        }
        // With no red pixels this returns 0 and NaN (0/0), so callers that expect no text read
        // only the count.
        return new float[]{count, sumX / count};
    }

    @Test
    public void addedTextIsDrawnCentredOnTheOverlay() {
        assertEquals(0, red()[0], 0);
        addText("HH");
        float[] text = red();
        assertTrue(text[0] > 30);
        // The mean x of the text's pixels must lie within 3 px of the overlay's horizontal centre.
        assertEquals(overlay.getWidth() / 2f, text[1], 3);
    }

    @Test
    public void tappedEmojiIsAdded() throws Exception {
        activity.findViewById(R.id.bt_sticker).performClick();
        assertTrue(clickTitle(activity.findViewById(R.id.tablayoyt_sticker), "Emoji"));
        RecyclerView list = activity.findViewById(R.id.recycler_view_sticker);
        // (20, 20) lies in the list's first cell. The first file listed under Stickers/emoji is
        // the one compared below.
        tap(list, 20, 20);
        Bitmap emoji = BitmapFactory.decodeStream(activity.getAssets().open(
                "Stickers/emoji/" + activity.getAssets().list("Stickers/emoji")[0]));
        // The emoji's pixel at (24, 24) must match the overlay's centre pixel.
        assertEquals(emoji.getPixel(24, 24), render().getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2));
    }

    @Test
    public void iconsZoomFlipAndDeleteTheHandledSticker() {
        addText("L");
        float[] small = red();
        // Corners 0 and 3 (indices 0–1 and 6–7) are opposite, so their midpoint is the sticker's
        // centre.
        float[] c = overlay.handlingSticker.corners();
        float cx = (c[0] + c[6]) / 2;
        float cy = (c[1] + c[7]) / 2;
        // The target is centre + 3 × (corner − centre), three times as far from the centre as the
        // corner. For example, centre 100 and corner 120 give 3×120 − 2×100 = 160, a distance of
        // 60 instead of 20.
        drag(overlay, c[6], c[7], 3 * c[6] - 2 * cx, 3 * c[7] - 2 * cy);
        float[] big = red();
        // Tripling the size gives about nine times the area, so more than three times the red
        // pixels is a lenient bound.
        assertTrue(big[0] > 3 * small[0]);
        c = overlay.handlingSticker.corners();
        // The tap lands on the icon at the second corner. The pixel count stays within 5% while
        // the mean x crosses the centre. The vertical stroke of "L" puts its pixels left of
        // centre, and after mirroring they sit to the right.
        tap(overlay, c[2], c[3]);
        float[] flipped = red();
        assertEquals(big[0], flipped[0], big[0] / 20);
        assertTrue(big[1] < cx - 3 && flipped[1] > cx + 3);
        c = overlay.handlingSticker.corners();
        // The icon at the first corner removes the sticker, so no red pixels remain.
        tap(overlay, c[0], c[1]);
        assertEquals(0, red()[0], 0);
    }

    @Test
    public void touchesOffStickersDrawOnTheCanvasAndOnAStickerMoveIt() {
        addText("Hi");
        float[] before = red();
        // The text panel opened below the canvas after the text was centred on it.
        float[] c = overlay.handlingSticker.corners();
        View panel = activity.findViewById(R.id.text_sticker_panel);
        int items = PaintPortraitActivity.drawingView.drawItems.size();
        // (10, 10) to (40, 40) lies off the text, so the drag draws on the canvas and adds at
        // least one draw item.
        drag(panel, 10, 10, 40, 40);
        assertTrue(PaintPortraitActivity.drawingView.drawItems.size() > items);
        items = PaintPortraitActivity.drawingView.drawItems.size();
        float x = (c[0] + c[6]) / 2;
        float y = (c[1] + c[7]) / 2;
        // Starting at the text's centre moves the sticker instead. Its pixels shift right by the
        // 50 px of the drag, within 2 px.
        drag(panel, x, y, x + 50, y);
        assertEquals(before[1] + 50, red()[1], 2);
        // The drag ends far past the right edge (five times the centre's x). The pixel count stays
        // within 5% and the mean x stays inside the overlay, right of where the previous drag left
        // it.
        drag(panel, x + 50, y, 5 * x, y);
        float[] kept = red();
        assertEquals(before[0], kept[0], before[0] / 20);
        assertTrue(kept[1] < overlay.getWidth() && kept[1] > x + 50);
        // Neither drag that started on the sticker added a draw item.
        assertEquals(items, PaintPortraitActivity.drawingView.drawItems.size());
    }

    @Test
    public void textTabTitlesSwitchPagesAndColourBarsCallTheirListeners() {
        ViewPager pager = activity.findViewById(R.id.viewpager_text);
        View tabs = activity.findViewById(R.id.tablayoyt_text);
        // The titles' order must match the pager's page order: clicking title i shows page i.
        for (int i = 0; i < activity.textTabTitles.length; i++) {
            assertTrue(clickTitle(tabs, activity.textTabTitles[i]));
            assertEquals(i, pager.getCurrentItem());
        }
        // Adding text shows the tabs (a bar needs a size to be touched); with no text selected
        // each bar's listener answers with a toast.
        addText("Bars");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_text_edit).getVisibility());
        PaintPortraitActivity.selectedSticker = null;
        int toasts = 0;
        for (int id : new int[]{R.id.colorSlider1, R.id.colorSlider2, R.id.colorBorder}) {
            // Both colour sliders sit on the "Gradient" page and the border bar on the "Border"
            // page. Switching to the right page first gives the bar a size.
            assertTrue(clickTitle(tabs, id == R.id.colorBorder ? "Border" : "Gradient"));
            View bar = pager.findViewById(id);
            tap(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);
            // Each tap on a bar must add exactly one toast.
            assertEquals(++toasts, ShadowToast.shownToastCount());
        }
        assertEquals("Please select text...", ShadowToast.getTextOfLatestToast());
    }

    private static int loadedPixel(ImageView view) throws InterruptedException {
        // Polls at most 1000 times, idling the looper and then sleeping 10 ms. This gives a load
        // finished on another thread time to post its result, about 10 s plus idles at worst. If
        // nothing loaded, the cast below throws instead of an assertion failing.
        for (int i = 0; i < 1000 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            idle();
            Thread.sleep(10);
        }
        // (4, 4) lies inside the 8×8 drawing saved by the test.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(4, 4);
    }

    @Test
    public void savedDrawingShowsInTheListAndTheViewer() throws Exception {
        Bitmap drawing = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawing.eraseColor(Color.BLUE);
        // saveBitmap also sets savedFile, which the viewer's intent uses below.
        activity.saveBitmap("art", drawing);
        // The list is built after the save, so row 0 is expected to show the blue drawing.
        RecyclerView list = Robolectric.buildActivity(AllDrawingsActivity.class).setup().get().findViewById(R.id.rvItems);
        idle();
        assertEquals(Color.BLUE, loadedPixel(list.getChildAt(0).findViewById(R.id.ivPhoto)));
        Intent intent = new Intent().putExtra("path", activity.savedFile.getAbsolutePath());
        ShowDrawingActivity viewer = Robolectric.buildActivity(ShowDrawingActivity.class, intent).setup().get();
        assertEquals(Color.BLUE, loadedPixel(viewer.findViewById(R.id.ivPhotores)));
    }
}

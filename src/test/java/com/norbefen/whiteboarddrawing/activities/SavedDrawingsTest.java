/*
 * Robolectric tests drive the saved-drawings list and the single-drawing viewer against real PNG
 * files written under Pictures/Paint in the shadowed external storage. A fake media store,
 * registered under the "media" authority, records which URIs it deletes or is asked to request
 * deletion for, and can be set to refuse deletes. Helper methods write files, collect views by id,
 * wait for loaded bitmaps and check the share chooser. Each test builds activities, clicks rows,
 * buttons and dialog views, then checks files, rows, started intents, broadcasts and toasts.
 */
package com.norbefen.whiteboarddrawing.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbefen.whiteboarddrawing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The saved drawings list and the viewer: rows, open, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class SavedDrawingsTest {

    /** Plays the system's media store: one row (id 7) per existing file; delete removes it or refuses. */
    public static class Media extends ContentProvider {
        /**
         * When set, delete throws SecurityException; the refused-delete test expects the viewer to
         * respond with a create_delete_request call.
         */
        boolean refuse;
        /**
         * The path the last matching query found; delete removes this file, so a delete must
         * follow a matching query or new File(null) throws NullPointerException.
         */
        String path;
        /**
         * The URI passed to the last delete that was not refused.
         */
        Uri deleted;
        /**
         * The URI in the clip data of the last create_delete_request call.
         */
        Uri requested;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only an "_id" column; a cursor with no rows tells the caller the file
            // is unknown to the store.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            if ("_data=?".equals(selection) && new File(args[0]).exists()) {
                path = args[0];
                cursor.addRow(new Object[] {7});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            if (refuse) {
                throw new SecurityException("not the owner");
            }
            deleted = uri;
            // Reports 1 row deleted when the file was removed, otherwise 0.
            return new File(path).delete() ? 1 : 0;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The first clip item holds the URI the caller wants deleted.
            if ("create_delete_request".equals(method)) {
                requested = ((ClipData) extras.getParcelable("clip_data")).getItemAt(0).getUri();
            }
            Bundle result = new Bundle();
            // Every method name gets a PendingIntent under "result", wrapping an intent whose
            // action is that name; the viewer launches this as an intent sender, which the
            // refused-delete test then finds.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper now, so work the activities post, such as
        // image results or dialog dismissal, is done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes Pictures/Paint/name; the storage root is set above Pictures, as on a device. */
    private static File png(String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Paint");
        // Pictures/Paint's grandparent becomes the storage root, so the app's own lookups resolve
        // to this same folder and the shared content URI reads external/Pictures/Paint/name.
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().getParentFile().toPath());
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 image; tests check a width of 8 to prove the shown bitmap was decoded from
            // this file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Depth-first walk that adds the view itself and every descendant with the id into found and
     * returns that list, so each caller passes a fresh list.
     */
    private static List<View> find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /** Waits (5 s at most) for the image loader's worker, then gives the bitmap the view shows. */
    private static Bitmap shown(View view) throws InterruptedException {
        ImageView image = (ImageView) view;
        // 500 tries of 10 ms give the 5 s limit; idling on each try delivers results the loader
        // posts back. If nothing arrives, getBitmap on a null drawable throws and the test fails.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static List<String> titles(AllDrawingsActivity list) {
        List<String> titles = new ArrayList<>();
        // Titles come in view order, so callers sort them or rely on there being one row.
        for (View title : find(list.recyclerView, R.id.tvTitle, new ArrayList<>())) {
            titles.add(((TextView) title).getText().toString());
        }
        return titles;
    }

    /** The chooser's ACTION_SEND of image/png carries the file's content URI, which reads back the file. */
    private static void assertShared(Activity activity, File file) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // Without the read grant the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.parse("content://com.norbefen.whiteboarddrawing.provider/external/Pictures/Paint/" + file.getName()), uri);
        // Reading through the resolver proves the URI maps back to the same bytes as the file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    private static ShowDrawingActivity viewer(File file) {
        // The viewer takes the absolute file path in the "path" extra; setup runs it through
        // create, start and resume.
        Intent intent = new Intent().putExtra("path", file.getAbsolutePath());
        return Robolectric.buildActivity(ShowDrawingActivity.class, intent).setup().get();
    }

    private static void confirmDelete(ShowDrawingActivity viewer) {
        viewer.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation must be on screen before its OK view is clicked.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        // Idling before the check lets any posted work, such as the dismissal or the delete, run.
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listShowsNoDataThenOneRowPerFileOnReturn() throws Exception {
        // The controller is kept so pause and resume can be driven later.
        ActivityController<AllDrawingsActivity> controller = Robolectric.buildActivity(AllDrawingsActivity.class).setup();
        AllDrawingsActivity list = controller.get();
        assertEquals(View.VISIBLE, list.noDataText.getVisibility());
        assertTrue(titles(list).isEmpty());

        png("one.png");
        png("two.png");
        // The test relies on this pause and resume cycle to pick up files written after the list
        // was created.
        controller.pause().resume();
        assertEquals(View.GONE, list.noDataText.getVisibility());
        List<String> titles = titles(list);
        // Sorted because the listing order is not what is under test.
        titles.sort(null);
        assertEquals(List.of("one.png", "two.png"), titles);
        for (View image : find(list.recyclerView, R.id.ivPhoto, new ArrayList<>())) {
            assertEquals(8, shown(image).getWidth());
        }
        // A further pause and resume must not duplicate rows: still two.
        controller.pause().resume();
        assertEquals(2, titles(list).size());
    }

    @Test
    public void rowOpensViewerDeletesAfterAskingAndShares() throws Exception {
        File file = png("one.png");
        AllDrawingsActivity list = Robolectric.buildActivity(AllDrawingsActivity.class).setup().get();
        View title = find(list.recyclerView, R.id.tvTitle, new ArrayList<>()).get(0);
        // The clickable row is the title's grandparent, which depends on the row layout's nesting.
        View row = (View) title.getParent().getParent();
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowDrawingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), open.getStringExtra("path"));

        find(list.recyclerView, R.id.btnShare, new ArrayList<>()).get(0).performClick();
        assertShared(list, file);

        find(list.recyclerView, R.id.btnDelete, new ArrayList<>()).get(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The file is untouched until OK is pressed; after it, the file, its row and the dialog
        // are all gone without idling.
        assertTrue(file.exists());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(file.exists());
        assertTrue(titles(list).isEmpty());
        assertFalse(dialog.isShowing());
        // The deleted file's own URI is broadcast to the media scanner.
        Intent scan = shadowOf(list.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
        // A tap reaching the removed row, as during its removal, opens nothing.
        row.performClick();
        // Null means no activity was started since the open intent was taken.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** After a row goes, the rows left still act on their own files. */
    @Test
    public void rowsLeftAfterDeleteKeepTheirFiles() throws Exception {
        File one = png("one.png");
        File two = png("two.png");
        AllDrawingsActivity list = Robolectric.buildActivity(AllDrawingsActivity.class).setup().get();
        // The row order is not fixed, so the first row's file is read from paths and the other
        // file is found by elimination.
        File first = new File(list.paths.get(0));
        File second = first.equals(one) ? two : one;
        // Deleting the first row leaves one, whose share and open must use the second file, not
        // the removed one.
        find(list.recyclerView, R.id.btnDelete, new ArrayList<>()).get(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_ok).performClick();
        assertFalse(first.exists());
        assertEquals(List.of(second.getName()), titles(list));

        find(list.recyclerView, R.id.btnShare, new ArrayList<>()).get(0).performClick();
        assertShared(list, second);
        View row = (View) find(list.recyclerView, R.id.tvTitle, new ArrayList<>()).get(0).getParent().getParent();
        row.performClick();
        assertEquals(second.getAbsolutePath(), shadowOf(list).getNextStartedActivity().getStringExtra("path"));
    }

    /** Cancel closes either delete dialog and keeps the file, its row and the viewer. */
    @Test
    public void cancelKeepsTheFile() throws Exception {
        File file = png("one.png");
        AllDrawingsActivity list = Robolectric.buildActivity(AllDrawingsActivity.class).setup().get();
        find(list.recyclerView, R.id.btnDelete, new ArrayList<>()).get(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("one.png"), titles(list));

        // The viewer's own delete dialog must cancel the same way.
        ShowDrawingActivity viewer = viewer(file);
        viewer.deleteButton.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void viewerShowsSharesAndDeletesThroughMediaStore() throws Exception {
        // The provider must exist under "media" before the viewer is built, so the viewer's media
        // store query and delete reach it.
        Media media = Robolectric.buildContentProvider(Media.class).create("media").get();
        File file = png("one.png");
        ShowDrawingActivity viewer = viewer(file);
        assertEquals("one.png", ((TextView) viewer.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(8, shown(viewer.findViewById(R.id.ivPhotores)).getWidth());

        viewer.shareButton.performClick();
        assertShared(viewer, file);

        confirmDelete(viewer);
        // The delete went through the media store with the id 7 the query returned.
        assertEquals(Uri.parse("content://media/external/images/media/7"), media.deleted);
        assertFalse(file.exists());
        // A successful delete closes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void refusedDeleteLaunchesSystemRequestAndReportsItsResult() throws Exception {
        Media media = Robolectric.buildContentProvider(Media.class).create("media").get();
        // Every delete now throws SecurityException.
        media.refuse = true;
        File file = png("one.png");
        ShowDrawingActivity viewer = viewer(file);
        // With the delete refused, the file stays and the viewer stays open; instead the viewer
        // asked the provider for a delete request for the same URI and launched the returned
        // intent sender.
        confirmDelete(viewer);
        assertFalse(viewer.isFinishing());
        assertTrue(file.exists());
        assertEquals(Uri.parse("content://media/external/images/media/7"), media.requested);
        ShadowActivity.IntentSenderRequest request = shadowOf(viewer).getLastIntentSenderRequest();
        assertNotNull(request);

        // The system's answer arrives as an activity result: a cancel shows a failure toast and
        // keeps the viewer open.
        shadowOf(viewer).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("File Not Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.isFinishing());
        // An OK result shows the success toast and finishes the viewer; the file itself is left
        // for the system to remove.
        shadowOf(viewer).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertEquals("File Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerWithoutPathShowsNothing() {
        // Built without any extras, so there is no path to show.
        ShowDrawingActivity viewer = Robolectric.buildActivity(ShowDrawingActivity.class).setup().get();
        // With no path, the title is empty and no image is loaded.
        assertEquals("", ((TextView) viewer.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(null, ((ImageView) viewer.findViewById(R.id.ivPhotores)).getDrawable());
    }
}

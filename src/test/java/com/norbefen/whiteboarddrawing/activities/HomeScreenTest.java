/*
 * Tests StartActivity's home screen, which is built before each test with the main looper idled.
 * Permission state is set on the shadow application before a card is tapped. Answers are delivered
 * by calling onRequestPermissionsResult directly with GRANTED or DENIED. A permission request
 * appears as a started intent with the REQUEST action and no component. next() reports started
 * screens one at a time, taking each in the order it was started, so checks must follow that
 * order.
 */
package com.norbefen.whiteboarddrawing.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.norbefen.whiteboarddrawing.PrivacyPolicyActivity;
import com.norbefen.whiteboarddrawing.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import utils.MyApplicationUtil;

/** The home screen: its cards, the permission request and dialog, the privacy link and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String IMAGES = "android.permission.READ_MEDIA_IMAGES";
    /**
     * requestPermissions starts an activity with this action, so a request can be read like any
     * other started intent.
     */
    private static final String REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * 0 and −1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, one entry for each of
     * the two permissions.
     */
    private static final int[] GRANTED = {0, 0};
    private static final int[] DENIED = {-1, -1};
    /**
     * Granting and denying go through this application's shadow, which is what the screen's
     * permission checks read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StartActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    /** The next screen started: its class name, or the action when it names none. */
    private String next() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // An explicit intent gives its class name. The implicit permission request gives its
        // action. The result is null when nothing more was started.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void newDrawingWithPermissionsOpensPaintAndShowsInterstitial() {
        // Both permissions are already held, so the tap opens the paint screen without a request.
        shadowOf(app).grantPermissions(CAMERA, IMAGES);
        tap(R.id.llNew);
        assertEquals(PaintPortraitActivity.class.getName(), next());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(l -> l.msg.startsWith("Interstitial shown over StartActivity")));
    }

    @Test
    public void missingPermissionsAreRequestedAndGrantOpensTappedCard() {
        shadowOf(app).denyPermissions(CAMERA, IMAGES);
        tap(R.id.llAll);
        // The request code is 1, and the results below are delivered with that same code.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {CAMERA, IMAGES}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals(REQUEST, next());
        shadowOf(app).grantPermissions(CAMERA, IMAGES);
        // A grant must open the card that was tapped before the request, here the list of
        // drawings.
        home.onRequestPermissionsResult(1, new String[] {CAMERA, IMAGES}, GRANTED);
        assertEquals(AllDrawingsActivity.class.getName(), next());
    }

    @Test
    public void refusedForGoodShowsDialogWhoseYesOpensSettingsAndNoCloses() {
        shadowOf(app).denyPermissions(CAMERA, IMAGES);
        tap(R.id.llNew);
        assertEquals(REQUEST, next());
        // No rationale is set to show, so a denial counts as refused for good and raises the
        // dialog.
        home.onRequestPermissionsResult(1, new String[] {CAMERA, IMAGES}, DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's own package through a package: URI.
        assertEquals(Uri.parse("package:com.norbefen.whiteboarddrawing"), settings.getData());
        // Yes opens the settings and closes the dialog.
        assertFalse(dialog.isShowing());

        // A second refusal raises a new dialog. No only closes it and starts nothing.
        home.onRequestPermissionsResult(1, new String[] {CAMERA, IMAGES}, DENIED);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(next());
    }

    @Test
    public void myDrawingsWithPermissionsOpensList() {
        shadowOf(app).grantPermissions(CAMERA, IMAGES);
        tap(R.id.llAll);
        assertEquals(AllDrawingsActivity.class.getName(), next());
    }

    @Test
    public void privacyLinkOpensPolicyScreenWithWayBack() {
        // The privacy link opens its screen with no permission check.
        tap(R.id.privacypolicy);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        String text = ((TextView) policy.findViewById(R.id.txtPrivacy)).getText().toString();
        assertEquals(policy.getString(R.string.privacy_policy_text), text);
        assertTrue(text.contains("Pictures/Paint") && text.contains("ads"));
        policy.findViewById(R.id.btnBackPrivacy).performClick();
        // The back button finishes the policy screen.
        assertTrue(policy.isFinishing());
    }

    @Test
    public void firstBackShowsToastAndResetsAfterTwoSeconds() {
        home.onBackPressed();
        assertEquals("double tap to exit!", ShadowToast.getTextOfLatestToast());
        assertTrue(home.backPressedOnce);
        // At 1999 ms the reset posted by the first back has not run yet. One more millisecond
        // reaches 2000 ms and it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(home.backPressedOnce);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(home.backPressedOnce);
        // A single back shows the toast and does not finish the screen.
        assertFalse(home.isFinishing());
    }

    /** Every permission of the set is needed; a partial grant still asks. */
    @Test
    public void partialGrantStillRequests() {
        shadowOf(app).grantPermissions(CAMERA);
        shadowOf(app).denyPermissions(IMAGES);
        tap(R.id.llNew);
        // The tap records the home screen in MyApplicationUtil.activity.
        assertEquals(home, MyApplicationUtil.activity);
        assertEquals(REQUEST, next());
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    /** A result before any tap opens nothing; a refusal with a rationale to show raises no dialog. */
    @Test
    public void resultWithoutTapOrWithRationaleDoesNothing() {
        shadowOf(app).grantPermissions(CAMERA, IMAGES);
        // Nothing was tapped, so even a full grant has no card to open.
        home.onRequestPermissionsResult(1, new String[] {CAMERA, IMAGES}, GRANTED);
        assertNull(next());
        shadowOf(app).denyPermissions(CAMERA, IMAGES);
        // The rationale flag is set for CAMERA only, but it is enough to keep the denial below
        // from raising the dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        tap(R.id.llNew);
        assertEquals(REQUEST, next());
        home.onRequestPermissionsResult(1, new String[] {CAMERA, IMAGES}, DENIED);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(next());
    }
}

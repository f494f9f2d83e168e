/*
 * Checks that the MaterialRadioButtons of the paint screen's colour dialog take their button tint
 * from the theme, and that turning useMaterialThemeColors off and on removes and restores that
 * tint. It also checks that a buttonTint set in attributes stays in place of the theme tint.
 */
package app.ui.material;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.R.attr;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Looper;
import com.norbefen.whiteboarddrawing.R;
import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    /**
     * Colours of the theme tint for enabled and checked, for enabled only, and for checked but
     * disabled.
     */
    static void assertThemeTint(ColorStateList tint) {
        assertEquals(0xFF1A3A8F, tint.getColorForState(new int[] {attr.state_enabled, attr.state_checked}, 0));
        assertEquals(0xFF757575, tint.getColorForState(new int[] {attr.state_enabled}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[] {attr.state_checked}, 0));
    }

    @Test
    public void chooserRadioButtonsTintFromTheme() {
        PaintPortraitActivity activity = Robolectric.buildActivity(PaintPortraitActivity.class).setup().get();
        // Clicking the colours layout opens the dialog. Idling the looper runs what that click
        // posted, so the latest dialog is the colour chooser.
        activity.findViewById(R.id.layoutcolors).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.black, R.id.white, R.id.memo}) {
            assertThemeTint(((MaterialRadioButton) dialog.findViewById(id)).getButtonTintList());
        }
        MaterialRadioButton black = dialog.findViewById(R.id.black);
        black.setUseMaterialThemeColors(false);
        // With theme colours off the button has no tint at all.
        assertNull(black.getButtonTintList());
        black.setUseMaterialThemeColors(true);
        assertThemeTint(black.getButtonTintList());
    }

    @Test
    public void explicitTintWinsOverThemeColors() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set carries an explicit green buttonTint.
        MaterialRadioButton button = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(attr.buttonTint, "#ff00ff00").build());
        activity.setContentView(button);
        // The button is attached and still has theme colours on, yet the explicit green stays, so
        // the theme tint does not override it.
        assertTrue(button.isAttachedToWindow() && button.useMaterialThemeColors);
        assertEquals(0xff00ff00, button.getButtonTintList().getDefaultColor());
    }
}

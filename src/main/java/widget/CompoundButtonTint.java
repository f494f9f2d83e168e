package widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

/**
 * The tint of a CompoundButton's button drawable.
 */
public final class CompoundButtonTint {

    /**
     * null removes the tint.
     */
    public static void setTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static ColorStateList getTintList(CompoundButton button) {
        return button.getButtonTintList();
    }
}

package app.ui.contract;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Final concrete subclass that adds nothing to TextAppearanceFontCallback.
 */
public final class ResultContract extends TextAppearanceFontCallback {
}

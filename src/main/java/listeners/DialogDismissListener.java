package listeners;

import android.content.DialogInterface;

/**
 * Dismiss listener of the colour and brush dialogs. Each dialog applies its choice itself, so
 * nothing is left to do when it closes.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}

/*
 * Dismisses the dialog given to its constructor when the view it listens to is clicked, and does
 * nothing else.
 */
package utils;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the permission dialog.
 */
public final class PermissionDialogNoListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionDialogNoListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}

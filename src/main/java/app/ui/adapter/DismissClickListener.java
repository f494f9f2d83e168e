/*
 * Click listener that closes the dialog it was built with; ImageAdapter attaches it to the delete
 * dialog's cancel button.
 */
package app.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}

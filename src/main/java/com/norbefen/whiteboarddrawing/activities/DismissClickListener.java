/*
 * Click listener that dismisses the dialog it was built with; the delete dialog's cancel button
 * uses it.
 */
package com.norbefen.whiteboarddrawing.activities;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}

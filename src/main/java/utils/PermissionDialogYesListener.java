package utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens this app's page in the system settings, where refused permissions can be granted, and
 * closes the permission dialog.
 */
public final class PermissionDialogYesListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionDialogYesListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        Context context = dialog.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
        dialog.dismiss();
    }
}

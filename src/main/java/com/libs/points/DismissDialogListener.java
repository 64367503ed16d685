/*
 * Click handler that only dismisses the dialog it was built with; the stored activity reference
 * plays no part in the click.
 */
package com.libs.points;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Activity_Main1 activity;
    private final Dialog dialog;

    DismissDialogListener(Activity_Main1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

/*
 * Click handler that just dismisses the dialog it was created with, leaving the activity and
 * collage unchanged.
 */
package com.libs.points;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final Activity_Main1 activity;
    private final Dialog dialog;

    CancelDialogListener(Activity_Main1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

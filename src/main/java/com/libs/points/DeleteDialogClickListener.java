/*
 * Removes the item the dialog was opened for from the collage view, redraws the view so the
 * removal shows at once, and then closes the dialog.
 */
package com.libs.points;

import android.app.Dialog;
import android.view.View;

class DeleteDialogClickListener implements View.OnClickListener {
    final Activity_Main1 activity;
    private final Dialog dialog;
    private final Object item;

    DeleteDialogClickListener(Activity_Main1 activity, Object item, Dialog dialog) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.collageView.removeItem(this.item);
        activity.collageView.invalidate();
        this.dialog.dismiss();
    }
}

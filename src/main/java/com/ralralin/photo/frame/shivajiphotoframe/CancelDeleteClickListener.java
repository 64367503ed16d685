/*
 * Closes the delete confirmation dialog without deleting anything. The owning listener is stored
 * but not read here.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.app.Dialog;
import android.view.View;

/** Dismisses the delete dialog when clicking No. */
class CancelDeleteClickListener implements android.view.View.OnClickListener {
    final DeleteClickListener owner;
    private final Dialog dialog;

    CancelDeleteClickListener(DeleteClickListener deleteClickListener, Dialog dialog) {
        owner = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing is the only action, so the image and the share screen stay as they were.
        dialog.dismiss();
    }
}

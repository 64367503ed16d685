package com.ralralin.photo.frame.shivajiphotoframe;

import android.content.DialogInterface;

/** Cancels the dialog when its button is clicked. */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final FontButtonListener owner;

    CancelDialogListener(FontButtonListener fontButtonListener) {
        this.owner = fontButtonListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

/*
 * Handles the Yes button of the delete dialog. It deletes the file at the share screen's current
 * image path, tells the media system about the change, reports the result in a toast, and then
 * closes both the share screen and the dialog.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/** Deletes the current image and closes the screen. */
class ConfirmDeleteClickListener implements android.view.View.OnClickListener {
    final DeleteClickListener owner;
    private final Dialog dialog;

    ConfirmDeleteClickListener(DeleteClickListener deleteClickListener, Dialog dialog) {
        owner = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            File file = new File(owner.activity.imagePath);
            // Only an existing regular file is deleted and reported. A missing path or a directory
            // goes straight to finishing the screen, with no toast.
            if (file.isFile()) {
                boolean deleted = new File(owner.activity.imagePath).delete();
                // API levels above 18 get a single-file media scan. The check below covers 18 and
                // under, so exactly one broadcast is sent on any device.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    owner.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(new File(owner.activity.imagePath))));
                }
                // Older devices rescan the whole external storage through a mounted broadcast
                // instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    owner.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                            Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(owner.activity, deleted ? "Creation deleted." : "Creation not deleted.", Toast.LENGTH_SHORT).show();
            }
            owner.activity.finish();
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}

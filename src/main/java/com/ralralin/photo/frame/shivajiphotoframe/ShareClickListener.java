/*
 * Shares the share screen's current image. The activity's getFileUri turns the image path into a
 * URI, which is sent as the stream of a SEND intent wrapped in a chooser.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/** Shares current image using share intent. */
class ShareClickListener implements android.view.View.OnClickListener {
    final Activity_Share_Bitmap activity;

    ShareClickListener(Activity_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Activity_Share_Bitmap.getFileUri(activity.getApplicationContext(), new File(activity.imagePath));
            Intent intent = new Intent("android.intent.action.SEND");
            // The wildcard image type lets any app that accepts images appear in the chooser.
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            Intent chooser = Intent.createChooser(intent, "Share");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(chooser);
        } catch (Exception e) {
            Toast.makeText(activity, "Share failed", Toast.LENGTH_SHORT).show();
        }
    }
}

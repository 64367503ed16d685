/*
 * Adds every picked gallery image to the collage in the background behind a Loading Picture
 * dialog. Each entry of activity.photoIds is a MediaStore image id; it becomes a content URI,
 * getPathFromUri resolves it to a file path, and callAddShapeSticker adds it. After the loop the dialog is
 * dismissed and the collage redrawn.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore.Images.Media;

class LoadAllImagesTask extends AsyncTask<String, Void, Bitmap> {
    final Activity_Main1 activity;

    LoadAllImagesTask(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadAllImages(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onAllImagesLoaded(result);
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        activity.progressDialog.setMessage("Loading Picture...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    protected Bitmap loadAllImages(String... params) {
        int count = activity.photoIds.length;
        for (int i = 0; i < count; i++) {
            // pointIndex is set to the position counted from 1 before each callAddShapeSticker, so three ids
            // give 1, 2 and 3; collage selection is switched off on every pass.
            activity.pointIndex = i + 1;
            activity.collageView.setSelectionEnabled(false);
            // An id of 42 becomes EXTERNAL_CONTENT_URI with 42 appended as the last path segment.
            Uri imageUri = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, Long.toString(activity.photoIds[i]));
            Activity_Main1.callAddShapeSticker(activity, activity.getPathFromUri(imageUri));
        }
        return null;
    }

    protected void onAllImagesLoaded(Bitmap result) {
        activity.progressDialog.dismiss();
        activity.collageView.invalidate();
    }
}

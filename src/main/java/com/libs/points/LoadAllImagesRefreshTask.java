/*
 * Reloads all picked images the same way LoadAllImagesTask does and then rebuilds the frame around
 * them. The background loop fills the collage through callAddShapeSticker. Back on the UI thread the dialog
 * is dismissed, the frame bitmap for activity.frameIndex is decoded and set on the collage, and
 * arrangePhotosInFrame lays the photos out for that frame.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore.Images.Media;

class LoadAllImagesRefreshTask extends AsyncTask<String, Void, Bitmap> {
    final Activity_Main1 activity;

    LoadAllImagesRefreshTask(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadAllImages(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onAllImagesRefreshed(result);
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
            // Each photo is added with pointIndex set to its position counted from 1, and
            // selection is kept off while the collage fills.
            activity.pointIndex = i + 1;
            activity.collageView.setSelectionEnabled(false);
            Uri imageUri = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, Long.toString(activity.photoIds[i]));
            Activity_Main1.callAddShapeSticker(activity, activity.getPathFromUri(imageUri));
        }
        return null;
    }

    protected void onAllImagesRefreshed(Bitmap result) {
        activity.progressDialog.dismiss();
        activity.collageView.invalidate();
        // The frame is set only after every photo has been added, so arrangePhotosInFrame has all
        // of them to place; the collage is redrawn once more afterwards to show the final layout.
        activity.collageView.setFrameBitmap(activity.decodeResourceBitmapCopy(
                activity.frameIndex, true), activity.frameIndex);
        activity.arrangePhotosInFrame(activity.frameIndex);
        activity.collageView.invalidate();
    }
}

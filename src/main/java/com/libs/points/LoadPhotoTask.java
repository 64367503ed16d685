/*
 * Replaces the selected sticker's image with the picture at path while a non-cancellable Loading
 * dialog is shown. onPreExecute creates the dialog and stores it in activity.progressDialog,
 * loadPhoto runs callReplacePhoto on the background thread and keeps the sticker's placement,
 * and onLoadDone dismisses the dialog and redraws the collage. The arguments given to execute are
 * not read, and the Bitmap result is always null.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPhotoTask extends AsyncTask<String, Void, Bitmap> {
    final Activity_Main1 activity;
    private final String path;

    LoadPhotoTask(Activity_Main1 activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadPhoto(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onLoadDone(result);
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    protected Bitmap loadPhoto(String... params) {
        Activity_Main1.callReplacePhoto(activity, this.path, activity.selectedSticker.getPlacement(), activity.selectedSticker);
        return null;
    }

    protected void onLoadDone(Bitmap result) {
        activity.progressDialog.dismiss();
        activity.collageView.invalidate();
    }
}

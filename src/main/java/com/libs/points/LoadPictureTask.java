package com.libs.points;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Shows a Loading Picture dialog, swaps the selected sticker's image for the file at path on a
 * background thread, and then closes the dialog and redraws the collage. Placement and sticker are
 * read from selectedSticker when the background step runs, so the sticker selected at that moment
 * is the one changed.
 */
class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {
    final Activity_Main1 activity;
    private final String path;

    LoadPictureTask(Activity_Main1 activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadPicture(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onPictureLoaded(result);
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


    /**
     * Execute arguments are ignored because the path comes from the constructor, and null is
     * returned since onPictureLoaded does not use the result.
     */
    protected Bitmap loadPicture(String... params) {
        Activity_Main1.callReplacePhoto(activity, this.path, activity.selectedSticker.getPlacement(), activity.selectedSticker);
        return null;
    }

    protected void onPictureLoaded(Bitmap result) {
        activity.progressDialog.dismiss();
        activity.collageView.invalidate();
    }
}

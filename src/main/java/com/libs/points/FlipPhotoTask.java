/*
 * Last step of the flip flow. In the background it replaces the selected sticker's image with the
 * file at path, keeping the sticker's placement. On completion it dismisses the progress dialog
 * opened by SaveTempBitmapTask, shows a success toast and redraws the collage; it opens no dialog
 * itself, so activity.progressDialog must already be set.
 */
package com.libs.points;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {
    final Activity_Main1 activity;
    private final String path;

    FlipPhotoTask(Activity_Main1 activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return flipPhoto(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onFlipDone(result);
    }

    @Override
    protected void onPreExecute() {
    }

    protected Bitmap flipPhoto(String... params) {
        Activity_Main1.callReplacePhoto(activity, this.path, activity.selectedSticker.getPlacement(), activity.selectedSticker);
        return null;
    }

    protected void onFlipDone(Bitmap result) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        activity.collageView.invalidate();
    }
}

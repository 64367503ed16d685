package com.libs.points;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Adds the photo picked in the album to slot pointIndex behind a Loading Picture dialog, then
 * closes the dialog and redraws the collage.
 */
class PathAlbumTask extends AsyncTask<String, Void, Bitmap> {
	final Activity_Main1 activity;

	PathAlbumTask(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("InlinedApi")
	protected void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity,
				ProgressDialog.THEME_HOLO_DARK);
		activity.progressDialog.setMessage("Loading Picture...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Activity_Main1.callAddShapeSticker(activity, params[0]);
		return null;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		activity.progressDialog.dismiss();
		activity.collageView.invalidate();
	}
}

/*
 * Saves a flipped bitmap to a temporary PNG on external storage and then passes the file to
 * FlipPhotoTask, which swaps it into the selected sticker. onPreExecute opens a non-cancellable
 * progress dialog on the activity. saveBitmap records the path and outcome in savedPath and
 * savePending, and onBitmapSaved starts the follow-up task, whose completion dismisses that same
 * dialog.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class SaveTempBitmapTask extends AsyncTask<String, Void, Bitmap> {
    final Activity_Main1 activity;
    private final Bitmap bitmap;

    SaveTempBitmapTask(Activity_Main1 activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return saveBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onBitmapSaved(result);
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        activity.progressDialog.setMessage("Fliping Photo...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    /**
     * The directory is the external storage root plus dcim, AppConfig.folderName and temp; the name
     * is temp_ followed by the current time in milliseconds, which keeps successive saves apart.
     */
    protected Bitmap saveBitmap(String... params) {
        File dir = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append(
                "/dcim/" + AppConfig.folderName + "/temp").toString());
        String fileName = new StringBuilder("temp")
                .append("_")
                .append(Calendar.getInstance().getTimeInMillis()).toString();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, new StringBuilder(fileName)
                .append(".png").toString());
        // The path is recorded before the write, so savedPath is set even when writing then
        // throws.
        activity.savedPath = file.getAbsolutePath();
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            activity.savePending = true;
        } catch (Exception e) {
            e.printStackTrace();
            activity.savePending = false;
        }
        // The activity's pendingBitmap, the source the flipped copy came from, is recycled and
        // cleared whether or not the write succeeded; this.bitmap is the one written.
        if (activity.pendingBitmap != null) {
            activity.pendingBitmap.recycle();
            activity.pendingBitmap = null;
        }
        return null;
    }

    protected void onBitmapSaved(Bitmap result) {
        try {
            // The follow-up task starts whenever a path is set, whatever savePending says.
            if (activity.savedPath != null) {
                new FlipPhotoTask(this.activity, activity.savedPath).execute(
                        new String[]{activity.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

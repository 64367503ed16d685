/*
 * Saves a bitmap as a PNG off the main thread. onPreExecute shows a progress dialog the user can't
 * cancel. doInBackground trims the transparent borders and writes the file under the external dcim
 * folder. onPostExecute dismisses the dialog and then either passes the saved path to the activity
 * or shows a toast. The activity must implement FilterResultCallback, and the written bitmap,
 * which is the caller's own bitmap when nothing gets cropped, is recycled after saving.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {

    private Activity activity;
    private Bitmap bitmap;
    private FilterResultCallback callback;
    private ProgressDialog progressDialog;
    private String savedPath;
    private boolean saved;

    public SaveBitmapTask(Activity activity, Bitmap bitmap) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
        // The cast throws a ClassCastException here if the activity does not implement
        // FilterResultCallback.
        this.callback = (FilterResultCallback) activity;
    }

    private Bitmap cropBitmap(Bitmap bitmap) {

        // The bounds start inverted, with left at the width and right at 0, so the first visible
        // pixel sets all four. If no such pixel is found, a 100-wide bitmap gives a width of
        // 0-100+1 = -99, and the crop is skipped.
        int top = bitmap.getHeight();
        int bottom = 0;
        int right = 0;
        int left = bitmap.getWidth();

        // Reads every pixel one by one with getPixel, so the cost grows with width times height.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only pixels whose value equals Color.TRANSPARENT (0) are skipped, so a
                // transparent pixel with nonzero RGB, such as 0x00FFFFFF, still counts as content.
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    left = (left > x) ? x : left;
                    right = (right < x) ? x : right;
                    top = (top > y) ? y : top;
                    bottom = (bottom < y) ? y : bottom;
                }
            }
        }
        // Width and height include the last column and row: pixels found at x 10..20 give width 11.
        int newW = right - left + 1;
        int newH = bottom - top + 1;
        // A fully transparent bitmap is returned uncropped.
        if ((newW > 0) && (newH > 0))
            return Bitmap.createBitmap(bitmap, left, top, newW, newH);
        return bitmap;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on the worker thread, and the result is kept in a field so that onPostExecute can
        // read it.
        saved = saveBitmap();
        return null;
    }

    @SuppressLint("ShowToast")
    protected void onPostExecute(Void result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (saved) {
            // Runs on the main thread, so the callback may touch views.
            callback.returnSavePath(savedPath);

        } else {
            Toast.makeText(activity, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    /**
     * Does the crop, the write and the recycle itself, so calling it directly runs on the caller's
     * thread with no dialog.
     */
    public boolean saveBitmap() {
        // Let's crop the bitmap before saving

        bitmap = cropBitmap(bitmap);

        // The folder is the external storage root plus /dcim/<folderName>/temp and is created if
        // it is missing; if it can't be created, opening the stream below throws and saved becomes
        // false.
        final File file = new File(Environment
                .getExternalStorageDirectory()
                + "/dcim/"
                + AppConfig.folderName
                + "/temp");

        // The name is temp_ plus the current count of milliseconds, which gives one new file per
        // save.
        final String temp = "temp_"
                + Calendar.getInstance().getTimeInMillis();
        if (!file.exists())
            file.mkdirs();

        File tmp = new File(file, temp + "." + "png");
        savedPath = tmp.getAbsolutePath();
        // try-with-resources closes the stream even when compress throws, and any exception is
        // reported as a failure; PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        // Frees the pixel memory at once and clears the field so that this task can't use the
        // bitmap again.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        return saved;
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onPreExecute() {
        // Shown on the main thread before doInBackground starts; the user can't dismiss it, so
        // onPostExecute is what closes it.
        progressDialog = new ProgressDialog(activity,
                ProgressDialog.THEME_HOLO_DARK);
        progressDialog.setMessage("Loading Photo...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        super.onPreExecute();
    }

}

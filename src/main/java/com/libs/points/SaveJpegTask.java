/*
 * Saves the finished collage as a JPEG and then shares it. onPreExecute shows a non-cancellable
 * dialog. doInBackground captures the collage, passes it through callCropToContent into
 * AppConfig.finalBitmap and writes it at quality 90. onPostExecute closes the dialog and, when the
 * write succeeded, has MediaScannerClient index the file and calls shareImage with its path.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.ralralin.photo.frame.shivajiphotoframe.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class SaveJpegTask extends AsyncTask<Void, Void, Void> {
    final Activity_Main1 activity;
    /**
     * Held by the task itself, unlike the loading tasks, which store their dialogs on the
     * activity.
     */
    ProgressDialog progressDialog;
    String savedPath;
    boolean saved;

    SaveJpegTask(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Bitmap image = activity.captureCollage();
        AppConfig.finalBitmap = Activity_Main1.callCropToContent(activity, image);
        String name = String.valueOf(System.currentTimeMillis());
        // The path joins the external storage root, the savedpath string resource and the current
        // milliseconds, so a save at time 12345 ends in 12345.jpg.
        this.savedPath = new StringBuilder(Environment.getExternalStorageDirectory().toString()).append(activity.getString(R.string.savedpath))
                .append(name)
                .append(".jpg").toString();
        // Parent folders are created first, since FileOutputStream does not create missing
        // directories.
        new File(this.savedPath).getParentFile().mkdirs();
        try (OutputStream fout = new FileOutputStream(this.savedPath)) {
            AppConfig.finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.flush();
            this.saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Recycled even when writing failed, so AppConfig.finalBitmap cannot be drawn again after
        // this task.
        AppConfig.finalBitmap.recycle();
        return null;
    }

    @Override
    @SuppressLint("UseValueOf")
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        try {
            // Dialog closing is wrapped in its own try so that any failure there does not stop the
            // scan and the share.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.cancel();
            }
        } catch (Exception e) {
        }
        if (!this.saved) {
            Toast.makeText(this.activity, "Saving Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        new MediaScannerClient(this.activity, this.activity.getApplicationContext(), new File(this.savedPath), "0");
        this.activity.shareImage(this.savedPath);
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        this.progressDialog.setMessage("Saving image ...");
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        super.onPreExecute();
    }
}

package com.ralralin.photo.frame.shivajiphotoframe;

import android.app.ProgressDialog;
import android.net.Uri;

import com.libs.async.task.BackgroundTask;

import java.io.IOException;

/** Resolves the saved image path in the background while a progress dialog is shown. */
class SaveImageTask extends BackgroundTask<Uri, Void, Void>
{
    String savedPath;
    ProgressDialog progressDialog;
    Uri imageUri;
    final FontButtonListener owner;

    private SaveImageTask(FontButtonListener fontButtonListener)
    {
        owner = fontButtonListener;
    }

    // The extra parameters are ignored.
    SaveImageTask(FontButtonListener fontButtonListener, FontButtonListener ignoredListener, SaveImageTask ignoredTask)
    {
        this(fontButtonListener);
    }

    @Override
    protected Void doInBackground(Uri... uris)
    {
        if (uris != null)
        {
            imageUri = uris[0];
            if (imageUri == null)
                try
                {
                    savedPath = owner.getPathFromUri(imageUri);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            return null;
        }
        if (imageUri != null)
            try
            {
                savedPath = owner.getPathFromUri(imageUri);
                return null;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        return null;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        owner.saveMessage = owner.activity.getString(R.string.save_msg);
        try
        {
            progressDialog = new ProgressDialog(owner.activity);
            progressDialog.setMessage(owner.saveMessage);
            progressDialog.show();
            return;
        }
        catch (Exception e)
        {
            return;
        }
    }

    @Override
    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        owner.savedImagePath = savedPath;
        owner.onImageSaved(imageUri);
        try
        {
            progressDialog.dismiss();
            return;
        }
        catch (Exception e)
        {
            return;
        }
    }
}

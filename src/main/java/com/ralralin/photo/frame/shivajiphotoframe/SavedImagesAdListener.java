/*
 * Shows a short toast with the error code when the saved-images screen's native ad fails to load.
 * Other ad events use the AdListener defaults.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/** Listener for saved images ad error. */
class SavedImagesAdListener extends AdListener {
    final Activity_My_Saved_Images activity;

    SavedImagesAdListener(Activity_My_Saved_Images activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        Toast.makeText(activity, "Failed to load native ad: " + code, Toast.LENGTH_SHORT).show();
    }
}

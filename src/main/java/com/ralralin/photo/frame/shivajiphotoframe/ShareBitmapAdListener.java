/*
 * Shows a short toast with the error code when the share screen's native ad fails to load. Other
 * ad events keep the AdListener defaults.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/** Listener for share activity ad error. */
class ShareBitmapAdListener extends AdListener {
    final Activity_Share_Bitmap activity;

    ShareBitmapAdListener(Activity_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        Toast.makeText(activity, "Failed to load native ad: " + code, Toast.LENGTH_SHORT).show();
    }
}

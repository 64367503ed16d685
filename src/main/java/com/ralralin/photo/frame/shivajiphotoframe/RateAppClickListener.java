/*
 * Opens the store listing for this app's own package through a market URI when clicked.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/** Opens this app's Play Store page. */
class RateAppClickListener implements android.view.View.OnClickListener {
    final Activity_Share_Bitmap activity;

    RateAppClickListener(Activity_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The package name is read from the activity at runtime, so the link always matches
            // the installed package.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }
}

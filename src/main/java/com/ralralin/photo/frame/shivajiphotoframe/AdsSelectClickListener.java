/*
 * Sends the user from the ads screen to the image-selection screen on click and closes the ads
 * screen.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class AdsSelectClickListener implements android.view.View.OnClickListener {
    final Activity_Ads activity;

    AdsSelectClickListener(Activity_Ads activity) {
        this.activity = activity;
    }

    @SuppressLint({
            "InlinedApi"
    })
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Activity_Slash_Select_Images.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing after starting the next screen removes the ads screen, so Back does not return
        // to it.
        activity.finish();
    }
}

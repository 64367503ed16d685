/*
 * On click, moves from the home screen to the image-selection screen, closes the home screen, and
 * then asks the home activity to show an interstitial ad.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.content.Intent;
import android.view.View;

class HomeSelectClickListener implements android.view.View.OnClickListener {
    final Activity_Home activity;

    HomeSelectClickListener(Activity_Home home) {
        this.activity = home;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Activity_Slash_Select_Images.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // The ad request comes after finish(), while the home screen is already finishing.
        activity.showInterstitialAd();
    }
}

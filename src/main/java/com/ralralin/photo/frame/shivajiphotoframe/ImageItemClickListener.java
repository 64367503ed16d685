/*
 * Opens the share screen for one saved image. The adapter builds one listener per grid cell with
 * that cell's position. A click passes the path at that position under the "iimage" extra and then
 * asks the gallery activity to show an interstitial ad.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.content.Intent;
import android.view.View;

/** Opens the share screen when clicking a gallery item. */
class ImageItemClickListener implements android.view.View.OnClickListener {
    final SavedImagesAdapter adapter;
    final int position;

    ImageItemClickListener(SavedImagesAdapter savedImagesAdapter, int position) {
        adapter = savedImagesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, Activity_Share_Bitmap.class);
        intent.putExtra("iimage", (String) adapter.paths.get(position));
        adapter.activity.startActivity(intent);
        adapter.activity.showInterstitialAd();
    }
}

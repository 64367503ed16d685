/*
 * Lists the saved collages in a grid and loads ads around it. The grid's adapter is rebuilt from
 * the save directory on every onResume rather than once in onCreate. That way a collage saved or
 * deleted on another screen shows when the user comes back. Ads follow the launcher's pattern: an
 * interstitial loaded up front, and a native ad delivered to SavedImagesNativeAdListener.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.libs.points.AppPaths;

import java.io.File;
import java.util.Arrays;

/** My creations: the saved collages, newest first; a tap opens the share screen. */
public class Activity_My_Saved_Images extends Activity {
    UnifiedNativeAd nativeAd;
    private InterstitialAd interstitialAd;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_saved_images);
        gridView = findViewById(R.id.gridSavedImages);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_fullscreen_interstial));
        interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        new AdLoader.Builder(this, "native-ad-unit")
                .forUnifiedNativeAd(new SavedImagesNativeAdListener(this))
                .withAdListener(new SavedImagesAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh adapter on each resume keeps entries from piling up across returns to this
        // screen.
        SavedImagesAdapter adapter = new SavedImagesAdapter(this, this);
        // listFiles gives null when the directory is missing or unreadable, which leaves the grid
        // with an empty adapter.
        File[] files = new File(AppPaths.primaryDir).listFiles();
        if (files != null) {
            Arrays.sort(files, new NewestFirstComparator());
            for (File file : files) {
                // Only regular files whose names end in .jpg, in any letter case, are listed. For
                // example SAVE.JPG is kept, while a subfolder or a .png is skipped.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".jpg")) {
                    adapter.addPath(file.getAbsolutePath());
                }
            }
        }
        gridView.setAdapter(adapter);
    }

    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new SavedImagesVideoCallback(this));
    }

    void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}

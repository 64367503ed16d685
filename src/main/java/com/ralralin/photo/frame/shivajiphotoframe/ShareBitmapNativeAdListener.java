/*
 * Receives a loaded native ad for the share screen and destroys and replaces any previous one. It
 * inflates the ad_unified_325 layout, lets the activity populate it, and makes it the sole child
 * of the ad placeholder.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/** Native ad listener for share activity. */
class ShareBitmapNativeAdListener implements
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Activity_Share_Bitmap activity;

    ShareBitmapNativeAdListener(Activity_Share_Bitmap activity) {
        this.activity = activity;
    }

    @SuppressLint({
            "InflateParams"
    })
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The old ad is destroyed before its reference is overwritten, so the activity holds only
        // the newest ad.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        FrameLayout container = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified_325, null);
        activity.populateNativeAd(nativeAd, adView);
        // Clearing the placeholder first keeps one ad view visible across repeated loads.
        container.removeAllViews();
        container.addView(adView);
    }
}

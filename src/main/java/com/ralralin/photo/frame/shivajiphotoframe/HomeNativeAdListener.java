/*
 * Receives a loaded native ad for the home screen and swaps it in for any previous one. It
 * inflates the ad layout, lets the activity fill it, and shows it as the only child of the ad
 * placeholder.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/** Native ad listener for home. */
class HomeNativeAdListener implements
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Activity_Home activity;

    HomeNativeAdListener(Activity_Home activity) {
        this.activity = activity;
    }

    @SuppressLint({
            "InflateParams"
    })
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The earlier ad is destroyed before its reference is overwritten, so the activity holds
        // only the latest ad.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        FrameLayout container = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified_325, null);
        activity.populateNativeAd(nativeAd, adView);
        // Clearing first means repeated loads replace the shown ad instead of stacking views.
        container.removeAllViews();
        container.addView(adView);
    }
}

/*
 * Sets up the launcher screen. The Start button gets a HomeSelectClickListener. An interstitial ad
 * starts loading at once. A native ad request is built whose loaded ad goes to
 * HomeNativeAdListener, with HomeAdListener for ad events. populateNativeAd fills a native ad
 * view's headline, binds the ad and registers video callbacks. showInterstitialAd shows the
 * interstitial that onCreate loaded into the shared field.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/** The launcher: a native ad and the Start button that opens the select screen. */
public class Activity_Home extends Activity {
    UnifiedNativeAd nativeAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btnStart).setOnClickListener(new HomeSelectClickListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_fullscreen_interstial));
        // Both ad requests on this screen are tagged for child-directed treatment.
        interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        new AdLoader.Builder(this, "native-ad-unit")
                .forUnifiedNativeAd(new HomeNativeAdListener(this))
                .withAdListener(new HomeAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
    }

    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new HomeVideoCallback(this));
    }

    void showInterstitialAd() {
        // The ad is shown only if it has loaded. A call made before loading finishes, or after
        // loading failed, does nothing and is not queued for later.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: the screens extend it to hear that an ad
 * failed to load (the stand-in never fills an ad).
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}

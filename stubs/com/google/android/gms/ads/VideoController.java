/*
 * Stand-in for the Google Mobile Ads SDK's VideoController: a native ad's video, which the
 * stand-in never plays.
 */
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}

/*
 * Video lifecycle callback for the home native ad. Its only override forwards the end event to the
 * base class and adds no behaviour.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import com.google.android.gms.ads.VideoController;

/** Video callbacks for home ad. */
class HomeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Activity_Home activity;

    HomeVideoCallback(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

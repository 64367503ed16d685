/*
 * Video lifecycle callback for the share screen's native ad. Its single override just forwards the
 * end event to the base class.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import com.google.android.gms.ads.VideoController;

/** Video callback for share activity. */
class ShareBitmapVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Activity_Share_Bitmap activity;

    ShareBitmapVideoCallback(Activity_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

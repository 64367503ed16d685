/*
 * Video lifecycle callback for the saved-images native ad. Its single override just forwards the
 * end-of-video event to the base class.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import com.google.android.gms.ads.VideoController;

/** Video callback for saved images activity. */
class SavedImagesVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Activity_My_Saved_Images activity;

    SavedImagesVideoCallback(Activity_My_Saved_Images activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

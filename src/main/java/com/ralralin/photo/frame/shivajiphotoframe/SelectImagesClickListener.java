/*
 * On click, runs the selection screen's click handler with the clicked view, but only when the
 * activity's storage permission check returns true.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.view.View;

class SelectImagesClickListener implements android.view.View.OnClickListener {
    final Activity_Slash_Select_Images activity;

    SelectImagesClickListener(Activity_Slash_Select_Images activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Exceptions from either call are caught and dropped.
        try {
            if (activity.checkStoragePermission()) {
                activity.myClickHandler(view);
            }
        } catch (Exception e) {
        }
    }
}

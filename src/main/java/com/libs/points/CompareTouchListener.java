/*
 * Shows previewImage from the compare button's raw touches, not from clicks.
 */
package com.libs.points;

import android.view.MotionEvent;
import android.view.View;

/**
 * While the compare button is held, the unfiltered photo shows over the filtered one.
 */
class CompareTouchListener implements View.OnTouchListener {
    final Activity_Apply_Effects activity;

    CompareTouchListener(Activity_Apply_Effects activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activity.previewImage.setVisibility(View.VISIBLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activity.previewImage.setVisibility(View.INVISIBLE);
        }
        // Consuming ACTION_DOWN makes the later UP or CANCEL arrive here; hiding on CANCEL too
        // stops the preview staying up when the gesture is taken away.
        return true;
    }
}

package com.libs.points;

import android.view.View;

/**
 * Saves the photo with the chosen filter applied, at the size it was loaded, through
 * SaveBitmapTask, which hands the saved path back to the screen.
 */
class EffectDoneClickListener implements View.OnClickListener {
    final Activity_Apply_Effects activity;

    EffectDoneClickListener(Activity_Apply_Effects activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new SaveBitmapTask(activity, activity.gpuImageView.getGPUImage().getBitmapWithFilterApplied())
                .execute();
    }
}

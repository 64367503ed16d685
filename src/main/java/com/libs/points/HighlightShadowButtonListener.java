/*
 * Applies the HIGHLIGHT_SHADOW effect from FilterFactory to the effects screen's image and asks the GPU image
 * view to render again, so the change shows.
 */
package com.libs.points;

import android.view.View;

class HighlightShadowButtonListener implements View.OnClickListener {
    final Activity_Apply_Effects activity;

    HighlightShadowButtonListener(Activity_Apply_Effects activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyFilter(FilterFactory.create(activity, FilterType.HIGHLIGHT_SHADOW));
        activity.gpuImageView.requestRender();
    }
}

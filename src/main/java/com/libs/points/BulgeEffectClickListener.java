package com.libs.points;

import android.view.View;

/**
 * Applies the bulge distortion filter to the activity, then calls requestRender() on its GPU view.
 */
class BulgeEffectClickListener implements View.OnClickListener {
	final Activity_Apply_Effects activity;

	BulgeEffectClickListener(Activity_Apply_Effects activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.applyFilter(FilterFactory
				.create(activity, FilterType.BULGE_DISTORTION));
		activity.gpuImageView.requestRender();
	}
}

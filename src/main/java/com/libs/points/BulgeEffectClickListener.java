package com.libs.points;

import android.view.View;

/**
 * Applies the bulge distortion filter to the activity, then calls a() on its GPU image view.
 */
class BulgeEffectClickListener implements View.OnClickListener {
	final Activity_Apply_Effects activity;

	BulgeEffectClickListener(Activity_Apply_Effects activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.applyFilter(FilterFactory
				.createFilter(activity, FilterType.BULGE_DISTORTION));
		activity.gpuImageView.a();
	}
}

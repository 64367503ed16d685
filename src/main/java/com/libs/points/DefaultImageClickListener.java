package com.libs.points;

import android.view.View;
import android.widget.ImageView;

/**
 * Reports the view's id, which is the value from colors, as the chosen color.
 */
class DefaultImageClickListener implements View.OnClickListener {
	final DefaultImageAdapter adapter;
	private final ImageView image;

	DefaultImageClickListener(DefaultImageAdapter adapter, ImageView image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onColorSelected(image.getId());
	}
}

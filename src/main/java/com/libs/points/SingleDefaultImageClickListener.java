package com.libs.points;

import android.view.View;
import android.widget.ImageView;

/**
 * Reports the view's id, taken from colors, as the single chosen color.
 */
class SingleDefaultImageClickListener implements View.OnClickListener {
	final SingleDefaultImageAdapter adapter;
	private final ImageView image;

	SingleDefaultImageClickListener(SingleDefaultImageAdapter adapter, ImageView image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onSingleColorSelected(image.getId());
	}
}

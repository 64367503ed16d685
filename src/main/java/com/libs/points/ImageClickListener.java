/*
 * Reports the tapped image's view id, which ImageAdapter set to the drawable resource id, to the
 * listener's onImageSelected.
 */
package com.libs.points;

import android.view.View;
import android.widget.ImageView;

class ImageClickListener implements View.OnClickListener {
	final ImageAdapter adapter;
	private final ImageView image;

	ImageClickListener(ImageAdapter adapter, ImageView image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onImageSelected(image.getId());
	}
}

/*
 * On a click, reports the shape drawable found in CollageLayoutHelper.shapeIds at the index given
 * by the thumbnail's view id.
 */
package com.libs.points;

import android.view.View;
import android.widget.ImageView;

class CollageClickListener implements View.OnClickListener {
	private final OnColorChangeListener listener;
	private final ImageView image;

	CollageClickListener(OnColorChangeListener listener, ImageView image) {
		this.listener = listener;
		this.image = image;
	}

	@Override
	public void onClick(View view) {
		// This works because populateLayout sets each thumbnail's id to its index.
		listener.onShapeSelected(CollageLayoutHelper.shapeIds[image.getId()]);
	}
}

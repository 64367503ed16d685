package com.libs.points;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the clicked entry of paths to the screen's callback; the index must be within paths.
 */
class OpenItemListener implements AdapterView.OnItemClickListener {

	final GalleryView albumScreen;

	OpenItemListener(GalleryView albumScreen) {
		super();
		this.albumScreen = albumScreen;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		albumScreen.callback.onPathSelected((String) albumScreen.imagePaths.get(i));
	}
}

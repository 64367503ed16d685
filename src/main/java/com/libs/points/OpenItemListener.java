package com.libs.points;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the clicked entry of paths to the screen's callback; the index must be within paths.
 */
class OpenItemListener implements AdapterView.OnItemClickListener {

	final AlbumScreen albumScreen;

	OpenItemListener(AlbumScreen albumScreen) {
		super();
		this.albumScreen = albumScreen;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		albumScreen.pathCallback.onPathSelected((String) albumScreen.paths.get(i));
	}
}

package com.libs.points;

import android.view.View;
import android.widget.AdapterView;

/**
 * Clicks do nothing unless the screen is selectable.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	final AlbumScreen albumScreen;

	ItemClickListener(AlbumScreen albumScreen) {
		super();
		this.albumScreen = albumScreen;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		if (albumScreen.selectable) {
			AlbumScreen.selectAlbum(albumScreen, i);
			AlbumScreen.loadAlbum(albumScreen, ((AlbumItem) (albumScreen.albums.get(i))).path);
			// Loading stays off after a pick until scrolling or a new row re-enables it.
			albumScreen.loadImages = false;
		}
	}
}

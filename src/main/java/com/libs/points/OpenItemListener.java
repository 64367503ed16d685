/*
 * On a click in the list, passes the path at the clicked position in GalleryView.imagePaths to the
 * screen's PathCallback. The position must index imagePaths, as it does with
 * CheckableAlbumAdapter, whose rows come from that list.
 */
package com.libs.points;

import android.view.View;
import android.widget.AdapterView;

class OpenItemListener implements AdapterView.OnItemClickListener {

	final GalleryView albumScreen;

	OpenItemListener(GalleryView albumScreen) {
		super();
		this.albumScreen = albumScreen;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		albumScreen.callback.onPathSelected((String) albumScreen.imagePaths.get(position));
	}
}

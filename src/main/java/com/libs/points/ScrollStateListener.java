/*
 * Sets the GalleryView's loaded flag to true on any change of scroll state, which lets
 * AlbumAdapter load row images; onScroll does nothing.
 */
package com.libs.points;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {

	final GalleryView albumScreen;

	ScrollStateListener(GalleryView albumScreen) {
		this.albumScreen = albumScreen;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		albumScreen.loaded =true;
	}
}

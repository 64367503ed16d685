package com.libs.points;

import android.widget.AbsListView;

/**
 * Any change of scroll state, including returning to idle, turns image loading back on.
 */
class ScrollStateListener implements AbsListView.OnScrollListener {

	final GalleryView albumScreen;

	ScrollStateListener(GalleryView albumScreen) {
		this.albumScreen = albumScreen;
	}

	public void onScroll(AbsListView abslistview, int i, int j, int k) {
	}

	public void onScrollStateChanged(AbsListView abslistview, int i) {
		albumScreen.loaded =true;
	}
}

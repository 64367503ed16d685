/*
 * When run, smoothly scrolls the GalleryView's albumList to the position captured at construction.
 */
package com.libs.points;

class ScrollToPositionRunnable implements Runnable {

	private final int position;
	final GalleryView albumScreen;

	ScrollToPositionRunnable(GalleryView albumScreen, int position) {
		this.albumScreen = albumScreen;
		this.position = position;
	}

	public void run() {
		albumScreen.albumList.smoothScrollToPosition(position);
	}
}

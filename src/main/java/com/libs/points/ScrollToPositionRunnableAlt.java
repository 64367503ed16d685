/*
 * Runnable that smoothly scrolls the GalleryView's albumList to a fixed position, which is set
 * when the runnable is built.
 */
package com.libs.points;

class ScrollToPositionRunnableAlt implements Runnable {

	private final int position;
	final GalleryView albumScreen;

	ScrollToPositionRunnableAlt(GalleryView albumScreen, int position) {
		this.albumScreen = albumScreen;
		this.position = position;
	}

	public void run() {
		albumScreen.albumList.smoothScrollToPosition(position);
	}
}

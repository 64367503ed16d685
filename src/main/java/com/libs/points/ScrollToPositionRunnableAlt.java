package com.libs.points;

/**
 * Same behaviour as ScrollToPositionRunnable.
 */
class ScrollToPositionRunnableAlt implements Runnable {

	private final int position;
	final GalleryView albumScreen;

	ScrollToPositionRunnableAlt(GalleryView albumScreen, int i) {
		this.albumScreen = albumScreen;
		position = i;
	}

	public void run() {
		albumScreen.albumList.smoothScrollToPosition(position);
	}
}

package com.libs.points;

/**
 * Same behaviour as ScrollToPositionRunnable.
 */
class ScrollToPositionRunnableAlt implements Runnable {

	private final int position;
	final AlbumScreen albumScreen;

	ScrollToPositionRunnableAlt(AlbumScreen albumScreen, int i) {
		this.albumScreen = albumScreen;
		position = i;
	}

	public void run() {
		albumScreen.listView.smoothScrollToPosition(position);
	}
}

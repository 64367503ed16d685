package com.libs.points;

/**
 * Posted to scroll the screen's list smoothly to a fixed position.
 */
class ScrollToPositionRunnable implements Runnable {

	private final int position;
	final AlbumScreen albumScreen;

	ScrollToPositionRunnable(AlbumScreen albumScreen, int i) {
		this.albumScreen = albumScreen;
		position = i;
	}

	public void run() {
		AlbumScreen screen = albumScreen;
		screen.listView.smoothScrollToPosition(position);
	}
}

package com.libs.points;

import java.util.Comparator;

/**
 * Orders albums by name ignoring case; a null name throws.
 */
class NameComparator implements Comparator {

	final GalleryView albumScreen;

	NameComparator(GalleryView albumScreen) {
		this.albumScreen = albumScreen;
	}

	public int compare(GalleryAlbum first, GalleryAlbum second) {
		return first.getName().compareToIgnoreCase(
				second.getName());
	}

	/**
	 * Raw Comparator entry point; every element must be a GalleryAlbum or the cast fails.
	 */
	@Override
	public int compare(Object first, Object second) {
		return compare((GalleryAlbum) first, (GalleryAlbum) second);
	}
}

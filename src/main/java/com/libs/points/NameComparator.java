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

	public int compare(GalleryAlbum albumitem, GalleryAlbum albumitem1) {
		return albumitem.getName().compareToIgnoreCase(
				albumitem1.getName());
	}

	/**
	 * Raw Comparator entry point; every element must be a GalleryAlbum or the cast fails.
	 */
	@Override
	public int compare(Object obj, Object obj1) {
		return compare((GalleryAlbum) obj, (GalleryAlbum) obj1);
	}
}

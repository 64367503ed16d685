package com.libs.points;

import java.util.Comparator;

/**
 * Orders albums by name ignoring case; a null name throws.
 */
class NameComparator implements Comparator {

	final AlbumScreen albumScreen;

	NameComparator(AlbumScreen albumScreen) {
		this.albumScreen = albumScreen;
	}

	public int compare(AlbumItem albumitem, AlbumItem albumitem1) {
		return albumitem.getName().compareToIgnoreCase(
				albumitem1.getName());
	}

	/**
	 * Raw Comparator entry point; every element must be an AlbumItem or the cast fails.
	 */
	@Override
	public int compare(Object obj, Object obj1) {
		return compare((AlbumItem) obj, (AlbumItem) obj1);
	}
}

/*
 * Groups a media bucket's id, name, image count and item lists; items and selectedItems start
 * empty and thumbnails starts null.
 */
package com.libs.gallery;

import java.util.ArrayList;
import java.util.List;

public class AlbumInfo {

	long bucketId;
	String bucketName;
	int imageCount;
	List items;
	List selectedItems;
	List thumbnails;

	public AlbumInfo() {
		items = new ArrayList();
		selectedItems = new ArrayList();
	}
	

}

package com.libs.points;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one album row's child views; AlbumAdapter stores it as the row's tag so it can skip
 * repeat lookups.
 */
class AlbumViewHolder {

	public LinearLayout layout;
	public ImageView image;
	public TextView label;
	
	final AlbumAdapter adapter;

	AlbumViewHolder(AlbumAdapter albumAdapter) {
		adapter = albumAdapter;
	}
}

/*
 * Holds a grid cell's child views so getView skips findViewById on recycled cells.
 */
package com.libs.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ThumbnailViewHolder {
	TextView title;
	TextView countText;
	ImageView thumbnail;
	View container;
	TextView selectedCountText;
}

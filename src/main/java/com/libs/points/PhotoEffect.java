package com.libs.points;

import android.graphics.ColorFilter;

/**
 * The colour filter a photo is drawn with.
 */
public class PhotoEffect {

	final ColorFilter filter;

	public PhotoEffect(ColorFilter filter) {
		this.filter = filter;
	}
}

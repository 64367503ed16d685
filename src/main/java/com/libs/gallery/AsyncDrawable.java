/*
 * The placeholder a cell shows while its thumbnail loads; it carries the loading task, so a
 * rebound cell can find and cancel a stale load.
 */
package com.libs.gallery;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class AsyncDrawable extends BitmapDrawable {
	private final ThumbnailLoadTask task;

	AsyncDrawable(Resources res, Bitmap bitmap, ThumbnailLoadTask task) {
		super(res, bitmap);
		this.task = task;
	}

	ThumbnailLoadTask getTask() {
		return task;
	}
}

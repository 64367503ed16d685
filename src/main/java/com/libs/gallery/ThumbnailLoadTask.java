/*
 * Loads one cell's thumbnail in the background; the bitmap is set only while the view still
 * carries this task, so a recycled cell never shows an older load.
 */
package com.libs.gallery;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ThumbnailLoadTask extends LifoAsyncTask {
	final ThumbnailGridAdapter adapter;
	final ImageView imageView;
	final GalleryItem item;
	/** The key the adapter passed to execute; 0 until the load starts. */
	long imageId;

	ThumbnailLoadTask(ThumbnailGridAdapter adapter, ImageView imageView, GalleryItem item) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.item = item;
	}

	@Override
	protected Object doInBackground(Object... params) {
		imageId = (Long) params[0];
		return item.getThumbnail();
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result != null && ThumbnailGridAdapter.getLoadTask(imageView) == this) {
			imageView.setImageBitmap((Bitmap) result);
		}
	}
}

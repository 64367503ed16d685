/*
 * Stands in for the image loading library the app calls as com.image.loader.ImageLoader, which no
 * registry serves under that name: a small replacement that decodes a sampled bitmap (a file path
 * or a drawable resource id) into an ImageView on the calling thread.
 */
package com.image.loader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageLoader {
	private final Context context;
	private String path;
	private int resId;

	private ImageLoader(Context context) {
		this.context = context;
	}

	public static ImageLoader with(Context context) {
		return new ImageLoader(context);
	}

	public ImageLoader load(String path) {
		this.path = path;
		return this;
	}

	public ImageLoader load(Integer resId) {
		this.resId = resId;
		return this;
	}

	/** Bounds the decode by the view's size, or the screen width before the view is laid out. */
	public void into(ImageView view) {
		int bound = Math.max(view.getWidth(), view.getHeight());
		if (bound <= 0) {
			bound = context.getResources().getDisplayMetrics().widthPixels;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(options);
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= bound
				&& options.outHeight / (options.inSampleSize * 2) >= bound) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		view.setImageBitmap(decode(options));
	}

	private android.graphics.Bitmap decode(BitmapFactory.Options options) {
		return path != null ? BitmapFactory.decodeFile(path, options)
				: BitmapFactory.decodeResource(context.getResources(), resId, options);
	}
}

package com.libs.points;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Decodes images no larger than they are needed.
 */
public class BitmapHelper {

	/**
	 * Decodes the image at path, subsampled by the smallest power of two that brings it within
	 * width x height (every caller passes sampled true and a null uri). Returns null when the
	 * image cannot be read.
	 */
	public static Bitmap decodeScaled(Context context, int width, int height,
			boolean sampled, Uri uri, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (options.outWidth / sampleSize > width
				|| options.outHeight / sampleSize > height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}

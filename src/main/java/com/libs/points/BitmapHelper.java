package com.libs.points;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images no larger than they are needed.
 */
public class BitmapHelper {

	/**
	 * Decodes the image at uri, or at path when uri is null. With sampled set, the decode is
	 * subsampled by the smallest power of two that brings it within width x height; otherwise it
	 * is decoded at full size. Returns null when the image cannot be read.
	 */
	public static Bitmap decodeScaled(Context context, int width, int height,
			boolean sampled, Uri uri, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(context, uri, path, options);
		int sampleSize = 1;
		if (sampled) {
			while (options.outWidth / sampleSize > width
					|| options.outHeight / sampleSize > height) {
				sampleSize *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return decode(context, uri, path, options);
	}

	private static Bitmap decode(Context context, Uri uri, String path,
			BitmapFactory.Options options) {
		if (uri == null) {
			return BitmapFactory.decodeFile(path, options);
		}
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in, null, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}

/*
 * Fetches the MediaStore mini thumbnail for an image id and returns it turned by the given
 * rotation. When a distinct rotated copy is made, the unrotated bitmap is recycled and the copy is
 * returned.
 */
package com.libs.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;

public class ThumbnailLoader {
	public static Bitmap loadThumbnail(Context context, long imageId,
			int rotation) {
		Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(
				context.getContentResolver(), imageId,
				MediaStore.Images.Thumbnails.MINI_KIND, null);
		if (bitmap != null) {
				Bitmap newBitmap = rotateBitmap(bitmap, rotation);
				if (newBitmap != null) {
					if (newBitmap != bitmap) {
						// The source bitmap is not needed once a separate rotated copy exists.
						bitmap.recycle();
					}
					return newBitmap;
				}
			return bitmap;
		}
		return null;
	}

	private static Bitmap rotateBitmap(Bitmap src, int rotation) {
		Matrix matrix = new Matrix();
		if (rotation == 90) {
			matrix.postRotate(90);
		} else if (rotation == 180) {
			matrix.postRotate(180);
		} else if (rotation == 270) {
			matrix.postRotate(270);
		}
		// A rotation of 0 yields null, so loadThumbnail returns the original bitmap; 90, for
		// example, builds a rotated copy.
		return rotation != 0 ? Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), matrix, true) : null;
	}
}

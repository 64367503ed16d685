/*
 * Helpers the Robolectric tests share to set up the device side. image writes a solid-colour JPEG
 * into a folder under external storage. device registers MediaStoreProvider for the MediaStore
 * authority and grants both storage permissions. shown polls an ImageView until Glide has
 * delivered a bitmap.
 */
package com.libs;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.standin.media.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/** The device's part for tests: photos on external storage, the MediaStore stand-in, storage access. */
public final class TestSupport {

	public static File image(String folder, String name, int color, int w, int h) {
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		// mkdirs returns false when the folder already exists, so its result is not checked and
		// repeated calls for one folder are fine.
		dir.mkdirs();
		File file = new File(dir, name);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return file;
	}

	public static void device() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** The bitmap Glide shows in the view, once its background load has reached the main looper. */
	public static Bitmap shown(ImageView view) throws InterruptedException {
		// Each round drains the main looper and then sleeps 10 ms. It gives up after 500 rounds,
		// about five seconds plus idling time.
		for (int i = 0; i < 500; i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Drawable drawable = view.getDrawable();
			if (drawable instanceof TransitionDrawable) {
				// Layer 1 of a TransitionDrawable is the drawable it fades to, so the loaded image
				// is taken rather than the placeholder.
				drawable = ((TransitionDrawable) drawable).getDrawable(1);
			}
			if (drawable != null) {
				drawable = drawable.getCurrent(); // unwraps Glide's SquaringDrawable
			}
			if (drawable instanceof GlideBitmapDrawable) {
				return ((GlideBitmapDrawable) drawable).getBitmap();
			}
			Thread.sleep(10);
		}
		throw new AssertionError("nothing shown");
	}
}

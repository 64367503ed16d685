/*
 * Robolectric tests for Activity_Album, the picker that returns one photo path. Each test writes
 * photos into folders on external storage and starts the activity. pick optionally taps an album
 * in the list, taps a photo in the grid, and reads the path extra from the RESULT_OK result.
 * KeptCursors wraps the media provider so the first test can check that every cursor the picker
 * opened was closed.
 */
package com.libs.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.libs.TestSupport;
import com.ralralin.photo.frame.shivajiphotoframe.R;
import com.standin.media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The single-photo picker the editor opens for an empty slot (request 100). */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {

	@Before
	public void device() {
		TestSupport.device();
	}

	private static String pick(Activity_Album activity, int album, int photo) {
		ListView list = activity.findViewById(R.id.listViewDGallery);
		// A negative album skips the list tap and picks from whichever album opened on start.
		if (album >= 0) {
			list.performItemClick(list.getChildAt(album), album, album);
		}
		((GridView) activity.findViewById(R.id.gridviewDGallery)).performItemClick(null, photo, photo);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		return shadowOf(activity).getResultIntent().getStringExtra("path");
	}

	/** The MediaStore stand-in, keeping every cursor that it hands out. */
	public static class KeptCursors extends MediaStoreProvider {
		/**
		 * The list is static so the test can reach it, since Robolectric creates the provider
		 * instance itself. It is cleared at the start of the test that installs the provider.
		 */
		static final List<Cursor> cursors = new ArrayList<>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			Cursor cursor = super.query(uri, projection, selection, args, order);
			cursors.add(cursor);
			return cursor;
		}
	}

	@Test
	public void listsAlbumsByNameOpensTheCameraAndReturnsTheTappedPath() throws Exception {
		Robolectric.setupContentProvider(KeptCursors.class, MediaStore.AUTHORITY);
		KeptCursors.cursors.clear();
		TestSupport.image("Pictures/zoo", "z1.jpg", Color.RED, 200, 200);
		TestSupport.image("Pictures/zoo", "z2.jpg", Color.RED, 200, 200);
		File camera = TestSupport.image("DCIM/Camera", "c.jpg", Color.GREEN, 200, 200);
		File beach = TestSupport.image("Pictures/Beach", "b.jpg", Color.BLUE, 200, 200);
		Activity_Album activity = Robolectric.buildActivity(Activity_Album.class).setup().get();
		ListView list = activity.findViewById(R.id.listViewDGallery);
		// Albums are expected sorted by name, each with a cover in its album's colour.
		String[] names = { "Beach", "Camera", "zoo" };
		int[] colours = { Color.BLUE, Color.GREEN, Color.RED };
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.txtDgallery)).getText());
			Bitmap cover = TestSupport.shown(list.getChildAt(i).findViewById(R.id.imgDgallery));
			int c = cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2);
			// Cover colours are compared with a tolerance of 40 per channel because JPEG encoding
			// is lossy.
			assertTrue(names[i], Math.abs(Color.red(c) - Color.red(colours[i])) < 40
					&& Math.abs(Color.green(c) - Color.green(colours[i])) < 40);
		}
		// With no album tapped the grid starts on Camera, so photo 0 is c.jpg. Tapping album 0
		// then picks from Beach.
		assertEquals(camera.getPath(), pick(activity, -1, 0));
		assertEquals(beach.getPath(), pick(activity, 0, 0));
		// More than four cursors shows that several queries ran, and each one must be closed once
		// picking is done.
		assertTrue(KeptCursors.cursors.size() > 4);
		for (Cursor cursor : KeptCursors.cursors) {
			assertTrue(cursor.isClosed());
		}
	}

	@Test
	public void withoutACameraAlbumTheFirstLargestOpens() {
		TestSupport.image("Ants", "a.jpg", Color.RED, 100, 100);
		TestSupport.image("Birds", "b1.jpg", Color.RED, 100, 100);
		TestSupport.image("Birds", "b2.jpg", Color.RED, 100, 100);
		TestSupport.image("Cats", "c1.jpg", Color.RED, 100, 100);
		TestSupport.image("Cats", "c2.jpg", Color.RED, 100, 100);
		Activity_Album activity = Robolectric.buildActivity(Activity_Album.class).setup().get();
		// Birds and Cats both have the largest count, two. The test expects Birds, the earlier by
		// name, to open, so photo 1 comes from it.
		assertEquals("Birds", new File(pick(activity, -1, 1)).getParentFile().getName());
	}
}

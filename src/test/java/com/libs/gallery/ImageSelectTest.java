/*
 * Robolectric tests for the multi-photo picker ImageSelectActivity and two of its helpers. The
 * @Before method writes three coloured photos into two folders with set modification times, so
 * tests can check ordering. Helpers start the activity, read or tap grid cells, look up a file's
 * MediaStore id, and press buttons on the latest alert dialog. Two further tests cover
 * SerialExecutor ordering and ThrottledAsyncTask callbacks on their own.
 */
package com.libs.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.libs.TestSupport;
import com.libs.points.Activity_Main1;
import com.libs.points.FrameApplication;
import com.ralralin.photo.frame.shivajiphotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The multi-photo picker that opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectTest {
	private File a, b;

	@Before
	public void photos() {
		TestSupport.device();
		a = TestSupport.image("DCIM/Camera", "a.jpg", Color.RED, 300, 200);
		b = TestSupport.image("DCIM/Camera", "b.jpg", Color.GREEN, 300, 200);
		File c = TestSupport.image("Pictures/Trips", "c.jpg", Color.BLUE, 300, 200);
		// These times make Trips, holding c at 3000000, the newest album, and within Camera put a
		// (2000000) ahead of b (1000000).
		a.setLastModified(2000000);
		b.setLastModified(1000000);
		c.setLastModified(3000000);
	}

	private static ImageSelectActivity start() {
		return Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
	}

	private static View cell(GridView grid, int i, int id) {
		return grid.getAdapter().getView(i, null, grid).findViewById(id);
	}

	private static void tap(GridView grid, int i) {
		grid.performItemClick(null, i, i);
	}

	private static long id(File file) {
		try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, "_data=?",
				new String[] { file.getPath() }, null)) {
			c.moveToFirst();
			return c.getLong(0);
		}
	}

	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper lets the button's handler and any posted dismissal run before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The thumbnail cell i shows once its load has finished. */
	static Bitmap thumbnail(GridView grid, int i) throws InterruptedException {
		// Polls up to 250 times, each time advancing the looper clock 20 ms and sleeping 20 ms,
		// until the cell shows a plain BitmapDrawable. An AsyncDrawable is excluded first, so only
		// the finished load counts.
		for (int n = 0; n < 250; n++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Drawable d = ((ImageView) grid.getChildAt(i).findViewById(R.id.imgSelectImage)).getDrawable();
			if (!(d instanceof AsyncDrawable) && d instanceof BitmapDrawable) {
				return ((BitmapDrawable) d).getBitmap();
			}
			Thread.sleep(20);
		}
		throw new AssertionError("thumbnail " + i + " not loaded");
	}

	static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void listsAlbumsNewestFirstWithCountsAndThumbnails() throws Exception {
		GridView grid = start().fragment().grid;
		// There are two children because the three photos sit in two folders. Trips comes first
		// because its photo is the newest.
		assertEquals(2, grid.getChildCount());
		assertEquals("Trips", ((TextView) cell(grid, 0, R.id.txtSelectImage)).getText().toString());
		assertEquals("1 photos", ((TextView) cell(grid, 0, R.id.txtSelectImageNumber)).getText().toString());
		assertEquals("2 photos", ((TextView) cell(grid, 1, R.id.txtSelectImageNumber)).getText().toString());
		// Cell 0's thumbnail is blue from c. Cell 1's is red because a is Camera's newest photo.
		assertTrue(Color.blue(centre(thumbnail(grid, 0))) > 200);
		assertTrue(Color.red(centre(thumbnail(grid, 1))) > 200);
	}

	@Test
	public void tapsSelectPhotosUpToTheFrameSlots() {
		ImageSelectFragment fragment = start().fragment();
		// Tapping album 1, Camera, shows its two photos.
		tap(fragment.grid, 1);
		assertEquals(2, fragment.grid.getAdapter().getCount());
		// Each tap adds a selection, so two taps on photo 0 give a count of 2 and fill both of the
		// frame's slots.
		tap(fragment.grid, 0);
		tap(fragment.grid, 0);
		TextView badge = (TextView) cell(fragment.grid, 0, R.id.txtSelectImageNumberBlue);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", badge.getText().toString());
		// A further tap is refused with the toast and leaves photo 1 without a badge.
		tap(fragment.grid, 1);
		assertEquals("This frame holds 2 photos", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, cell(fragment.grid, 1, R.id.txtSelectImageNumberBlue).getVisibility());
		assertEquals(2, fragment.getSelectedIds().length);
	}

	@Test
	public void helpShowsUntilDoNotShowAgainIsTicked() {
		Dialog help = start().fragment().dialog;
		assertTrue(help.isShowing());
		// Ticking the box before OK is what stops the next start from creating the help dialog,
		// hence the null dialog.
		help.findViewById(R.id.chkManualHelp).performClick();
		((AlertDialog) help).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(help.isShowing());
		assertNull(start().fragment().dialog);
	}

	@Test
	public void doneOpensTheEditorWithTheChosenIdsAndBackAsks() {
		ImageSelectActivity activity = start();
		GridView grid = activity.fragment().grid;
		activity.findViewById(R.id.btnSelectDone).performClick();
		assertEquals("Choose at least one photo", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(grid, 1);
		tap(grid, 1);
		tap(grid, 0);
		// The first Back leaves the photos without finishing. The second asks through a dialog,
		// and its negative button keeps the activity open.
		activity.onBackPressed();
		assertEquals(2, grid.getAdapter().getCount());
		activity.onBackPressed();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.btnSelectDone).performClick();
		Intent editor = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_Main1.class.getName(), editor.getComponent().getClassName());
		// Ids come in tap order: b, photo 1 of Camera, then a. The choice survives going back to
		// the albums.
		assertTrue(Arrays.equals(new long[] { id(b), id(a) }, editor.getLongArrayExtra("photo_id_list")));
		assertEquals(FrameApplication.shapeIds[0], editor.getIntExtra("frame", 0));
		assertTrue(activity.isFinishing());

		activity = start();
		tap(activity.fragment().grid, 0);
		tap(activity.fragment().grid, 0);
		activity.onBackPressed();
		activity.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void serialExecutorRunsTheNewestWaitingTaskFirst() throws Exception {
		SerialExecutor executor = new SerialExecutor();
		CountDownLatch release = new CountDownLatch(1);
		CountDownLatch done = new CountDownLatch(3);
		List<String> order = new ArrayList<>();
		// Task A blocks on release, so B and C are queued behind it while it runs.
		executor.execute(() -> {
			try {
				release.await();
			} catch (InterruptedException e) {
			}
			order.add("A");
			done.countDown();
		});
		for (String name : new String[] { "B", "C" }) {
			executor.execute(() -> {
				order.add(name);
				done.countDown();
			});
		}
		release.countDown();
		assertTrue(done.await(5, TimeUnit.SECONDS));
		// The expected order is A, C, B: once A ends, the executor takes the most recently queued
		// task first.
		assertEquals(Arrays.asList("A", "C", "B"), order);
	}

	@Test
	public void aFinishedThrottledTaskIsToldItsResultAlone() throws Exception {
		List<Object> calls = new ArrayList<>();
		// doInBackground returns its argument, and the list records each callback that reaches the
		// main thread.
		new ThrottledAsyncTask() {
			@Override
			protected Object doInBackground(Object... params) {
				return params[0];
			}

			@Override
			protected void onPostExecute(Object result) {
				calls.add(result);
			}

			@Override
			protected void onProgressUpdate(Object... values) {
				calls.add("progress");
			}

			@Override
			protected void onCancelled() {
				calls.add("cancelled");
			}
		}.execute("done");
		// Polls up to 500 times, sleeping 10 ms and draining the main looper, until the first
		// callback lands.
		for (int i = 0; i < 500 && calls.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The single entry shows that onPostExecute got "done" and that neither progress nor
		// cancellation was reported.
		assertEquals(Arrays.asList("done"), calls);
	}
}

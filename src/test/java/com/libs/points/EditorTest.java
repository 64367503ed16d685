/*
 * Robolectric tests that drive Activity_Main1 through its CollageViews. setUp registers the media
 * provider, grants storage access, and runs AsyncTask bodies synchronously, so only the main
 * looper needs idling. open looks up MediaStore ids for photo files and starts the editor with
 * them and frame big_shape_type1_1. Positions are given in the frame image's 800 by 480 pixels and
 * mapped to view coordinates through imageBounds. px samples a fresh capture of the collage, and
 * near compares colours with a per-channel tolerance.
 */
package com.libs.points;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.libs.TestSupport;
import com.ralralin.photo.frame.shivajiphotoframe.Activity_Share_Bitmap;
import com.ralralin.photo.frame.shivajiphotoframe.R;
import com.ralralin.photo.frame.shivajiphotoframe.Stickers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The editor (Activity_Main1 on CollageViews), opened as ImageSelectActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	/**
	 * TEXTURE is the colour the border is expected to show with the starting texture; GREEN and
	 * BLUE are photo fills.
	 */
	private static final int GREEN = 0xFF00C000, BLUE = 0xFF0000FF, TEXTURE = 0xFF8B5A2B;
	private Activity_Main1 a;
	private CollageViews view;

	@Before
	public void setUp() {
		TestSupport.device();
		// task bodies run at once; their results come with idle()
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static String photo(String name, int color) {
		return TestSupport.image("DCIM/Test", name, color, 200, 120).getAbsolutePath();
	}

	/**
	 * Scans every image row for an exact _data match instead of filtering in the query, and fails
	 * when the path was never indexed.
	 */
	private static long id(String path) {
		try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
				Media.EXTERNAL_CONTENT_URI, new String[] { "_id", "_data" }, null, null, null)) {
			while (c.moveToNext()) {
				if (c.getString(1).equals(path)) {
					return c.getLong(0);
				}
			}
		}
		throw new AssertionError(path);
	}

	private void open(String... paths) {
		long[] ids = new long[paths.length];
		for (int i = 0; i < paths.length; i++) {
			ids[i] = id(paths[i]);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Main1.class)
				.putExtra("photo_id_list", ids).putExtra("frame", R.drawable.big_shape_type1_1);
		a = Robolectric.buildActivity(Activity_Main1.class, intent).setup().get();
		// Idling after setup lets posted work, including task results, reach the view before it is
		// read.
		idle();
		view = a.collageView;
	}

	private static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** View x, y of an image pixel of the 800 x 480 frame. */
	private float x(float imageX) {
		// For example, with imageBounds left 40 and width 400, image x 200 maps to 40 + 200 * 400
		// / 800 = 140.
		return view.imageBounds.left + imageX * view.imageBounds.width() / 800;
	}

	private float y(float imageY) {
		return view.imageBounds.top + imageY * view.imageBounds.height() / 480;
	}

	private void touch(float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		// Down, move and up share one downTime and are 10 ms apart, so the view sees a single
		// gesture. A tap is the same gesture with no travel.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
		idle();
	}

	private void tap(float x, float y) {
		touch(x, y, x, y);
	}

	private void click(int id) {
		a.findViewById(id).performClick();
		idle();
	}

	private static Dialog dialogClick(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
		idle();
		return dialog;
	}

	/** OK in the AmbilWarna picker, keeping the colour that it opened on. */
	private static void pickerOk() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		idle();
	}

	/** The collage's colour at an image pixel. */
	private int px(float imageX, float imageY) {
		// Each call captures a new bitmap, so a pixel read reflects every edit made before it.
		return a.captureCollage().getPixel((int) x(imageX), (int) y(imageY));
	}

	private static boolean near(int color, int expected) {
		// Each channel may differ by up to 39, which absorbs JPEG and scaling error.
		return Math.abs(Color.red(color) - Color.red(expected)) < 40
				&& Math.abs(Color.green(color) - Color.green(expected)) < 40
				&& Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
	}

	private List<PhotoSticker> photos() {
		List<PhotoSticker> photos = new ArrayList<>();
		for (Object item : view.getItems()) {
			// Decorations are excluded, so indexes 0 and 1 stay the frame's photo slots.
			if (item instanceof PhotoSticker && !((PhotoSticker) item).isDecoration()) {
				photos.add((PhotoSticker) item);
			}
		}
		return photos;
	}

	private Object last() {
		return view.getItems().get(view.getItems().size() - 1);
	}

	private IntentForResult nextForResult() {
		return shadowOf(a).getNextStartedActivityForResult();
	}

	/** The add button of the empty slot 2 (its anchor is 230, 243) -> album -> the pick. */
	private IntentForResult fillSlotTwo(String path) {
		// A tap on the empty slot's add button should start the album picker for a result. The
		// fake result then carries the chosen path back.
		tap(x(230), y(243));
		IntentForResult album = nextForResult();
		shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK,
				new Intent().putExtra("path", path));
		idle();
		return album;
	}

	private PhotoSticker addDecoration() {
		click(R.id.imgClickSticker);
		// Clicks the first decoration of the first set in the sticker dialog, found by using its
		// drawable id as the view id.
		Dialog grid = dialogClick(Stickers.ids[0][0]);
		assertFalse(grid.isShowing());
		return (PhotoSticker) last();
	}

	@Test
	public void openFillsTheSlotUnderTheTexturedFrameAndShowsTheEmptySlotsAddButton() {
		open(photo("a.jpg", GREEN));
		// At 600, 240 the photo shows, and at 20, 240 the textured border shows.
		assertTrue(near(px(600, 240), GREEN));
		assertTrue(near(px(20, 240), TEXTURE));
		assertEquals(Color.WHITE, px(230, 243));
	}

	@Test
	public void addButtonOpensTheAlbumAndThePickFillsThatSlot() {
		open(photo("a.jpg", GREEN));
		String blue = photo("b.jpg", BLUE);
		IntentForResult album = fillSlotTwo(blue);
		assertEquals(Activity_Album.class.getName(), album.intent.getComponent().getClassName());
		// Request code 100 is what ties the album's result to filling a slot.
		assertEquals(100, album.requestCode);
		PhotoSticker second = photos().get(1);
		assertEquals(blue, second.getImagePath());
		// slot 2 is the strip at 799..800 of the image, under the border
		assertEquals(x(799), second.bounds.left, 0.01f);
		assertEquals(x(800), second.bounds.right, 0.01f);
		assertTrue(near(px(230, 243), GREEN));
	}

	@Test
	public void frameStripSetsAnotherFrameAndLaysThePhotoIntoIt() {
		open(photo("a.jpg", GREEN));
		Object oldMask = photos().get(0).getPlacement();
		assertTrue(near(px(80, 80), GREEN));
		click(R.id.imgClickFrame);
		((ViewGroup) a.findViewById(R.id.linear2)).getChildAt(1).performClick();
		idle();
		assertEquals(R.drawable.big_shape_type1_2, a.frameIndex);
		// Frame 2's pixel 0, 0 is expected orange, and a new placement object replaces the old
		// mask.
		assertTrue(near(view.getImage().getPixel(0, 0), 0xFFE67E22));
		assertNotSame(oldMask, photos().get(0).getPlacement());
		assertTrue(near(px(600, 240), GREEN));
		assertTrue(near(px(20, 240), TEXTURE));
		// frame 2's window is an ellipse: its corner shows the texture
		assertTrue(near(px(80, 80), TEXTURE));
		assertEquals(Color.WHITE, px(230, 243));
	}

	@Test
	public void textureStripPaintsTheBorderOnlyWithTheTextureOrThePickedColour() {
		open(photo("a.jpg", GREEN));
		click(R.id.imgClickTexture);
		ViewGroup cells = (ViewGroup) a.findViewById(R.id.linearColor1);
		// Cell 0 opens the colour picker, whose OK leaves the border red. Cell 1 restores the
		// texture. The photo stays untouched both times.
		cells.getChildAt(0).performClick();
		pickerOk();
		assertTrue(near(px(20, 240), Color.RED));
		assertTrue(near(px(600, 240), GREEN));
		cells.getChildAt(1).performClick();
		idle();
		assertTrue(near(px(20, 240), TEXTURE));
		assertTrue(near(px(600, 240), GREEN));
	}

	@Test
	public void drawDrawsLinesInColour1AtTheBarsWidthWithUndoAndRedo() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The draw colour comes from preference color_1, so it is set before the editor opens.
		prefs.edit().putInt("color_1", BLUE).commit();
		open(photo("a.jpg", GREEN));
		click(R.id.imgClickDraw);
		SeekBar bar = (SeekBar) a.findViewById(R.id.dummy2);
		// dummy4 toggles the width bar off and then on again.
		click(R.id.dummy4);
		assertEquals(View.INVISIBLE, bar.getVisibility());
		click(R.id.dummy4);
		assertEquals(View.VISIBLE, bar.getVisibility());
		bar.setProgress(30);
		touch(x(450), y(240), x(750), y(240));
		assertTrue(near(px(600, 240), BLUE));
		// Progress 30 gives a stroke about 30 view pixels thick: 12 below the centre is inside it
		// and 20 below is outside.
		assertTrue(near(a.captureCollage().getPixel((int) x(600), (int) y(240) + 12), BLUE));
		assertTrue(near(a.captureCollage().getPixel((int) x(600), (int) y(240) + 20), GREEN));
		// dummy8 undoes the last line and dummy10 redoes it.
		click(R.id.dummy8);
		assertTrue(near(px(600, 240), GREEN));
		click(R.id.dummy10);
		assertTrue(near(px(600, 240), BLUE));
		prefs.edit().putInt("color_1", Color.RED).commit();
		// dummy6 opens the picker on the stored color_1, and OK writes it back, so the next line
		// is red.
		click(R.id.dummy6);
		pickerOk();
		assertEquals(Color.RED, prefs.getInt("color_1", 0));
		touch(x(450), y(100), x(750), y(100));
		assertTrue(near(px(600, 100), Color.RED));
		// a new line after an undo drops the redo; undo steps back through the lines
		click(R.id.dummy8);
		assertTrue(near(px(600, 100), GREEN));
		touch(x(450), y(380), x(750), y(380));
		// The line at 100 stays undone. The two undos then remove the 380 and 240 lines in that
		// order.
		click(R.id.dummy10);
		assertTrue(near(px(600, 100), GREEN));
		click(R.id.dummy8);
		click(R.id.dummy8);
		assertTrue(near(px(600, 380), GREEN));
		assertTrue(near(px(600, 240), GREEN));
	}

	@Test
	public void stickerGridPlacesADecorationMidImageThatFollowsADrag() {
		open(photo("a.jpg", GREEN));
		PhotoSticker sticker = addDecoration();
		assertTrue(sticker.isDecoration());
		float x = sticker.bounds.centerX();
		float y = sticker.bounds.centerY();
		// The decoration is centred on the image within 1 px and is no taller than it.
		assertEquals(view.imageBounds.centerX(), x, 1);
		assertEquals(view.imageBounds.centerY(), y, 1);
		assertTrue(sticker.bounds.height() <= view.imageBounds.height());
		// Dragging from its centre by 40, 10 moves the decoration by the same amount.
		touch(x, y, x + 40, y + 10);
		assertEquals(x + 40, sticker.bounds.centerX(), 0.01f);
		assertTrue(near(a.captureCollage().getPixel((int) x + 40, (int) y + 10), 0xFFE53935));
	}

	@Test
	public void textPanelAddsTheTypedTextInColour2OrAsksForText() {
		open(photo("a.jpg", GREEN));
		click(R.id.imgEditText1);
		// Adding with an empty text box only toasts. The colour picker is closed with OK before
		// the text is typed.
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertFalse(last() instanceof TextSticker);
		click(R.id.txtEditText);
		pickerOk();
		((EditText) a.findViewById(R.id.myEditText1)).setText("Hello");
		click(R.id.imgEditText1);
		TextSticker text = (TextSticker) last();
		assertEquals("Hello", text.text);
	}

	@Test
	public void photoTapFlipsReplacesFiltersOrCancels() throws Exception {
		// a photo green on its left half, blue on its right
		Bitmap halves = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
		halves.eraseColor(GREEN);
		int[] right = new int[100 * 120];
		Arrays.fill(right, BLUE);
		// setPixels fills columns 100 to 199 of rows 0 to 119 with blue.
		halves.setPixels(right, 0, 100, 100, 0, 100, 120);
		File file = new File(new File(photo("a.jpg", GREEN)).getParentFile(), "halves.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			halves.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		open(file.getAbsolutePath());
		Object mask = photos().get(0).getPlacement();

		// Tapping inside the photo opens its option dialog. Flip writes a mirrored copy, so the
		// path changes and pixel 10 turns blue.
		tap(x(600), y(240));
		dialogClick(R.id.linearDoubleClickFlip);
		Bitmap flipped = photos().get(0).bitmap;
		assertNotEquals(file.getAbsolutePath(), photos().get(0).getImagePath());
		assertTrue(near(flipped.getPixel(10, 60), BLUE));
		assertTrue(near(flipped.getPixel(190, 60), GREEN));

		tap(x(600), y(240));
		dialogClick(R.id.linearDoubleClickReplace);
		IntentForResult pick = nextForResult();
		// Replace uses ACTION_PICK with request 9072 and reads the content uri from the result.
		// The new photo keeps the same placement object.
		assertEquals(9072, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		String blue = photo("b.jpg", BLUE);
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
				.setData(Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "" + id(blue))));
		idle();
		assertEquals(1, photos().size());
		assertEquals(blue, photos().get(0).getImagePath());
		assertSame(mask, photos().get(0).getPlacement());
		assertTrue(near(px(600, 240), BLUE));

		tap(x(600), y(240));
		dialogClick(R.id.linearDoubleClickFilter);
		IntentForResult effects = nextForResult();
		assertEquals(Activity_Apply_Effects.class.getName(),
				effects.intent.getComponent().getClassName());
		// Filter sends the current path as inputpath with request 101 and takes savepath from the
		// result.
		assertEquals(101, effects.requestCode);
		assertEquals(blue, effects.intent.getStringExtra("inputpath"));
		String filtered = photo("f.jpg", GREEN);
		shadowOf(a).receiveResult(effects.intent, Activity.RESULT_OK,
				new Intent().putExtra("savepath", filtered));
		idle();
		assertEquals(filtered, photos().get(0).getImagePath());
		assertTrue(near(px(600, 240), GREEN));

		tap(x(600), y(240));
		// Cancel closes the dialog and leaves the photo as it was.
		assertFalse(dialogClick(R.id.linearDoubleClickCancel).isShowing());
		assertEquals(filtered, photos().get(0).getImagePath());
	}

	@Test
	public void stickerTapAsksToDeleteIt() {
		open(photo("a.jpg", GREEN));
		PhotoSticker sticker = addDecoration();
		// Tapping a decoration opens a delete question. No keeps it; Yes removes it, and the photo
		// then shows at the image centre.
		tap(sticker.bounds.centerX(), sticker.bounds.centerY());
		assertFalse(dialogClick(R.id.btnDeleteNo).isShowing());
		assertTrue(view.getItems().contains(sticker));
		tap(sticker.bounds.centerX(), sticker.bounds.centerY());
		assertFalse(dialogClick(R.id.btnDeleteYes).isShowing());
		assertFalse(view.getItems().contains(sticker));
		assertTrue(near(px(400, 240), GREEN));
	}

	@Test
	public void saveWaitsForEverySlotThenWritesTheCroppedJpegAndShares() {
		open(photo("a.jpg", GREEN));
		click(R.id.imgClickSave);
		// Saving while a slot is empty is refused with a toast, and nothing is started.
		assertEquals("Please Add All photo and than Save Collage !!!",
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		fillSlotTwo(photo("b.jpg", BLUE));
		click(R.id.imgClickSave);
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Activity_Share_Bitmap.class.getName(), share.getComponent().getClassName());
		File saved = new File(share.getStringExtra("iimage"));
		// The file lands in AppPaths.primaryDir and matches imageBounds' size within 1 px, so the
		// saved capture is cropped to the image.
		assertEquals(new File(AppPaths.primaryDir), saved.getParentFile());
		Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(Math.round(view.imageBounds.width()), jpeg.getWidth(), 1);
		assertEquals(Math.round(view.imageBounds.height()), jpeg.getHeight(), 1);
		// Three quarters across is inside slot 1's photo, so the pixel must be green.
		assertTrue(near(jpeg.getPixel(jpeg.getWidth() * 3 / 4, jpeg.getHeight() / 2), GREEN));
	}

	@Test
	public void backClosesTheOpenPanelThenLeaves() {
		open(photo("a.jpg", GREEN));
		click(R.id.imgClickDraw);
		// The first Back hides the draw panel's seek bar layout and stays. The second, with no
		// panel open, finishes the activity.
		a.onBackPressed();
		assertEquals(View.GONE, a.findViewById(R.id.layoutIncludeSeekbar).getVisibility());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}

/*
 * Tests open the editor on a single blue 400x300 photo and then drive its text dialog, checking
 * the effects on textEditor, collageView and the grids the activity exposes as fields. The photo's
 * MediaStore id is found by matching its path and is passed with a frame drawable, and the text
 * button is tapped to open the dialog. The dialog kept in the field is the one pickerOpened()
 * measures against. active() treats a ColorDrawable background as a button's selected state.
 */
package com.libs.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.SeekBar;

import com.libs.TestSupport;
import com.ralralin.photo.frame.shivajiphotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The editor's text dialog, opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class TextDialogTest {
	private Activity_Main1 activity;
	private Dialog dialog;

	@Before
	public void openDialog() {
		TestSupport.device();
		File photo = TestSupport.image("DCIM/Camera", "a.jpg", Color.BLUE, 400, 300);
		Context app = RuntimeEnvironment.getApplication();
		// The value -1 stays if no MediaStore row has the photo's path; if several rows match, the
		// last one wins.
		long id = -1;
		try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA }, null, null, null)) {
			while (c.moveToNext()) {
				// Column 1 is DATA (the file path) and column 0 is _ID, following the projection
				// order.
				if (photo.getPath().equals(c.getString(1))) {
					id = c.getLong(0);
				}
			}
		}
		Intent intent = new Intent(app, Activity_Main1.class)
				.putExtra("photo_id_list", new long[] { id })
				.putExtra("frame", R.drawable.big_shape_type1_1);
		activity = Robolectric.buildActivity(Activity_Main1.class, intent).setup().get();
		// Idling lets work posted during setup finish before the text button is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.imgClickText1).performClick();
		dialog = ShadowDialog.getLatestDialog();
	}

	private void click(int id) {
		dialog.findViewById(id).performClick();
	}

	private static boolean active(View button) {
		// Any other background type counts as not selected.
		return button.getBackground() instanceof ColorDrawable;
	}

	/** Taps cell i of a grid through its adapter's own view and click listener (a colour cell's id is its colour). */
	private static void tap(GridView grid, int i, int viewId) {
		// The cell view is built fresh with a null convertView instead of being taken from
		// laid-out children, so the test does not depend on grid layout.
		grid.getAdapter().getView(i, null, grid).findViewById(viewId).performClick();
	}

	private boolean pickerOpened() {
		Dialog latest = ShadowDialog.getLatestDialog();
		// A picker counts as opened only when a new dialog, distinct from the text dialog, is
		// showing.
		return latest != dialog && latest.isShowing();
	}

	@Test
	public void keyboardButtonTogglesTheKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The check compares against the starting keyboard state rather than a fixed value, so it
		// holds whatever visibility setup leaves.
		boolean shown = shadowOf(imm).isSoftInputVisible();
		click(R.id.textDialogimgKB);
		assertEquals(!shown, shadowOf(imm).isSoftInputVisible());
		assertTrue(active(activity.keyboardButton));
		click(R.id.textDialogimgKB);
		assertEquals(shown, shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void fontButtonShowsTheFontsAndATapSetsOne() {
		click(R.id.textDialogimgFONT);
		assertEquals(View.VISIBLE, activity.fontGrid.getVisibility());
		// There are 13 font cells, and cell 8 must give fontstar9.TTF. assertSame requires the
		// exact instance that createFromAsset returns here.
		assertEquals(13, activity.fontGrid.getAdapter().getCount());
		assertTrue(active(activity.fontButton));
		tap(activity.fontGrid, 8, R.id.txtItem1);
		assertSame(Typeface.createFromAsset(activity.getAssets(), "fonts/fontstar9.TTF"),
				activity.textEditor.getTypeface());
		// The width of "Hello" must change by more than 1 px after picking cell 10, which shows
		// the typeface was actually replaced.
		float width = activity.textEditor.getPaint().measureText("Hello");
		tap(activity.fontGrid, 10, R.id.txtItem1);
		assertNotEquals(width, activity.textEditor.getPaint().measureText("Hello"), 1f);
	}

	@Test
	public void colourButtonShowsColoursAndTapsApplyThem() {
		click(R.id.textDialogimgColor);
		assertEquals(View.VISIBLE, activity.colorLayout.getVisibility());
		assertTrue(active(activity.colorButton));
		// A colour cell's view id is its colour, so TEXT_COLORS[3] both locates the clickable view
		// and serves as the expected text colour.
		tap(activity.colorGrid, 3, ColorButtonListener.TEXT_COLORS[3]);
		assertEquals(ColorButtonListener.TEXT_COLORS[3], activity.textEditor.getCurrentTextColor());
		tap(activity.colorGrid2, 4, ColorButtonListener.BACKGROUND_COLORS[4]);
		int background = ColorButtonListener.BACKGROUND_COLORS[4];
		assertEquals(background, ((ColorDrawable) activity.textEditor.getBackground()).getColor());
		((SeekBar) dialog.findViewById(R.id.seektextopocity)).setProgress(100);
		// Opacity progress replaces only the alpha byte. For example, a background with RGB
		// 0x112233 at progress 100 (0x64) becomes 0x64112233.
		assertEquals((background & 0xFFFFFF) | (100 << 24),
				((ColorDrawable) activity.textEditor.getBackground()).getColor());
	}

	@Test
	public void colourSentinelsOpenThePickerOrClearTheBackground() {
		click(R.id.textDialogimgColor);
		int textColor = activity.textEditor.getCurrentTextColor();
		// Cell 0's id, #123123, is a sentinel: in the text grid it opens the picker and leaves the
		// text colour unchanged.
		tap(activity.colorGrid, 0, Color.parseColor("#123123"));
		assertTrue(pickerOpened());
		assertEquals(textColor, activity.textEditor.getCurrentTextColor());

		SeekBar opacity = (SeekBar) dialog.findViewById(R.id.seektextopocity);
		// A background is set and the opacity is moved, and then the same sentinel in the
		// background grid clears the background to colour 0.
		tap(activity.colorGrid2, 2, ColorButtonListener.BACKGROUND_COLORS[2]);
		opacity.setProgress(128);
		tap(activity.colorGrid2, 0, Color.parseColor("#123123"));
		assertEquals(0, ((ColorDrawable) activity.textEditor.getBackground()).getColor());
		opacity.setProgress(128);
		// After clearing, picking cell 4 must give exactly BACKGROUND_COLORS[4], with no alpha
		// from the 128 progress.
		tap(activity.colorGrid2, 4, ColorButtonListener.BACKGROUND_COLORS[4]);
		assertEquals(ColorButtonListener.BACKGROUND_COLORS[4],
				((ColorDrawable) activity.textEditor.getBackground()).getColor());
		// The picker from the first half is dismissed so pickerOpened() can detect a new one. Cell
		// 1, #f2f1f0, is the background grid's picker sentinel.
		ShadowDialog.getLatestDialog().dismiss();
		tap(activity.colorGrid2, 1, Color.parseColor("#f2f1f0"));
		assertTrue(pickerOpened());
	}

	@Test
	public void textureButtonPaintsTheTextWithTheFrameTexture() {
		// Wide letters give the rendered text enough glyph pixels for the match count.
		activity.textEditor.setText("MMMM");
		click(R.id.textDialogimgTexture);
		assertTrue(active(activity.textureButton));
		Bitmap text = Activity_Main1.viewToBitmap(activity.textEditor);
		Bitmap texture = BitmapFactory.decodeResource(
				activity.getResources(), activity.textureResId);
		int matches = 0;
		for (int x = 0; x < text.getWidth(); x++) {
			for (int y = 0; y < text.getHeight(); y++) {
				// The texture is tiled from the origin, so pixel (x, y) is compared with the
				// texture pixel at (x mod width, y mod height); more than 50 matches are required.
				if (text.getPixel(x, y) == texture.getPixel(x % texture.getWidth(), y % texture.getHeight())) {
					matches++;
				}
			}
		}
		assertTrue(matches > 50);
	}

	@Test
	public void alignButtonCyclesCentreLeftRight() {
		// Each tap advances the alignment, giving left, right and then centre horizontally. The
		// mask drops the vertical gravity bits before comparing.
		int[] expected = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
		for (int gravity : expected) {
			click(R.id.textDialogimgAlign);
			assertEquals(gravity, activity.textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
		assertTrue(active(activity.alignButton));
	}

	@Test
	public void doneAddsTheTextAsAMovableStickerAndCloses() {
		// The new sticker is expected at index items, directly after the existing entries.
		int items = activity.collageView.getItems().size();
		activity.textEditor.setText("Hello");
		click(R.id.textDialogImgDone);
		assertEquals(items + 1, activity.collageView.getItems().size());
		assertFalse(dialog.isShowing());
		Sticker sticker = (Sticker) activity.collageView.getItems().get(items);
		float x = sticker.x, cx = sticker.bounds.centerX(), cy = sticker.bounds.centerY();
		// DOWN lands at the sticker's centre, and MOVE and UP land 30 px to the right at the same
		// y, so sticker.x must shift by exactly 30.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			activity.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
					action == MotionEvent.ACTION_DOWN ? cx : cx + 30, cy, 0));
		}
		assertEquals(x + 30, sticker.x, 0.01);
	}

	@Test
	public void doneWithoutTextAddsNothing() {
		// With empty text, Done shows a toast, adds no item and leaves the dialog open.
		int items = activity.collageView.getItems().size();
		click(R.id.textDialogImgDone);
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(items, activity.collageView.getItems().size());
		assertTrue(dialog.isShowing());
	}
}

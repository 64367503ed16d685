/*
 * Drives a photo-collage editor: a frame image with polygon slots is filled with photos picked
 * from an album, and the user can add decorative and text stickers, draw freehand, change textures
 * and save the result. onCreate reads the screen size, the frame index and the photo id list from
 * the intent, sets up the collage view, overlay and bottom panels, then starts a background load
 * task. Slot geometry has two parts: getShapePosition gives a per-slot anchor and getVerticesFor
 * gives a per-slot polygon. mapRectToCanvas stores scaleX and scaleY, which the polygon-to-path
 * code then uses, so it must run first. The 1-based pointIndex chosen in onPairSelected decides
 * which slot the next album result fills, and most toolbar buttons hide the other panels when
 * opening their own.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralralin.photo.frame.shivajiphotoframe.Activity_Share_Bitmap;
import com.ralralin.photo.frame.shivajiphotoframe.R;
import com.ralralin.photo.frame.shivajiphotoframe.Stickers;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Activity_Main1 extends Activity implements
		View.OnClickListener, OnItemPickedListener, OnPairSelectedListener, OnColorChangeListener

{
	/**
	 * Directory built from AppPaths.primaryDir; onCreate creates it if it does not exist yet.
	 */
	private static File photoDirectory;

	/**
	 * Ratio of the collage's inner drawing area to the frame image, written by mapRectToCanvas.
	 * For example, a screen width of 1080 with imageBounds.left 40 gives cw 1000, and an image
	 * width of 500 then gives scaleX 2.0. Polygon vertices are multiplied by these values, so they
	 * are only current after mapRectToCanvas has run.
	 */
	private float scaleX;
	private float scaleY;

	/**
	 * Uniform pick from the array; an empty array makes Random.nextInt(0) throw
	 * IllegalArgumentException.
	 */
	public static int pickRandom(int[] numbers) {
		return numbers[new Random().nextInt(numbers.length)];

	}

	/**
	 * Decodes a drawable as RGB_565, which has no alpha channel. With scale false, inScaled is off
	 * and the bitmap keeps the resource's stored pixel size instead of being adjusted for screen
	 * density.
	 */
	private Bitmap decodeResourceBitmap(int resId, boolean scale) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (scale)
			options.inScaled = true;
		else
			options.inScaled = false;
		return BitmapFactory.decodeResource(getResources(), resId, options);

	}

	/**
	 * Stretches the bitmap to exactly newWidth by newHeight. For example, 100x50 scaled to 300x150
	 * gives factors 3.0 and 3.0. The input is recycled, so callers must not touch it afterwards.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth,
			int newHeight) {
		int width = bitmapToScale.getWidth();
		int height = bitmapToScale.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(newWidth / (float) width, newHeight / (float) height);
		Bitmap bitmap = Bitmap.createBitmap(bitmapToScale, 0, 0, width, height,
				matrix, false);
		bitmapToScale.recycle();
		return bitmap;
	}

	/**
	 * Ubhais mirrors top to bottom with preScale(1, -1), and Aaadis mirrors left to right with
	 * preScale(-1, 1). For any other mode the same instance comes back, not a copy.
	 */
	public static Bitmap flipBitmap(Bitmap bitmap, FlipDirection mode) {
		Matrix flip = new Matrix();
		if (mode == FlipDirection.Ubhais) {
			flip.preScale(1, -1);
		} else if (mode == FlipDirection.Aaadis) {
			flip.preScale(-1, 1);
		} else {
			// return bitmap if mode is not between vertical or horizontal
			return bitmap;
		}
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), flip, true);
	}

	/**
	 * A view whose measured height is not positive is measured and laid out at the origin before
	 * drawing. Otherwise its current size and position are reused, and the bitmap matches its
	 * on-screen width and height.
	 */
	public static Bitmap viewToBitmap(View view) {
		Bitmap bitmap = null;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
			return bitmap;
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(c);
			return bitmap;
		}
	}

	@Deprecated
	@SuppressLint("NewApi")
	private static Point getScreenSize(Display display) {
		Point size = new Point();
		try {
			display.getSize(size);
		} catch (NoSuchMethodError e) {
			// fallback for platforms without Display.getSize
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		return size;
	}

	/**
	 * Uses the given view's window token; the view must be attached for the token to identify a
	 * window.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Starts with an empty selection list, text enabled and custom-bitmap mode off, matching the
	 * field initialisers below.
	 */
	public Activity_Main1() {
		this.selectedItems = new ArrayList();

		this.textEnabled = true;
		this.customBitmapMode = false;
	}

	/**
	 * Static entry point that forwards to the private addShapeSticker for callers holding an
	 * activity reference.
	 */
	static void callAddShapeSticker(Activity_Main1 activity, String path) {
		activity.addShapeSticker(path);
	}

	/**
	 * Static entry point that forwards to the private replacePhoto.
	 */
	static void callReplacePhoto(Activity_Main1 activity, String path,
			Path maskPath, Object target) {
		activity.replacePhoto(path, maskPath, target);
	}

	/**
	 * Swaps the tapped slot photo for a new PhotoSticker decoded from path at screen size. The
	 * swap happens only if the last touch point falls inside maskPath's region. Because the
	 * containment test does not depend on i, the loop either replaces on its first pass or ends
	 * after scaledPoint.length passes with nothing changed.
	 */
	private void replacePhoto(String path, Path maskPath, Object target) {
		float scaledPoint[][];

		if (AppConfig.variant == 0) {
			scaledPoint = this.frameGeometry.getShapePosition(this.frameIndex);
		} else {
			scaledPoint = this.frameGeometry.getShapePosition(this.frameIndex);
		}

		// pointIndex is 1-based: it is set to 1 in onCreate and to the tapped slot in onPairSelected,
		// so slot 1 maps to row 0 of the point table.
		float x0 = scaledPoint[this.pointIndex - 1][0];
		float y0 = scaledPoint[this.pointIndex - 1][1];

		RectF bounds = new RectF(x0 - 0.0f, y0 - 0.0f, x0 + 0.0f, y0 + 0.0f);

		Bitmap stickerBitmap = BitmapHelper.decodeScaled(this,
				this.screenSize.x, this.screenSize.y, true, null, path);

		// Besides mapping the rectangle, this call refreshes scaleX and scaleY for the current
		// screen.
		final RectF canvasBounds = mapRectToCanvas(this.screenSize, bounds);

		Region region = new Region();
		RectF pathBounds = new RectF();
		// Region.setPath needs a clip region, so the path's own bounding box, truncated to ints,
		// is used as the clip.
		maskPath.computeBounds(pathBounds, true);
		region.setPath(maskPath, new Region((int) pathBounds.left,
				(int) pathBounds.top, (int) pathBounds.right,
				(int) pathBounds.bottom));

		int i = 0;
		while (i < scaledPoint.length) {
			// only replace when the last touch lies inside the slot outline
			if (!region.contains((int) this.touchPoint.getX(),
					(int) this.touchPoint.getY())) {
				i++;
				continue;
			}
			PhotoSticker sticker = new PhotoSticker(stickerBitmap, getResources());
			sticker.setBounds(bounds);
			// target must be a PhotoSticker. Its effect is read before the old sticker is removed
			// so it can be carried over, and the view's lookup is only the fallback.
			PhotoEffect effect = ((PhotoSticker) target).getEffect();
			if (effect == null) {
				effect = this.collageView.findEffect(target);
			}
			// The old sticker is removed before the new one is added, so the slot holds one photo
			// throughout.
			this.collageView.getItems().remove(target);
			sticker.setPath(path);
			sticker.setMovable(false);
			sticker.setSelectable(false);
			this.collageView.addSticker(sticker);
			this.collageView.addOutline(getBaseContext(), canvasBounds, maskPath);
			if (effect != null) {
				sticker.setEffect(effect);
			}
			break;
		}
	}

	/**
	 * Fills the current slot (pointIndex) with a new, fixed PhotoSticker from path, clipped by a
	 * path built from that slot's polygon. It then bumps stickerCounter, which the save button
	 * compares against the slot count.
	 */
	private void addShapeSticker(String path) {
		float scaledPoint[][];
		final float[][][] scaledPointGroups;

		if (AppConfig.variant == 0) {
			scaledPoint = this.frameGeometry.getShapePosition(this.frameIndex);
			scaledPointGroups = FrameApplication.getVerticesFor(this.frameIndex);
		} else {
			scaledPoint = this.frameGeometry.getShapePosition(this.frameIndex);
			scaledPointGroups = FrameApplication.getVerticesFor(this.frameIndex);
		}

		Path maskPath = new Path();

		float x0 = scaledPoint[this.pointIndex - 1][0];
		float y0 = scaledPoint[this.pointIndex - 1][1];

		float x = x0 - 0.0f;
		float y = y0 - 0.0f;

		float w = 0.0f;
		float h = 0.0f;
		RectF bounds = new RectF(x, y, x + w, y + h);

		Bitmap stickerBitmap = BitmapHelper.decodeScaled(this,
				this.screenSize.x, this.screenSize.y, true, null, path);

		// This call must stay before the vertex loop, since it sets the scaleX and scaleY the loop
		// multiplies by.
		final RectF canvasBounds = mapRectToCanvas(this.screenSize, bounds);

		float[][] polygonPoints = scaledPointGroups[pointIndex - 1];
		boolean moveTo = true;

		// first point starts the outline, the rest extend it
		for (int j = 0; j < polygonPoints.length; ++j) {
			if (moveTo) {
				moveTo = !moveTo;
				// Each vertex is scaled and then shifted by the image inset. For example, vertex
				// (100, 50) with scale 2.0, left 40 and top 60 becomes (240, 160).
				maskPath.moveTo(polygonPoints[j][0] * scaleX
						+ this.collageView.imageBounds.left, polygonPoints[j][1]
						* scaleY + this.collageView.imageBounds.top);

			} else {
				maskPath.lineTo(polygonPoints[j][0] * scaleX
						+ this.collageView.imageBounds.left, polygonPoints[j][1]
						* scaleY + this.collageView.imageBounds.top);
			}
		}

		PhotoSticker sticker = new PhotoSticker(stickerBitmap, getResources());
		sticker.setBounds(bounds);
		sticker.setMovable(false);
		sticker.setPath(path);
		sticker.setSelectable(false);

		this.collageView.addSticker(sticker);
		this.collageView.addOutline(getBaseContext(), canvasBounds, maskPath);
		// Post-increment: setPhotoCount gets the old value. With a counter of 1 the view receives
		// 1 and the counter becomes 2.
		this.collageView.setPhotoCount(this.stickerCounter++);
	}

	int alignMode = 1;
	boolean textEnabled = true;
	private Dialog stickerDialog;
	private View framePanel;
	Bitmap pendingBitmap;
	boolean savePending;
	String savedPath;
	/**
	 * 1-based slot number chosen by the user, starting at 1. Slot n reads row n - 1 of the point
	 * and polygon tables.
	 */
	int pointIndex;
	/**
	 * Used both as a drawable resource id for decoding the frame and as the key for slot geometry.
	 * A value of 0 means no frame image is set in onCreate.
	 */
	int frameIndex;
	/**
	 * When true, onImageSelected passes the resource to the collage view instead of adding a new
	 * sticker.
	 */
	boolean customBitmapMode = false;
	/**
	 * Background color applied to the text editor, or TRANSPARENT once cleared.
	 */
	int backgroundColor;
	private FrameApplication frameGeometry;
	private Point screenSize;
	private Bitmap addButtonBitmap;
	private Bitmap frameBitmap;
	private ArrayList selectedItems = new ArrayList();

	/**
	 * Asset paths for text fonts; asset lookups are case-sensitive, so the mixed .ttf and .TTF
	 * extensions must match the packaged files.
	 */
	String[] fontFiles = { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf",
			"fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
			"fonts/fontstar5.ttf", "fonts/fontstar6.ttf",
			"fonts/fontstar7.ttf", "fonts/fontstar8.ttf",
			"fonts/fontstar9.TTF", "fonts/fontstar10.ttf",
			"fonts/fontstar11.ttf", "fonts/fontstar12.ttf",
			"fonts/fontstar13.ttf" };
	private TextSticker textSticker;
	/**
	 * Screen density set in onCreate and used to convert the text size to pixels.
	 */
	private float density;

	/**
	 * Builds a text sticker from textInput. The color comes from the "color_2" preference, and the
	 * size is 35 scaled by density. Empty input only shows a toast. The outline rectangle is
	 * placed around the screen centre.
	 */
	public void addTextSticker() {
		collageView.setDrawMode(false);
		String text = textInput.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
			return;
		} else {
			int x = screenSize.x / 2;
			int y = screenSize.y / 2;
			Resources resources = getResources();
			final SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			final int defaultColor = 0xFFF31919;
			int textColor = prefs.getInt("color_2", defaultColor);
			// For example, density 2.0 gives a text size of 70 px.
			int textSize = (int) (35 * density);
			textSticker = new TextSticker(text, fontPath, textSize, textColor,
					toHexColor(textColor), resources, getBaseContext());
			textSticker.setShadowed(true);
			textSticker.setCentered(true);
			collageView.addSticker(textSticker);

			// For a 1080x1920 screen with textSize 70, the centre is (540, 960) and the outline is
			// (400, 910, 640, 960).
			RectF outline = new RectF(x - (2 * textSize), y - 50, x + 100, y);
			collageView.addOutline(this, outline, null);

			collageView.invalidate();
		}
	}

	private View colorPanel;
	Dialog textDialog;
	private View seekbarPanel;

	private View decoratePanel;

	ImageView keyboardButton;
	ImageView fontButton;
	ImageView colorButton;
	ImageView textureButton;
	ImageView alignButton;
	ImageView doneButton;
	MyEditText textEditor;
	GridView fontGrid;
	DefaultImageAdapter colorAdapter;
	SingleDefaultImageAdapter textColorAdapter;
	GridView colorGrid;
	FontAdapter fontAdapter;
	GridView colorGrid2;
	LinearLayout colorLayout;
	private SeekBar opacityBar;
	private GridView stickerGrid;
	private ImageAdapter stickerAdapter;

	private SeekBar lineWidthBar;
	ProgressDialog progressDialog;
	Uri imageUri;
	int zoomLevel;

	/**
	 * Counts filled slots, starting at 1. Saving is allowed only once it exceeds getSlotCount();
	 * for example, 3 slots need the counter at 4, meaning three addShapeSticker calls.
	 */
	private int stickerCounter = 1;
	/**
	 * Chooses which preference key openColorPicker reads: "color_2" when true, "color_1" when
	 * false.
	 */
	boolean useSecondTextColor;
	LinearLayout extraLayout;
	private int layoutType;
	int textureResId;
	/**
	 * Ids read from the "photo_id_list" intent extra in onCreate.
	 */
	long photoIds[];
	private InterstitialAd interstitialAd;
	CollageViews collageView;
	PhotoSticker selectedSticker;
	/**
	 * Point of the last tap on a slot photo, stored by onItemPicked and read by replacePhoto.
	 */
	private TouchInfo touchPoint;

	/**
	 * Same decoding options as decodeResourceBitmap. onShapeSelected calls it with scale true, so
	 * density scaling applies there.
	 */
	final Bitmap decodeResourceBitmapCopy(int resId, boolean scale) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (scale)
			options.inScaled = true;
		else
			options.inScaled = false;
		return BitmapFactory.decodeResource(getResources(), resId, options);

	}

	/**
	 * Finds the bounding box of all non-zero pixels by calling getPixel on every pixel, which
	 * costs width times height calls. For example, content only in x 10 to 19 and y 5 to 7 yields
	 * a 10x3 crop at (10, 5). With no content, right - left + 1 = 1 - width, which is not
	 * positive, so no crop is made.
	 */
	private Bitmap cropToContent(Bitmap bitmap) {

		int left = bitmap.getWidth();
		int top = bitmap.getHeight();
		int right = 0;
		int bottom = 0;

		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (bitmap.getPixel(x, y) != 0) {
					if (top > y)
						top = y;
					if (bottom < y)
						bottom = y;
					if (left > x)
						left = x;
					if (right < x)
						right = x;
				}

		// The last column and row with content are kept; when every pixel is transparent the
		// bitmap comes back uncropped.
		int width = right - left + 1;
		int height = bottom - top + 1;

		if (width > 0 && height > 0)
			bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);

		return bitmap;
	}

	/**
	 * Static entry point that forwards to the private cropToContent.
	 */
	static Bitmap callCropToContent(Activity_Main1 activity, Bitmap bitmap) {
		return activity.cropToContent(bitmap);
	}

	/**
	 * textInput must already be assigned; onCreate calls this right after the findViewById that
	 * sets it.
	 */
	private void addTextWatchers() {
		textInput
				.addTextChangedListener(new TextInputWatcher(this));

		textInput.setOnFocusChangeListener(new EditFocusLostListener(this));
	}

	final void hideTextKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}

	/**
	 * Reads the size from the resources' display metrics and returns a new Point on each call.
	 */
	final Point getDisplaySize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Re-lays the existing slot photos into the given frame's slots. Only non-decoration
	 * PhotoStickers from the snapshot are re-added, in list order, one per slot while polygon
	 * groups remain. Each gets the mapped canvas bounds and a mask path built from its slot
	 * polygon.
	 */
	final void arrangePhotosInFrame(int frame) {
		final float[][][] scaledPointGroups;
		float scaledPoint[][];

		if (AppConfig.variant == 0) {
			scaledPoint = this.frameGeometry.getShapePosition(frame);
			scaledPointGroups = FrameApplication.getVerticesFor(frame);
		} else {
			scaledPoint = this.frameGeometry.getShapePosition(frame);
			scaledPointGroups = FrameApplication.getVerticesFor(frame);
		}

		// The items are copied before clearStickers so the loop works on the contents as they were
		// before clearing.
		ArrayList photos = new ArrayList<>(this.collageView.getItems());
		this.collageView.clearStickers();

		int slot = 0;
		for (Object item : photos) {
			if (item instanceof PhotoSticker
					&& !((PhotoSticker) item).isDecoration()) {
				PhotoSticker sticker = (PhotoSticker) item;
				// The slot limit is the number of polygon groups; photos past that count are
				// skipped.
				if (slot < scaledPointGroups.length) {
					float x0 = scaledPoint[slot][0];
					float y0 = scaledPoint[slot][1];
					// Sets scaleX and scaleY before this slot's vertices are transformed below.
					RectF canvasBounds = mapRectToCanvas(this.screenSize,
							new RectF(x0 - 0.0f, y0 - 0.0f, x0 + 0.0f, y0 + 0.0f));

					Path maskPath = new Path();
					boolean moveTo = true;
					float[][] polygonPoints = scaledPointGroups[slot];
					for (int j = 0; j < polygonPoints.length; ++j) {
						if (moveTo) {
							moveTo = !moveTo;
							maskPath.moveTo(polygonPoints[j][0] * scaleX
									+ this.collageView.imageBounds.left,
									polygonPoints[j][1] * scaleY
											+ this.collageView.imageBounds.top);
						} else {
							maskPath.lineTo(polygonPoints[j][0] * scaleX
									+ this.collageView.imageBounds.left,
									polygonPoints[j][1] * scaleY
											+ this.collageView.imageBounds.top);
						}
					}

					sticker.setBounds(canvasBounds);
					sticker.setSelectable(false);
					this.collageView.addSticker(sticker);
					this.collageView.addOutline(getBaseContext(), canvasBounds,
							maskPath);
					this.collageView.invalidate();
					// slot only advances when a photo is placed, so skipped items never leave
					// gaps.
					slot++;
				}
			}
		}
	}

	/**
	 * Hides only the first visible panel, checked in a fixed order: text, seekbar, color,
	 * decorate, texture, frame. Draw mode is switched off every time. With no panel shown, the
	 * default back handling runs.
	 */
	private void closeTopPanel() {
		this.collageView.setDrawMode(false);
		if (this.textPanel.isShown()) {
			this.textPanel.setVisibility(View.GONE);
		} else if (this.seekbarPanel.isShown()) {
			this.seekbarPanel.setVisibility(View.GONE);
		} else if (this.colorPanel.isShown()) {
			this.colorPanel.setVisibility(View.GONE);
		} else if (this.decoratePanel.isShown()) {
			this.decoratePanel.setVisibility(View.GONE);
		} else if (this.texturePanel.isShown()) {
			this.texturePanel.setVisibility(View.GONE);
		} else if (this.framePanel.isShown()) {
			this.framePanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Renders the collage view at its current size. A view with zero width or height makes
	 * createBitmap throw.
	 */
	final Bitmap captureCollage() {
		Bitmap bitmap = Bitmap.createBitmap(this.collageView.getWidth(),
				this.collageView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		this.collageView.draw(canvas);
		return bitmap;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View view) {

		// Every button toggles: pressing it while its panel is visible hides that panel, and
		// otherwise the other panels are hidden and its own is shown.
		if (view.getId() == R.id.imgClickDraw) {
			if (this.seekbarPanel.isShown()) {
				this.collageView.setDrawMode(false);
				this.seekbarPanel.setVisibility(View.GONE);
			} else {
				// Opening the seekbar panel turns drawing on, and closing it turns drawing off.
				this.collageView.setDrawMode(true);
				this.textPanel.setVisibility(View.GONE);
				this.colorPanel.setVisibility(View.GONE);
				this.decoratePanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.seekbarPanel.setVisibility(View.VISIBLE);
				this.seekbarPanel.startAnimation(AnimationUtils
						.loadAnimation(getApplicationContext(),
								R.anim.slide_bottom_to_top));
			}
		} else if (view.getId() == R.id.imgClickSticker) {

			this.collageView.setDrawMode(false);
			if (this.decoratePanel.getVisibility() == View.VISIBLE) {
				this.decoratePanel.setVisibility(View.GONE);
			} else {
				this.textPanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.colorPanel.setVisibility(View.GONE);
				this.seekbarPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				// A new sticker dialog is built on each open, and stickerDialog points to the
				// latest one.
				showDecorateDialog();

			}
		} else if (view.getId() == R.id.imgDone) {
			this.decoratePanel.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imgClickFrame) {

			this.collageView.setDrawMode(false);
			if (this.framePanel.getVisibility() == View.VISIBLE) {
				this.framePanel.setVisibility(View.GONE);
			} else {
				this.textPanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.colorPanel.setVisibility(View.GONE);
				this.seekbarPanel.setVisibility(View.GONE);
				this.decoratePanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.VISIBLE);
				this.framePanel.startAnimation(AnimationUtils
						.loadAnimation(getApplicationContext(),
								R.anim.slide_bottom_to_top));

			}
		} else if (view.getId() == R.id.imgClickTexture) {
			this.collageView.setDrawMode(false);
			// The texture button toggles colorPanel, not texturePanel.
			if (this.colorPanel.getVisibility() == View.VISIBLE) {
				this.colorPanel.setVisibility(View.GONE);
			} else {
				this.colorPanel.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slide_bottom_to_top));
				this.textPanel.setVisibility(View.GONE);
				this.decoratePanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.colorPanel.setVisibility(View.VISIBLE);
				this.seekbarPanel.setVisibility(View.GONE);
			}
		} else if (view.getId() == R.id.imgColor1) {
			this.colorPanel.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imgClickText1) {
			this.collageView.setDrawMode(false);
			if (this.textPanel.getVisibility() == View.VISIBLE) {
				this.textPanel.setVisibility(View.GONE);
			} else {
				this.texturePanel.setVisibility(View.GONE);
				this.colorPanel.setVisibility(View.GONE);
				this.decoratePanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.seekbarPanel.setVisibility(View.GONE);
				showTextDialog();
			}
		} else if (view.getId() == R.id.dummy8) {
			this.collageView.setDrawMode(true);
			// Undo and redo both force draw mode on before acting.
			this.collageView.undo();
		} else if (view.getId() == R.id.dummy10) {
			this.collageView.setDrawMode(true);
			this.collageView.redo();
		} else if (view.getId() == R.id.dummy12) {
			this.collageView.setDrawMode(false);
			if (this.seekbarPanel.isShown()) {
				this.seekbarPanel.setVisibility(View.GONE);
			}
		} else if (view.getId() == R.id.dummy4) {
			this.collageView.setDrawMode(true);
			if (this.lineWidthBar.isShown()) {

				// INVISIBLE rather than GONE keeps the bar's layout space while it is hidden.
				this.lineWidthBar.setVisibility(View.INVISIBLE);

			} else {
				this.lineWidthBar.setVisibility(View.VISIBLE);
			}
		} else if (view.getId() == R.id.dummy6) {
			this.collageView.setDrawMode(true);
			// false selects the "color_1" drawing color in openColorPicker.
			this.useSecondTextColor = false;
			openColorPicker();
		} else if (view.getId() == R.id.imgEditText1) {

			// The panel swap below runs whether or not addTextSticker added a sticker.
			addTextSticker();
			this.textPanel.setVisibility(View.INVISIBLE);
			this.textPanel.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.slide_top_to_bottom));
			this.texturePanel.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.txtEditText) {
			this.collageView.setDrawMode(false);
			// true selects the "color_2" text color in openColorPicker.
			this.useSecondTextColor = true;
			openColorPicker();
		} else if (view.getId() == R.id.imgTextureDone) {
			this.texturePanel.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imgClickText) {

		} else if (view.getId() == R.id.imgClickSave) {
			try {
				// With 3 slots, the toast shows until stickerCounter reaches 4.
				if (stickerCounter <= collageView.getSlotCount()) {
					Toast.makeText(
							this,
							"Please Add All photo and than Save Collage !!!",
							Toast.LENGTH_LONG).show();
				} else {
					new SaveJpegTask(this).execute(new Void[0]);
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back handling goes through closeTopPanel, so an open panel is closed instead of leaving
		// the activity.
		closeTopPanel();
	}

	/**
	 * Maps a frame-image rectangle onto the screen. The inner area is the screen size minus twice
	 * the image inset on each axis, and the ratios to the frame image size are stored in scaleX
	 * and scaleY. For example, a 1080x1920 screen with inset (40, 160) and a 500x800 image gives
	 * ratios 2.0 and 2.0. A rect left of 100 then maps to 240, and right/bottom are added to
	 * imageBounds.right/bottom.
	 */
	public RectF mapRectToCanvas(Point p, RectF rect) {
		RectF canvasRect = new RectF();
		Bitmap img = this.collageView.getImage();

		float w = p.x;
		float h = p.y;

		int bh = img.getHeight();
		int bw = img.getWidth();

		// The inner size is truncated to an int before the ratio is taken.
		int ch = (int) (h - (this.collageView.imageBounds.top * 2.0f));
		int cw = (int) (w - (this.collageView.imageBounds.left * 2.0f));

		float hr = (ch * 1.0f / bh);
		float wr = (cw * 1.0f / bw);

		this.scaleX = wr;
		this.scaleY = hr;

		float left = this.collageView.imageBounds.left;
		float top = this.collageView.imageBounds.top;
		float right = this.collageView.imageBounds.right;
		float bottom = this.collageView.imageBounds.bottom;

		float x = rect.left * wr;
		float y = rect.top * hr;

		x = left + x;
		y = top + y;

		float w1 = rect.right * wr;
		float h1 = rect.bottom * hr;

		canvasRect.set(x, y, right + w1, bottom + h1);

		return canvasRect;
	}

	/**
	 * Returns the DATA column of the first row. moveToFirst's result is not checked, so the uri
	 * must resolve to at least one row. managedQuery ties the cursor to the activity's lifecycle.
	 */
	public String getPathFromUri(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };

		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int columnIndex = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();

		return cursor.getString(columnIndex);
	}

	/**
	 * Opens the color dialog with the saved color, or 0xFFF31919 when none is saved.
	 * ColorPrefListener gets the same preferences.
	 */
	public void openColorPicker() {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		final int defaultColor = 0xFFF31919;
		int color;
		if (useSecondTextColor) {
			color = prefs.getInt("color_2", defaultColor);
		} else {
			color = prefs.getInt("color_1", defaultColor);
		}
		new AmbilWarnaDialog(this, color, true,
				new ColorPrefListener(this, prefs)).show();
	}

	@Override
	public void onPairSelected(int index, int slot) {
		this.pointIndex = slot;
		this.textPanel.setVisibility(View.GONE);
		this.seekbarPanel.setVisibility(View.GONE);
		this.collageView.setDrawMode(false);
		openAlbum();
	}

	@Override
	public void onFontSelected(Object font) {
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				font.toString());
		textEditor.setTypeface(typeface);
	}

	@Override
	public void onItemPicked(Object sticker, TouchInfo point, int index) {
		if (sticker != null) {
			if (sticker instanceof PhotoSticker
					&& !((PhotoSticker) sticker).isDecoration()) {
				this.selectedSticker = (PhotoSticker) sticker;
				// Stored so replacePhoto can later test whether this point lies inside the slot
				// outline.
				this.touchPoint = point;
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.view_replace_filter_flip_cancel1);
				dialog.setCancelable(false);
				dialog.show();
				LinearLayout filterButton = (LinearLayout) dialog
						.findViewById(R.id.linearDoubleClickFilter);
				LinearLayout replaceButton = (LinearLayout) dialog
						.findViewById(R.id.linearDoubleClickReplace);
				((LinearLayout) dialog
						.findViewById(R.id.linearDoubleClickCancel))
						.setOnClickListener(new CancelDialogListener(this, dialog));
				((LinearLayout) dialog.findViewById(R.id.linearDoubleClickFlip))
						.setOnClickListener(new FlipPhotoClickListener(this, dialog,
								sticker));
				filterButton.setOnClickListener(new OpenEffectsClickListener(this,
						dialog, sticker));
				replaceButton.setOnClickListener(new PhotoReplaceListener(this,
						dialog));
			} else {
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.view_delete_yes_no);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);
				Button yesButton = (Button) dialog
						.findViewById(R.id.btnDeleteYes);
				Button noButton = (Button) dialog.findViewById(R.id.btnDeleteNo);
				yesButton.setOnClickListener(new DeleteDialogClickListener(this,
						sticker, dialog));
				noButton.setOnClickListener(new DismissDialogListener(this, dialog));
				dialog.show();
			}
		}
	}

	/**
	 * A null path does nothing. Otherwise the share screen starts with ads turned off through its
	 * extras, and the interstitial is shown if it is loaded.
	 */
	void shareImage(String path) {
		Intent intent = new Intent(this, Activity_Share_Bitmap.class);
		if (path != null) {
			intent.putExtra("iimage", path);
			intent.putExtra("folder", getString(R.string.savedpath));
			intent.putExtra("should_show_ads", false);
			intent.putExtra("show_inter_ad", false);
			startActivity(intent);
			showInterstitial();
		}
	}

	@Override
	public void onImageSelected(int resId) {
		if (customBitmapMode) {
			collageView.applyStickerResource(resId);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
			PhotoSticker sticker = new PhotoSticker(scaleBitmap(bitmap,
					bitmap.getWidth() * 3, bitmap.getHeight() * 3),
					getResources());
			collageView.addSticker(sticker);
			sticker.setEditable(false);
			sticker.setMovable(true);
			int[] size = { collageView.getImage().getWidth(),
					collageView.getImage().getHeight() };
			collageView.fitSize(this, true, size);
			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		collageView.invalidate();
	}

	@Override
	public void onShapeSelected(int frame) {
		// Choosing the current frame again does nothing. Otherwise the frame bitmap is replaced
		// and the overlay is rebuilt from collageView.getImage() and the current textureResId. The
		// slot photos are then re-laid for the new frame.
		if (this.frameIndex != frame) {
			this.frameIndex = frame;
			this.collageView.setFrameBitmap(
					decodeResourceBitmapCopy(this.frameIndex, true),
					this.frameIndex);
			this.collageView
					.setOverlay(addDarkOutline(maskWithDrawable(this.textureResId)));
			arrangePhotosInFrame(this.frameIndex);
			this.collageView.invalidate();
		}
	}

	@Override
	public void onSingleColorSelected(int color) {
		// This one color value opens a custom picker starting at red; every other value becomes
		// the editor's text color.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(this, Color.RED, true,
					new TextColorPickListener(this)).show();
		} else {
			textEditor.setTextColor(color);
		}
	}

	@Override
	public void onColorSelected(int color) {
		// One sentinel opens the custom picker and the other clears the background; any other
		// color is applied as given. Opacity resets to full first in every case, so the opacity
		// bar's listener does not repaint a cleared background.
		opacityBar.setProgress(255);
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(this, Color.RED, true,
					new BackgroundColorPickListener(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			this.backgroundColor = Color.TRANSPARENT;
			// TRANSPARENT is stored as well, so later reads of backgroundColor see the cleared
			// state.
			textEditor.setBackgroundColor(Color.TRANSPARENT);
		} else {
			this.backgroundColor = color;
			textEditor.setBackgroundColor(color);
		}
	}

	/**
	 * Loads the picture at path on a LoadPictureTask, with the path passed both to the constructor
	 * and as the task argument.
	 */
	private void startImageLoad(String path) {
		new LoadPictureTask(this, path).execute(new String[] { path });
	}

	/**
	 * Request code 100 is handled in onActivityResult, which starts PathAlbumTask with the
	 * returned "path".
	 */
	private void openAlbum() {

		Intent intent = new Intent(this, Activity_Album.class);

		startActivityForResult(intent, 100);
	}

	/**
	 * Builds a new fullscreen text dialog on each call and rebinds every text-editing field to its
	 * views. The fields therefore always refer to the latest dialog. The keyboard is forced open
	 * at the end.
	 */
	private void showTextDialog() {
		textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.view_text);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();
		RelativeLayout relativeItem = (RelativeLayout) textDialog
				.findViewById(R.id.textDialogRelativeItem);
		ViewGroup.LayoutParams params = relativeItem.getLayoutParams();
		// Half the screen height stored in AppConfig; the layout params object is changed in
		// place.
		params.height = AppConfig.screenHeight / 2;
		keyboardButton = ((ImageView) textDialog
				.findViewById(R.id.textDialogimgKB));
		fontButton = ((ImageView) textDialog.findViewById(R.id.textDialogimgFONT));

		colorButton = ((ImageView) textDialog
				.findViewById(R.id.textDialogimgColor));
		textureButton = ((ImageView) textDialog
				.findViewById(R.id.textDialogimgTexture));
		alignButton = ((ImageView) textDialog
				.findViewById(R.id.textDialogimgAlign));
		doneButton = ((ImageView) textDialog
				.findViewById(R.id.textDialogImgDone));
		textEditor = ((MyEditText) textDialog
				.findViewById(R.id.textDialogView));
		textEditor.setOnFocusChangeListener(new KeyboardShowFocusListener(this));
		textEditor.requestFocus();
		fontGrid = ((GridView) textDialog.findViewById(R.id.textDialogGVfont));
		colorGrid = ((GridView) textDialog.findViewById(R.id.textDialogGVcolor));
		colorGrid2 = ((GridView) textDialog
				.findViewById(R.id.textDialogGVcolor2));
		colorLayout = ((LinearLayout) textDialog
				.findViewById(R.id.textDialogLinearColor));

		opacityBar = ((SeekBar) textDialog.findViewById(R.id.seektextopocity));
		textEditor.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		opacityBar
				.setOnSeekBarChangeListener(new AlphaSeekBarListener(
						this));
		doneButton.setOnClickListener(new DoneClickListener(this));
		textureButton
				.setOnClickListener(new TextureButtonListener(this));
		alignButton
				.setOnClickListener(new AlignButtonListener(this));
		colorButton
				.setOnClickListener(new ColorButtonListener(this));
		fontButton.setOnClickListener(new FontButtonListener(this));
		keyboardButton
				.setOnClickListener(new KeyboardToggleClickListener(this));

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

	/**
	 * Fills a fresh fullscreen dialog with the first sticker group, Stickers.ids[0], and this
	 * activity as the selection listener.
	 */
	private void showDecorateDialog() {
		stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.view_decorate);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid = ((GridView) stickerDialog
				.findViewById(R.id.gridDecoreSticker));

		this.stickerAdapter = new ImageAdapter(this,
				R.layout.view_album3, Stickers.ids[0], this);

		this.stickerGrid.setAdapter(this.stickerAdapter);

		stickerDialog.show();

	}

	private void showInterstitial() {
		// Show the ad if it's ready.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * interstitialAd must already be constructed; onCreate calls this right after creating it. No
	 * request is sent when an ad is already loaded.
	 */
	private void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true)
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	@SuppressLint("InflateParams")
	private void populateTextureList() {
		if (null != colorContainer) {
			this.colorContainer.removeAllViews();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < FrameApplication.defaultIds.length; ++i) {
			RelativeLayout container = (RelativeLayout) inflater.inflate(
					R.layout.view_1, null);

			container.setId(i);
			container.setOnClickListener(new ImageItemClickListener(this));

			ImageView imgTexture = ((ImageView) container
					.findViewById(R.id.imgTexture));

			imgTexture.setImageResource(FrameApplication.defaultIds[i]);

			this.colorContainer.addView(container);
		}
	}

	/**
	 * Fills a bitmap the size of the frame image with color, then clears every pixel where the
	 * frame image's pixel is exactly 0. A 100x100 image needs two 10,000-entry int arrays.
	 */
	protected Bitmap maskWithColor(int color) {
		Bitmap image = this.collageView.getImage();
		int w = image.getWidth();

		int h = image.getHeight();
		Rect dstRect = new Rect(0, 0, w, h);
		Bitmap ret = Bitmap.createBitmap(dstRect.width(), dstRect.height(),
				Bitmap.Config.ARGB_8888);
		new Canvas(ret).drawColor(color);

		int numPixels = dstRect.width() * dstRect.height();

		int imgPixels[] = new int[numPixels];

		int retPixels[] = new int[numPixels];

		image.getPixels(imgPixels, 0, dstRect.width(), 0, 0, dstRect.width(),
				dstRect.height());

		ret.getPixels(retPixels, 0, dstRect.width(), 0, 0, dstRect.width(),
				dstRect.height());

		// keep the color only where the frame image is not transparent
		for (int i = 0; i < numPixels; ++i) {
			if (0 == imgPixels[i]) {
				retPixels[i] = 0;
			}
		}

		ret.setPixels(retPixels, 0, dstRect.width(), 0, 0, dstRect.width(),
				dstRect.height());

		return ret;

	}

	/**
	 * Stretches the drawable over the frame image's size and clears it wherever the frame pixel is
	 * 0. resID must name a bitmap drawable, or the cast throws ClassCastException.
	 */
	protected Bitmap maskWithDrawable(int resID) {
		Bitmap image = this.collageView.getImage();

		int w = image.getWidth();
		int h = image.getHeight();
		Rect dstRect = new Rect(0, 0, w, h);
		BitmapDrawable sourceDrawable = (BitmapDrawable) getResources()
				.getDrawable(resID);

		Bitmap ret = Bitmap.createBitmap(dstRect.width(), dstRect.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(ret);

		sourceDrawable.setBounds(dstRect);
		sourceDrawable.draw(canvas);

		int numPixels = dstRect.width() * dstRect.height();

		int imgPixels[] = new int[numPixels];

		int retPixels[] = new int[numPixels];

		image.getPixels(imgPixels, 0, dstRect.width(), 0, 0, dstRect.width(),
				dstRect.height());

		ret.getPixels(retPixels, 0, dstRect.width(), 0, 0, dstRect.width(),
				dstRect.height());

		// keep the texture only where the frame image is not transparent
		for (int i = 0; i < numPixels; ++i) {
			if (0 == imgPixels[i]) {
				retPixels[i] = 0;
			}
		}
		ret.setPixels(retPixels, 0, dstRect.width(), 0, 0, dstRect.width(),
				dstRect.height());

		return ret;

	}

	/**
	 * Returns a copy of src the same size with a black blurred halo from its alpha drawn
	 * underneath. extractAlpha's offset positions the larger blurred mask, and any part beyond
	 * src's bounds is clipped.
	 */
	public Bitmap addDarkOutline(Bitmap src) {
		Bitmap ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(ret);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		// draw a blurred black outline behind the source
		Paint blurPaint = new Paint();
		blurPaint.setMaskFilter(new BlurMaskFilter(15.0f,
				BlurMaskFilter.Blur.SOLID));
		int[] offset = new int[2];
		Bitmap alpha = src.extractAlpha(blurPaint, offset);
		Paint shadowPaint = new Paint();
		shadowPaint.setColor(Color.BLACK);
		// The halo is drawn first so src, drawn next, sits on top of it.
		canvas.drawBitmap(alpha, offset[0], offset[1], shadowPaint);
		alpha.recycle();

		canvas.drawBitmap(src, 0.0f, 0.0f, null);
		return ret;

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Setup order matters. screenSize and addButtonBitmap must be set before collageView.init,
		// and the overlay reads the collage image only after init. The load task starts last, once
		// pointIndex is 1 and draw mode is off.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main_collage);

		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		final Display display = window.getDefaultDisplay();
		this.screenSize = getScreenSize(display);
		this.backgroundColor = Color.TRANSPARENT;
		this.interstitialAd = new InterstitialAd(
				this);
		this.interstitialAd
				.setAdUnitId(getString(R.string.ads_fullscreen_interstial));
		loadInterstitialAd();

		this.frameGeometry = new FrameApplication();

		photoDirectory = new File(AppPaths.primaryDir);

		if (!photoDirectory.exists()) {
			photoDirectory.mkdirs();

		}

		File folder = new File(AppPaths.secondaryDir);

		if (!folder.exists()) {
			folder.mkdirs();

		}

		this.framePanel = findViewById(R.id.layoutIncludeStyle);

		this.frameIndex = 0;

		Bundle extras = getIntent().getExtras();

		// The "type" extra is only read when "frame" is present; otherwise frameIndex stays 0 and
		// layoutType keeps its default.
		if (null != extras && extras.containsKey("frame")) {
			this.layoutType = extras.getInt("type");
			this.frameIndex = extras.getInt("frame");
		}

		this.collageView = (CollageViews) findViewById(R.id.myStickerView);

		this.collageView.setOnTapListener(this);
		this.collageView.setOnButtonClickListener(this);

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		final int defaultColor = 0xFFF31919;
		// The saved drawing color from "color_1", or 0xFFF31919 when none is saved.
		int currentColor = prefs.getInt("color_1", defaultColor);
		collageView.setDrawColor(currentColor);

		this.lineWidthBar = ((SeekBar) findViewById(R.id.dummy2));
		// Line width ranges from 0 to 50 and starts at 10.
		this.lineWidthBar.setMax(50);
		this.lineWidthBar.setProgress(10);
		this.lineWidthBar
				.setOnSeekBarChangeListener(new LineWidthSeekListener(this));

		this.colorPanel = findViewById(R.id.layoutIncludeColor);

		this.decoratePanel = findViewById(R.id.layoutIncludeDummy);

		this.texturePanel = ((LinearLayout) findViewById(R.id.layoutIncludeTexture));

		this.colorContainer = ((LinearLayout) findViewById(R.id.linearColor1));

		populateTextureList();

		this.colorPanel.setVisibility(View.GONE);

		this.seekbarPanel = findViewById(R.id.layoutIncludeSeekbar);

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		Display display2 = windowManager.getDefaultDisplay();

		// Get screen dimensions
		this.screenSize = getScreenSize(display2);

		// Load buttons image
		this.addButtonBitmap = decodeResourceBitmap(R.drawable.image_btn_add,
				false);

		// frameIndex is used as a drawable id here, and 0 leaves the view without a background
		// frame.
		if (this.frameIndex != 0) {
			this.frameBitmap = decodeResourceBitmap(frameIndex, false);

			this.collageView.setBackgroundImage(this.frameBitmap);

			this.collageView.invalidate();
		}
		this.textInput = ((EditText) findViewById(R.id.myEditText1));

		addTextWatchers();
		this.selectedItems.clear();
		this.textPanel = ((LinearLayout) findViewById(R.id.layoutIncludeText));

		this.textPanel.setVisibility(View.INVISIBLE);

		collageView.init(this.frameIndex, this.addButtonBitmap, this.screenSize);

		DisplayMetrics dm = getResources().getDisplayMetrics();

		density = dm.density;

		// Variant 0 uses a fixed texture and hides extraLayout. Other variants pick a random
		// texture id, with txt_btn_12 replaced by dummy_texture.
		if (AppConfig.variant == 0) {
			this.textureResId = R.drawable.dummy_texture;

			extraLayout = ((LinearLayout) findViewById(R.id.lin1234));

			extraLayout.setVisibility(View.GONE);

		} else {
			int textureId = pickRandom(FrameApplication.defaultIds);

			if (textureId == R.drawable.txt_btn_12) {
				textureResId = R.drawable.dummy_texture;
			} else {
				textureResId = textureId;
			}
		}

		{
			collageView.setOverlay(addDarkOutline(maskWithDrawable(this.textureResId)));
		}

		this.collageView.invalidate();

		LinearLayout frameThumbnailsLayout = (LinearLayout) findViewById(R.id.linear2);

		CollageLayoutHelper.populateLayout(this, frameThumbnailsLayout, this, this.layoutType);

		// The intent must carry extras at this point; unlike the frame check above, no null test
		// is made.
		photoIds = getIntent().getExtras().getLongArray("photo_id_list");
		this.pointIndex = 1;
		this.collageView.setDrawMode(false);

		new LoadAllImagesTask(this).execute(new String[] { "lala" });

	}

	private String fontPath;
	private LinearLayout texturePanel;
	private LinearLayout colorContainer;
	private LinearLayout textPanel;
	private EditText textInput;
	private View colorPanelUnused;

	@Override
	protected void onActivityResult(int request, int response, Intent result) {
		// Request 9072 resolves the returned uri to a file path and loads it. It then also reaches
		// the switch below, which has no case for it.
		if (request == 9072 && response == Activity.RESULT_OK && result != null) {
			imageUri = result.getData();
			try {
				final String absolutePath = UriPathResolver.resolve(
						getApplicationContext(), imageUri);
				if (absolutePath != null) {
					startImageLoad(absolutePath);
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}

		if (response == Activity.RESULT_OK) {

			switch (request) {
			case 200:

				// Reads the "bitmapchanged" flag, defaulting to true when no extras come back.
				boolean bitmapChanged = true;

				if (null != result) {
					Bundle bundle = result.getExtras();

					if (null != bundle) {
						bitmapChanged = bundle.getBoolean("bitmapchanged");
					}

				}
				break;

			case 100:

				if (response == Activity.RESULT_OK && result != null
						&& result.getStringExtra("path") != null) {
					new PathAlbumTask(this).execute(
							new String[] { result.getStringExtra("path") });
				}

				break;
			case 101:

				try {
					// A null result or missing extras ends in the catch block, which only prints
					// the stack trace.
					String savePath = result.getExtras().getString("savepath");
					if (savePath != null) {

						new LoadPhotoTask(this, savePath)
								.execute(new String[] { savePath });

					}
				} catch (Exception e) {

					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 * Same handling as the back key.
	 */
	public void onClickBack(View view) {
		closeTopPanel();
	}

	@Override
	protected void onDestroy() {
		// Removes the temp folder under dcim/<folderName> on external storage before the activity
		// is destroyed. Any exception is ignored so super.onDestroy still runs.
		try {
			FileUtils.deleteDir(Environment.getExternalStorageDirectory()
					+ "/dcim/" + AppConfig.folderName + "/temp");

		} catch (Exception e) {

		}
		super.onDestroy();

	}

	/**
	 * Masking with 0xFFFFFFFF leaves an int unchanged, and "%06X" pads to at least six digits, so
	 * opaque colors print eight. For example, 0xFFF31919 gives "#FFF31919".
	 */
	private String toHexColor(int color) {
		return String.format("#%06X", color & 0xFFFFFFFF);
	}

}

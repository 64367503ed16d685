package com.libs.points;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The editor's canvas, in screen coordinates (it fills the activity). The frame image is fitted
 * into imageBounds; over it come the photos clipped to their slot outlines, the textured frame
 * (setOverlay), the stickers and texts, the drawn lines and, outside draw mode, an add button at
 * each empty slot. Photos are added from a background task, so the item list is thread safe and
 * only the UI-thread setters redraw.
 */
public class CollageViews extends View {

	public final RectF imageBounds = new RectF();

	private final List<Object> items = new CopyOnWriteArrayList<Object>();
	private final List<Pair<Path, Paint>> lines = new ArrayList<Pair<Path, Paint>>();
	private final List<Pair<Path, Paint>> undone = new ArrayList<Pair<Path, Paint>>();
	private final FrameApplication frames = new FrameApplication();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int touchSlop;

	private int frameId;
	private Bitmap frame;
	private Bitmap overlay;
	private Bitmap addButton;
	private Point screenSize;
	private boolean selectionEnabled = true;
	private boolean drawMode;
	private int drawColor = Color.RED;
	private float lineWidth = 10; // where the size bar starts
	private OnItemPickedListener tapListener;
	private OnPairSelectedListener buttonListener;

	private Sticker touched;
	private int touchedIndex;
	private float downX, downY, lastX, lastY;

	public CollageViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		selectionPaint.setStyle(Paint.Style.STROKE);
		selectionPaint.setStrokeWidth(2);
		selectionPaint.setColor(Color.WHITE);
	}

	public void init(int frameId, Bitmap addButton, Point screenSize) {
		this.frameId = frameId;
		this.addButton = addButton;
		this.screenSize = screenSize;
		fitImage();
	}

	public void setBackgroundImage(Bitmap frame) {
		this.frame = frame;
		fitImage();
	}

	public void setFrameBitmap(Bitmap frame, int frameId) {
		this.frame = frame;
		this.frameId = frameId;
		fitImage();
	}

	/** The frame image, in its own pixels. */
	public Bitmap getImage() {
		return frame;
	}

	/** The textured frame, drawn over the photos. */
	public void setOverlay(Bitmap overlay) {
		this.overlay = overlay;
		invalidate();
	}

	/** The frame image fitted into the screen size, aspect kept, centred. */
	private void fitImage() {
		if (frame == null || screenSize == null) {
			return;
		}
		float scale = Math.min(screenSize.x / (float) frame.getWidth(),
				screenSize.y / (float) frame.getHeight());
		float w = frame.getWidth() * scale;
		float h = frame.getHeight() * scale;
		float left = (screenSize.x - w) / 2;
		float top = (screenSize.y - h) / 2;
		imageBounds.set(left, top, left + w, top + h);
	}

	public void addSticker(Object item) {
		items.add(item);
	}

	/**
	 * Gives the item added last its outline: a photo is clipped to maskPath and covers its bounds;
	 * a text (null path) is drawn in rect.
	 */
	public void addOutline(Context context, RectF rect, Path maskPath) {
		Sticker item = (Sticker) items.get(items.size() - 1);
		if (maskPath == null) {
			item.bounds = rect;
		} else {
			((PhotoSticker) item).placement = maskPath;
			item.bounds = new RectF();
			maskPath.computeBounds(item.bounds, true);
		}
	}

	/** The live item list: photos, decorations and texts in the order they were added. */
	public List<Object> getItems() {
		return items;
	}

	public void clearStickers() {
		items.clear();
	}

	public void removeItem(Object item) {
		items.remove(item);
	}

	public PhotoEffect findEffect(Object item) {
		return item instanceof PhotoSticker ? ((PhotoSticker) item).getEffect() : null;
	}

	/**
	 * Places the sticker added last in the middle of the image; with fit set, a sticker larger
	 * than the image (size: its width and height in image pixels) is scaled down to fit in it.
	 */
	public void fitSize(Context context, boolean fit, int[] size) {
		Sticker sticker = (Sticker) items.get(items.size() - 1);
		int w = sticker.bitmap.getWidth();
		int h = sticker.bitmap.getHeight();
		float scale = fit
				? Math.min(1, Math.min(size[0] * scale() / w, size[1] * scale() / h)) : 1;
		sticker.bitmap = Bitmap.createScaledBitmap(sticker.bitmap, Math.round(w * scale),
				Math.round(h * scale), true);
		sticker.x = imageBounds.centerX() - sticker.bitmap.getWidth() / 2f;
		sticker.y = imageBounds.centerY() - sticker.bitmap.getHeight() / 2f;
		sticker.bounds = new RectF(sticker.x, sticker.y, sticker.x + sticker.bitmap.getWidth(),
				sticker.y + sticker.bitmap.getHeight());
	}

	/** Gives the sticker added last the image of drawable resId, in its place and size. */
	public void applyStickerResource(int resId) {
		Sticker sticker = (Sticker) items.get(items.size() - 1);
		Bitmap image = BitmapFactory.decodeResource(getResources(), resId);
		sticker.bitmap = Bitmap.createScaledBitmap(image, Math.round(sticker.bounds.width()),
				Math.round(sticker.bounds.height()), true);
	}

	/**
	 * The number of photos the activity has placed. The view needs no count: it finds the empty
	 * slots from the photos' outlines, which stays right whatever order the slots are filled in.
	 */
	public void setPhotoCount(int count) {
	}

	public int getSlotCount() {
		return FrameApplication.getVerticesFor(frameId).length;
	}

	/** Whether a selectable sticker is outlined while it is touched. */
	public void setSelectionEnabled(boolean enabled) {
		this.selectionEnabled = enabled;
	}

	public void setDrawMode(boolean drawMode) {
		this.drawMode = drawMode;
		invalidate();
	}

	public void setDrawColor(int color) {
		this.drawColor = color;
	}

	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	public void undo() {
		if (!lines.isEmpty()) {
			undone.add(lines.remove(lines.size() - 1));
			invalidate();
		}
	}

	public void redo() {
		if (!undone.isEmpty()) {
			lines.add(undone.remove(undone.size() - 1));
			invalidate();
		}
	}

	public void setOnTapListener(OnItemPickedListener listener) {
		this.tapListener = listener;
	}

	public void setOnButtonClickListener(OnPairSelectedListener listener) {
		this.buttonListener = listener;
	}

	private static boolean isPhoto(Object item) {
		return item instanceof PhotoSticker && !((PhotoSticker) item).isDecoration();
	}

	private static boolean isMovable(Object item) {
		return item instanceof TextSticker
				|| (item instanceof PhotoSticker && ((PhotoSticker) item).movable);
	}

	/** Image pixels to view coordinates. */
	private float scale() {
		return imageBounds.width() / frame.getWidth();
	}

	/** A slot is empty when no photo covers the centre of its polygon. */
	private boolean isEmpty(int slot) {
		float[][] polygon = FrameApplication.getVerticesFor(frameId)[slot];
		RectF area = new RectF(polygon[0][0], polygon[0][1], polygon[0][0], polygon[0][1]);
		for (float[] point : polygon) {
			area.union(point[0], point[1]);
		}
		float x = imageBounds.left + area.centerX() * scale();
		float y = imageBounds.top + area.centerY() * scale();
		for (Object item : items) {
			if (isPhoto(item) && ((Sticker) item).bounds.contains(x, y)) {
				return false;
			}
		}
		return true;
	}

	/** The add button centred on the slot's anchor. */
	private RectF buttonRect(int slot) {
		float[] anchor = frames.getShapePosition(frameId)[slot];
		float x = imageBounds.left + anchor[0] * scale() - addButton.getWidth() / 2f;
		float y = imageBounds.top + anchor[1] * scale() - addButton.getHeight() / 2f;
		return new RectF(x, y, x + addButton.getWidth(), y + addButton.getHeight());
	}

	/** The topmost item under x, y: stickers and texts before photos; -1 for none. */
	private int indexAt(float x, float y) {
		for (int pass = 0; pass < 2; pass++) {
			for (int i = items.size() - 1; i >= 0; i--) {
				Sticker item = (Sticker) items.get(i);
				if (isPhoto(item) == (pass == 1) && item.bounds != null && item.contains(x, y)) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (frame == null) {
			return;
		}
		canvas.drawBitmap(frame, null, imageBounds, paint);
		for (Object item : items) {
			if (isPhoto(item)) {
				((Sticker) item).draw(canvas);
			}
		}
		if (overlay != null) {
			canvas.drawBitmap(overlay, null, imageBounds, paint);
		}
		for (Object item : items) {
			Sticker sticker = (Sticker) item;
			if (!isPhoto(item) && sticker.bounds != null) {
				sticker.draw(canvas);
				if (selectionEnabled && sticker.selected) {
					canvas.drawRect(sticker.bounds, selectionPaint);
				}
			}
		}
		for (Pair<Path, Paint> line : lines) {
			canvas.drawPath(line.first, line.second);
		}
		if (!drawMode && addButton != null) {
			for (int slot = 0; slot < getSlotCount(); slot++) {
				if (isEmpty(slot)) {
					canvas.drawBitmap(addButton, null, buttonRect(slot), paint);
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (drawMode) {
			drawLine(event.getActionMasked(), x, y);
			return true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = x;
			downY = lastY = y;
			touchedIndex = indexAt(x, y);
			touched = touchedIndex < 0 ? null : (Sticker) items.get(touchedIndex);
			if (touched != null) {
				touched.selected = !(touched instanceof PhotoSticker)
						|| ((PhotoSticker) touched).selectable;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touched != null && isMovable(touched)) {
				touched.x += x - lastX;
				touched.y += y - lastY;
				touched.bounds.offset(x - lastX, y - lastY);
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
			if (Math.hypot(x - downX, y - downY) < touchSlop) {
				tap(x, y);
			}
			if (touched != null) {
				touched.selected = false;
				touched = null;
			}
			break;
		}
		invalidate();
		return true;
	}

	/** The add button of an empty slot comes first (slot counted from 1), then the touched item. */
	private void tap(float x, float y) {
		if (frame != null && addButton != null) {
			for (int slot = 0; slot < getSlotCount(); slot++) {
				if (isEmpty(slot) && buttonRect(slot).contains(x, y)) {
					if (buttonListener != null) {
						buttonListener.onPairSelected(frameId, slot + 1);
					}
					return;
				}
			}
		}
		if (touched != null && tapListener != null) {
			tapListener.onItemPicked(touched, new TouchInfo(x, y), touchedIndex);
		}
	}

	private void drawLine(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) {
			Path path = new Path();
			path.moveTo(x, y);
			Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeCap(Paint.Cap.ROUND);
			linePaint.setStrokeJoin(Paint.Join.ROUND);
			linePaint.setStrokeWidth(lineWidth);
			linePaint.setColor(drawColor);
			lines.add(Pair.create(path, linePaint));
			undone.clear();
		} else if (action == MotionEvent.ACTION_MOVE && !lines.isEmpty()) {
			lines.get(lines.size() - 1).first.lineTo(x, y);
		}
		invalidate();
	}
}

package com.libs.points;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A photo of a frame slot (it has an image path and is drawn clipped to its placement, covering
 * the placement's bounds with its aspect kept) or a decoration (no path; drawn at x, y).
 */
public class PhotoSticker extends Sticker {

	private String imagePath;
	private PhotoEffect effect;
	Path placement;
	boolean movable;
	boolean selectable = true;
	boolean editable = true;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public PhotoSticker(Bitmap bitmap, Resources resources) {
		this.bitmap = bitmap;
		this.bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public void setBounds(RectF bounds) {
		this.bounds = bounds;
	}

	public void setPath(String path) {
		this.imagePath = path;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public PhotoEffect getEffect() {
		return effect;
	}

	public void setEffect(PhotoEffect effect) {
		this.effect = effect;
	}

	/** A decoration has no photo path. */
	public boolean isDecoration() {
		return imagePath == null;
	}

	/** The mask outline the collage gave this photo, in view coordinates. */
	public Path getPlacement() {
		return placement;
	}

	@Override
	public void draw(Canvas canvas) {
		if (placement == null) {
			canvas.drawBitmap(bitmap, x, y, paint);
			return;
		}
		float scale = Math.max(bounds.width() / bitmap.getWidth(),
				bounds.height() / bitmap.getHeight());
		canvas.save();
		canvas.clipPath(placement);
		canvas.translate(bounds.centerX(), bounds.centerY());
		canvas.scale(scale, scale);
		canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
		canvas.restore();
	}
}

/*
 * A bitmap drawn at x,y, with a draw order and a selected flag. contains tests a touch point
 * against bounds, which must be set separately, because neither draw nor the coordinates change
 * it.
 */
package com.libs.points;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class Sticker {

	public int order;
	public Bitmap bitmap;
	public boolean selected;
	public float x;
	public float y;
	public RectF bounds;
	private Paint paint = new Paint();

	/**
	 * Returns a boxed Boolean, and it throws a NullPointerException if bounds was never assigned.
	 */
	public Boolean contains(float touchedX, float touchedY) {
		if (bounds.contains(touchedX, touchedY)) {
			return true;
		}
		return false;
	}

	public void draw(Canvas canvas) {
		paint.setAntiAlias(true);
		// Saving and restoring leaves the canvas state the same after the draw.
		canvas.save();
		canvas.drawBitmap(bitmap, x, y, paint);
		canvas.restore();
	}
}

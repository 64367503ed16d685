/*
 * Draws one line of text inside bounds with a paint set up once from color, size and the optional
 * asset font; setShadowed and setCentered change that paint, and draw reads it on every call.
 */
package com.libs.points;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A line of text drawn in its outline rect (bounds), in the font at fontPath under assets when
 * that is not null.
 */
public class TextSticker extends Sticker {

	final String text;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TextSticker(String text, String fontPath, int sizePx, int color,
			String hexColor, Resources resources, Context context) {
		this.text = text;
		paint.setColor(color);
		paint.setTextSize(sizePx);
		if (fontPath != null) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
		}
	}

	public void setShadowed(boolean shadowed) {
		if (shadowed) {
			paint.setShadowLayer(4, 2, 2, Color.BLACK);
		} else {
			paint.clearShadowLayer();
		}
	}

	public void setCentered(boolean centered) {
		paint.setTextAlign(centered ? Paint.Align.CENTER : Paint.Align.LEFT);
	}

	@Override
	public void draw(Canvas canvas) {
		float textX = paint.getTextAlign() == Paint.Align.CENTER ? bounds.centerX() : bounds.left;
		// Ascent is negative and descent positive, so this centres the glyphs on bounds.centerY():
		// ascent −30 and descent 8 give a baseline at centerY + 11.
		float baseline = bounds.centerY() - (paint.ascent() + paint.descent()) / 2;
		canvas.drawText(text, textX, baseline, paint);
	}
}

package com.libs.points;

/**
 * Receives the picks of the editor's grids: frame shapes, text background colors, text colors,
 * decoration drawables and fonts.
 */
public interface OnColorChangeListener {

	void onShapeSelected(int shapeId);

	void onColorSelected(int color);

	void onSingleColorSelected(int color);

	void onImageSelected(int resId);

	void onFontSelected(Object font);
}

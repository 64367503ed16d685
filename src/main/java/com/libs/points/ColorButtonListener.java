package com.libs.points;

import android.graphics.Color;
import android.view.View;

import com.ralralin.photo.frame.shivajiphotoframe.R;

/**
 * The text dialog's color button: marks itself active, hides the keyboard and the fonts, and shows
 * colorLayout with the text colors in colorGrid and the background colors in colorGrid2. The
 * first text color, #123123, is the cell that opens the picker; of the background colors #123123
 * is the "none" cell and #f2f1f0 the picker cell (see onSingleColorSelected and onColorSelected).
 */
class ColorButtonListener implements View.OnClickListener {
	static final int[] TEXT_COLORS = { Color.parseColor("#123123"),
			Color.BLACK, Color.WHITE, Color.parseColor("#f31919"),
			Color.parseColor("#ff9800"), Color.parseColor("#ffeb3b"),
			Color.parseColor("#4caf50"), Color.parseColor("#00bcd4"),
			Color.parseColor("#2196f3"), Color.parseColor("#9c27b0"),
			Color.parseColor("#e91e63"), Color.parseColor("#795548"),
			Color.parseColor("#9e9e9e") };

	static final int[] BACKGROUND_COLORS = { Color.parseColor("#123123"),
			Color.parseColor("#f2f1f0"), Color.BLACK, Color.WHITE,
			Color.parseColor("#f31919"), Color.parseColor("#ff9800"),
			Color.parseColor("#ffeb3b"), Color.parseColor("#4caf50"),
			Color.parseColor("#00bcd4"), Color.parseColor("#2196f3"),
			Color.parseColor("#9c27b0"), Color.parseColor("#e91e63"),
			Color.parseColor("#795548") };

	final Activity_Main1 activity;

	ColorButtonListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.fontButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.colorButton.setBackgroundResource(R.color.inside_color_13);
		activity.textureButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.alignButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.doneButton.setBackgroundResource(R.drawable.txt_btn_14);
		Activity_Main1.hideKeyboard(activity, activity.textEditor);
		activity.fontGrid.setVisibility(View.GONE);
		activity.textColorAdapter = new SingleDefaultImageAdapter(activity,
				TEXT_COLORS.length, TEXT_COLORS, activity);
		activity.colorGrid.setAdapter(activity.textColorAdapter);
		activity.colorAdapter = new DefaultImageAdapter(activity,
				BACKGROUND_COLORS.length, BACKGROUND_COLORS, activity);
		activity.colorGrid2.setAdapter(activity.colorAdapter);
		activity.colorLayout.setVisibility(View.VISIBLE);
	}
}

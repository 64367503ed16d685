package com.libs.points;

import android.view.View;

import com.ralralin.photo.frame.shivajiphotoframe.R;

/**
 * The text dialog's font button: marks itself active, hides the keyboard and the colors, and
 * shows the fonts of fontFiles in fontGrid; a tap on one calls onFontSelected with its asset path.
 */
class FontButtonListener implements View.OnClickListener {
	final Activity_Main1 activity;

	FontButtonListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.fontButton.setBackgroundResource(R.color.inside_color_13);
		activity.colorButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.textureButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.alignButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.doneButton.setBackgroundResource(R.drawable.txt_btn_14);
		Activity_Main1.hideKeyboard(activity, activity.textEditor);
		activity.colorLayout.setVisibility(View.GONE);
		activity.fontAdapter = new FontAdapter(activity,
				activity.fontFiles.length, activity.fontFiles, activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
		activity.fontGrid.setVisibility(View.VISIBLE);
	}
}

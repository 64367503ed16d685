package com.libs.points;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Turns drawing off while text is typed, so the finger moves the text instead of drawing lines.
 */
class TextInputWatcher implements TextWatcher {
	final Activity_Main1 activity;

	TextInputWatcher(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.collageView.setDrawMode(false);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}

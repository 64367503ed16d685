/*
 * Works directly on Activity_Main1's fields: each click restyles all six text-dialog buttons and
 * moves alignMode on, and the mode lives in the activity between clicks.
 */
package com.libs.points;

import android.view.Gravity;
import android.view.View;

import com.ralralin.photo.frame.shivajiphotoframe.R;

/**
 * The text dialog's align button: marks itself active and moves alignMode on, 1 centre, 2 left,
 * 3 right and back to 1, aligning the text to match.
 */
class AlignButtonListener implements View.OnClickListener {
	final Activity_Main1 activity;

	AlignButtonListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the align button is highlighted; the other five are reset, whichever was active
		// before.
		activity.keyboardButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.fontButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.colorButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.textureButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.alignButton.setBackgroundResource(R.color.inside_color_13);
		activity.doneButton.setBackgroundResource(R.drawable.txt_btn_14);
		// Cycles 1 to 2, 2 to 3, 3 back to 1; a value of 0 also becomes 1.
		activity.alignMode = activity.alignMode % 3 + 1;
		if (activity.alignMode == 1) {
			// Every mode keeps the text centred vertically; only the horizontal part changes.
			activity.textEditor.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
		} else if (activity.alignMode == 2) {
			activity.textEditor.setGravity(Gravity.LEFT
					| Gravity.CENTER_VERTICAL);
		} else {
			activity.textEditor.setGravity(Gravity.RIGHT
					| Gravity.CENTER_VERTICAL);
		}
	}
}

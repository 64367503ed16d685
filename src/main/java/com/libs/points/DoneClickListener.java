package com.libs.points;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralralin.photo.frame.shivajiphotoframe.R;

/**
 * The text dialog's done button: marks itself active, draws the styled text editor into a bitmap
 * and adds it to the collage as a movable sticker fitted into the image, then closes the dialog.
 * Without text it only asks for some.
 */
class DoneClickListener implements View.OnClickListener {
	final Activity_Main1 activity;

	DoneClickListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.fontButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.colorButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.textureButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.alignButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.doneButton.setBackgroundResource(R.color.inside_color_13);
		if (TextUtils.isEmpty(activity.textEditor.getText().toString())) {
			Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// The cursor is hidden so that it is not drawn into the sticker.
		activity.textEditor.setCursorVisible(false);
		Bitmap bitmap = Activity_Main1.viewToBitmap(activity.textEditor);
		PhotoSticker sticker = new PhotoSticker(bitmap, activity.getResources());
		activity.collageView.addSticker(sticker);
		sticker.setEditable(false);
		sticker.setMovable(true);
		int[] size = { activity.collageView.getImage().getWidth(),
				activity.collageView.getImage().getHeight() };
		activity.collageView.fitSize(activity, true, size);
		activity.collageView.invalidate();
		Activity_Main1.hideKeyboard(activity, activity.textEditor);
		activity.textDialog.dismiss();
	}
}

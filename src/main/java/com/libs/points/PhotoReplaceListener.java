package com.libs.points;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Closes the photo dialog and opens the image picker; onActivityResult replaces the tapped photo
 * with the pick (request 9072).
 */
class PhotoReplaceListener implements View.OnClickListener {
	final Activity_Main1 activity;
	private final Dialog dialog;

	PhotoReplaceListener(Activity_Main1 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 9072);
	}
}

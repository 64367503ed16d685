/*
 * Dialog button handler that cancels the dialog, which also runs any cancel listener set on it.
 */
package com.libs.gallery;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ImageSelectActivity activity;

	CancelClickListener(ImageSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

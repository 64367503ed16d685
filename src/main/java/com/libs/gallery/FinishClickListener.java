/*
 * Dialog button handler that finishes the owning activity and discards any exception the finish
 * call throws.
 */
package com.libs.gallery;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
	final ImageSelectActivity activity;

	FinishClickListener(ImageSelectActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.finish();
		} catch (Exception ex) {
		}
	}
}

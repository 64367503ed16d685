/*
 * Clears the fragment's dialog field once its dialog is dismissed, so the fragment stops holding a
 * closed dialog.
 */
package com.libs.gallery;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final ImageSelectFragment fragment;

	DialogDismissListener(ImageSelectFragment fragment) {
		this.fragment = fragment;		
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		fragment.dialog = null;
	}
}

/*
 * Dialog button handler that only dismisses the dialog it is clicked in; the fragment it holds is
 * never read.
 */
package com.libs.gallery;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final ImageSelectFragment fragment;

	DismissDialogListener(ImageSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}

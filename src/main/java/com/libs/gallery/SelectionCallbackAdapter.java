/*
 * Forwards a ResultCallback completion to the activity's static handleResult, passing the activity
 * it was built with.
 */
package com.libs.gallery;

import com.ralralin.photo.frame.shivajiphotoframe.ResultCallback;

class SelectionCallbackAdapter implements ResultCallback {
	final ImageSelectActivity activity;

	SelectionCallbackAdapter(ImageSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		ImageSelectActivity.handleResult(activity);
	}

}

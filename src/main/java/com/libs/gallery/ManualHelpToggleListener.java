/*
 * Writes the manual-help preference each time the bound checkbox flips, storing the inverse of its
 * checked state for the fragment's activity.
 */
package com.libs.gallery;

import android.widget.CompoundButton;

class ManualHelpToggleListener implements CompoundButton.OnCheckedChangeListener {

	final ImageSelectFragment fragment;

	ManualHelpToggleListener(ImageSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		new StringBuilder().append("CutActivity.onCheckedChanged ")
				.append(buttonView.isChecked());
		// A checked box means help is turned off, so ticking it stores false.
		ManualHelpPreferences.setManualHelpEnabled(fragment.getActivity(),
				!buttonView.isChecked());
	}
}

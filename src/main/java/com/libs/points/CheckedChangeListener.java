/*
 * Records a compound button's new checked state in the adapter's checkedStates, keyed by the
 * button's tag.
 */
package com.libs.points;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final CheckableAlbumAdapter adapter;

	CheckedChangeListener(CheckableAlbumAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// The tag must already be an Integer, or the cast or the unboxing fails.
		adapter.checkedStates.put(((Integer) button.getTag()).intValue(), isChecked);
	}
}

package com.libs.points;

import android.widget.CompoundButton;

/**
 * Records check state keyed by the Integer tag of the button; the button must carry such a tag or
 * this throws.
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final CheckableAlbumAdapter adapter;

	CheckedChangeListener(CheckableAlbumAdapter checkablealbumadapter) {
		super();
		adapter = checkablealbumadapter;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		adapter.checkedStates.put(((Integer) compoundbutton.getTag()).intValue(), flag);
	}
}

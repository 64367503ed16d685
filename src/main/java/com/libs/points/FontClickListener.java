/*
 * On a click, passes the label's tag, which FontAdapter set to the font asset path, to the
 * listener's onFontSelected.
 */
package com.libs.points;

import android.view.View;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener {
	final FontAdapter adapter;
	private final TextView label;

	FontClickListener(FontAdapter adapter, TextView label) {
		this.adapter = adapter;
		this.label = label;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onFontSelected(label.getTag());
	}
}

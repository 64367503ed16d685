package com.libs.points;

import android.widget.SeekBar;

/**
 * The draw panel's size bar: its progress is the width of the lines drawn next.
 */
class LineWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Activity_Main1 activity;

	LineWidthSeekListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.collageView.setLineWidth(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}

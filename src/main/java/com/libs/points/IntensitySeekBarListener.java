package com.libs.points;

import android.widget.SeekBar;

/**
 * Hands the bar's progress to the current filter's adjuster and renders again; before any filter
 * is picked there is no adjuster and the bar changes nothing.
 */
class IntensitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Apply_Effects activity;

    IntensitySeekBarListener(Activity_Apply_Effects activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.filterAdjuster != null) {
            activity.filterAdjuster.setIntensity(progress);
            activity.gpuImageView.requestRender();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

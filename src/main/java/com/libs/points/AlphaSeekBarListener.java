/*
 * Lets a seek bar set how transparent the text editor's background is. Each progress change keeps
 * the red, green and blue of activity.backgroundColor and uses progress as the alpha, so a
 * progress of 128 on pure blue gives a half-transparent blue.
 */
package com.libs.points;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Main1 activity;

    AlphaSeekBarListener(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.textEditor.setBackgroundColor(Color.argb(progress, Color.red(activity.backgroundColor), Color.green(activity.backgroundColor), Color.blue(activity.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

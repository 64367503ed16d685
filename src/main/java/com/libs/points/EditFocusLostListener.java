/*
 * Hides the text keyboard through the activity whenever the watched view loses focus; gaining
 * focus is ignored.
 */
package com.libs.points;

import android.view.View;

class EditFocusLostListener implements View.OnFocusChangeListener {
    final Activity_Main1 activity;

    EditFocusLostListener(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.hideTextKeyboard();
        }
    }
}

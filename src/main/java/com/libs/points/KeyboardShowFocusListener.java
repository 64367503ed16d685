/*
 * On every focus change, gained or lost, posts a ShowKeyboardRunnable to the text editor, so the
 * keyboard request runs later from its message queue.
 */
package com.libs.points;

import android.view.View;

class KeyboardShowFocusListener implements View.OnFocusChangeListener {
    final Activity_Main1 activity;

    KeyboardShowFocusListener(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.textEditor.post(new ShowKeyboardRunnable(this));
    }
}

/*
 * Runs the deferred keyboard request queued by KeyboardShowFocusListener, asking the input method
 * service to show the soft keyboard for the activity's text editor.
 */
package com.libs.points;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final KeyboardShowFocusListener owner;

    ShowKeyboardRunnable(KeyboardShowFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(owner.activity.textEditor, InputMethodManager.SHOW_IMPLICIT);
    }
}

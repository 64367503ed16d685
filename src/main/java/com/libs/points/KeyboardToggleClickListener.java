/*
 * Handles the keyboard button of the text toolbar: it marks that button active with its own
 * background, resets the other five toolbar buttons to the shared drawable, and then asks the
 * input method service to toggle the soft keyboard, so one tap shows it and the next hides it.
 */
package com.libs.points;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralralin.photo.frame.shivajiphotoframe.R;

class KeyboardToggleClickListener implements View.OnClickListener {
    final Activity_Main1 activity;

    KeyboardToggleClickListener(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.color.inside_color_13);
        activity.fontButton.setBackgroundResource(R.drawable.txt_btn_14);
        activity.colorButton.setBackgroundResource(R.drawable.txt_btn_14);
        activity.textureButton.setBackgroundResource(R.drawable.txt_btn_14);
        activity.alignButton.setBackgroundResource(R.drawable.txt_btn_14);
        activity.doneButton.setBackgroundResource(R.drawable.txt_btn_14);
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}

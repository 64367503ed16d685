/*
 * Receives the result of the color picker dialog and applies the chosen color to the text editor's
 * text; cancelling leaves the text color unchanged.
 */
package com.libs.points;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Activity_Main1 activity;

    TextColorPickListener(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.textEditor.setTextColor(color);
    }
}

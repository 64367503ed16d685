/*
 * Applies a color chosen in the picker as the text editor's background and also stores it in
 * backgroundColor, so the alpha slider can later rebuild the background from its red, green and
 * blue parts; cancelling changes nothing.
 */
package com.libs.points;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Activity_Main1 activity;

    BackgroundColorPickListener(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.backgroundColor = color;
        activity.textEditor.setBackgroundColor(color);
    }
}

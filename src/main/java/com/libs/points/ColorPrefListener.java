/*
 * Saves a color chosen in the picker dialog to shared preferences, under one of two keys selected
 * by the activity's useSecondTextColor flag.
 */
package com.libs.points;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPrefListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    private final SharedPreferences prefs;
    final Activity_Main1 activity;

    ColorPrefListener(Activity_Main1 activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        SharedPreferences.Editor edit;
        // With the flag set, only color_2 is written and the method returns early, so the collage
        // draw color is repainted on the color_1 path alone.
        if (activity.useSecondTextColor) {
            edit = this.prefs.edit();
            edit.putInt("color_2", color);
            edit.commit();
            return;
        }
        edit = this.prefs.edit();
        edit.putInt("color_1", color);
        edit.commit();
        activity.collageView.setDrawColor(color);
    }
}

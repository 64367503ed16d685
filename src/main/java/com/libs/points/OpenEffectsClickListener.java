/*
 * Closes the item dialog and opens Activity_Apply_Effects for the chosen sticker, passing its
 * image path as the inputpath extra and using request code 101, so the result returns tagged with
 * that code. The item must be a PhotoSticker, or the cast throws.
 */
package com.libs.points;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEffectsClickListener implements View.OnClickListener {
    final Activity_Main1 activity;
    private final Dialog dialog;
    private final Object item;

    OpenEffectsClickListener(Activity_Main1 activity, Dialog dialog, Object item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(activity, Activity_Apply_Effects.class);
        intent.putExtra("inputpath", ((PhotoSticker) this.item).getImagePath());
        activity.startActivityForResult(intent, 101);
    }
}

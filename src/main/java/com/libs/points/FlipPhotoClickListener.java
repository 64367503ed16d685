/*
 * Flips the tapped sticker's image. It closes the dialog, loads the sticker's image into
 * activity.pendingBitmap sized to the display, flips it with FlipDirection.Aaadis and hands the
 * result to SaveTempBitmapTask, which writes it and then starts FlipPhotoTask.
 */
package com.libs.points;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

class FlipPhotoClickListener implements View.OnClickListener {
    final Activity_Main1 activity;
    private final Dialog dialog;
    private final Object item;

    FlipPhotoClickListener(Activity_Main1 activity, Dialog dialog, Object item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Point displaySize = activity.getDisplaySize();
        activity.pendingBitmap = BitmapHelper.decodeScaled(
                activity, displaySize.x, displaySize.y, true, null, ((PhotoSticker) this.item).getImagePath());
        try {
            // When loading returns null nothing further runs, so no progress dialog appears and
            // the sticker is left as it was.
            if (activity.pendingBitmap != null) {
                new SaveTempBitmapTask(this.activity, Activity_Main1.flipBitmap(
                        activity.pendingBitmap, FlipDirection.Aaadis)).execute(new String[]{activity.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

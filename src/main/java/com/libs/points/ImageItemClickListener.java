/*
 * Reacts to a tap on a texture thumbnail whose view id indexes FrameApplication.defaultIds.
 * Ordinary entries are remembered in textureResId and pushed to the collage through
 * maskWithDrawable(int) and then addDarkOutline(Bitmap), while the picker entry hands control to
 * ImagesColorListener.
 */
package com.libs.points;

import android.graphics.Color;
import android.view.View;

import com.ralralin.photo.frame.shivajiphotoframe.R;

import yuku.ambilwarna.AmbilWarnaDialog;

class ImageItemClickListener implements View.OnClickListener {
    final Activity_Main1 activity;

    ImageItemClickListener(Activity_Main1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The txt_btn_12 entry opens a color picker instead of applying a texture
        if (FrameApplication.defaultIds[v.getId()] == R.drawable.txt_btn_12) {
            new AmbilWarnaDialog(activity, Color.RED, true,
                    new ImagesColorListener(this)).show();
        } else {
            // textureResId is set only on this branch, so choosing a color through the picker
            // leaves the last texture id in place.
            activity.textureResId = FrameApplication.defaultIds[v.getId()];
            activity.collageView.setOverlay(activity.addDarkOutline(activity.maskWithDrawable(FrameApplication.defaultIds[v.getId()])));
        }
    }
}

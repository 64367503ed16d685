/*
 * Completes the picker path started by ImageItemClickListener: the chosen color goes through
 * maskWithColor and then addDarkOutline on the owner's activity, and the result replaces the
 * collage images; cancelling does nothing.
 */
package com.libs.points;

import yuku.ambilwarna.AmbilWarnaDialog;

class ImagesColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ImageItemClickListener owner;

    ImagesColorListener(ImageItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        owner.activity.collageView.setOverlay(owner.activity.addDarkOutline(owner.activity.maskWithColor(color)));
    }
}

/*
 * Shows a Yes/No confirmation dialog on the share screen. Yes goes to ConfirmDeleteClickListener,
 * which deletes the image, and No goes to CancelDeleteClickListener, which only closes the dialog.
 * Both receive this listener and reach the activity and its image path through it.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/** Asks for confirmation before deleting current image. */
class DeleteClickListener implements android.view.View.OnClickListener {
    final Activity_Share_Bitmap activity;

    DeleteClickListener(Activity_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        // The title feature has to be requested before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_delete_yes_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the dialog cannot dismiss it, so it ends through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        TextView textView = dialog.findViewById(R.id.txtDeleteMsg);
        textView.setText("Are you sure want to Delete ?");
        Button yesButton = dialog.findViewById(R.id.btnDeleteYes);
        Button noButton = dialog.findViewById(R.id.btnDeleteNo);
        yesButton.setOnClickListener(new ConfirmDeleteClickListener(this, dialog));
        noButton.setOnClickListener(new CancelDeleteClickListener(this, dialog));
        dialog.show();
    }
}

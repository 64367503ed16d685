/*
 * The multi-photo picker that opens the editor: it hosts ImageSelectFragment, and handleResult
 * starts Activity_Main1 with the chosen MediaStore ids on the first frame. Back closes an open
 * album first; with photos chosen it asks before discarding them.
 */
package com.libs.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.libs.points.Activity_Main1;
import com.libs.points.FrameApplication;
import com.ralralin.photo.frame.shivajiphotoframe.R;

public class ImageSelectActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_select);
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(R.id.imageSelectContainer, new ImageSelectFragment()).commit();
		}
	}

	ImageSelectFragment fragment() {
		return (ImageSelectFragment) getFragmentManager().findFragmentById(R.id.imageSelectContainer);
	}

	static void handleResult(ImageSelectActivity activity) {
		Intent intent = new Intent(activity, Activity_Main1.class);
		intent.putExtra("photo_id_list", activity.fragment().getSelectedIds());
		intent.putExtra("frame", FrameApplication.shapeIds[0]);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onBackPressed() {
		if (fragment().closeAlbum()) {
			return;
		}
		if (fragment().getSelectedIds().length == 0) {
			super.onBackPressed();
			return;
		}
		new AlertDialog.Builder(this).setMessage("Discard the chosen photos?")
				.setPositiveButton("Yes", new FinishClickListener(this))
				.setNegativeButton("No", new CancelClickListener(this)).show();
	}
}

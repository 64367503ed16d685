package com.libs.points;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.ralralin.photo.frame.shivajiphotoframe.R;

/**
 * Picks a single photo for an empty slot of the editor (request 100): a GalleryView of albums and
 * their photos; the tapped photo's path goes back under "path" with RESULT_OK.
 */
public class Activity_Album extends Activity implements PathCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		new GalleryView(this, (LinearLayout) findViewById(R.id.linearAlbumRoot), this);
	}

	@Override
	public void onPathSelected(String path) {
		setResult(RESULT_OK, new Intent().putExtra("path", path));
		finish();
	}
}

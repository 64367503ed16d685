/*
 * Handles a click on the text dialog's texture button. It gives the other five tab buttons the
 * plain background and the texture button the highlight colour. It then decodes the activity's
 * current textureResId and sets it as a repeating shader on the text editor's paint, so the text
 * is filled with the tiled texture.
 */
package com.libs.points;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import com.ralralin.photo.frame.shivajiphotoframe.R;

/**
 * The text dialog's texture button: marks itself active and paints the text with the texture the
 * frame currently has (textureResId), tiled.
 */
class TextureButtonListener implements View.OnClickListener {
	final Activity_Main1 activity;

	TextureButtonListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.fontButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.colorButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.textureButton.setBackgroundResource(R.color.inside_color_13);
		activity.alignButton.setBackgroundResource(R.drawable.txt_btn_14);
		activity.doneButton.setBackgroundResource(R.drawable.txt_btn_14);
		Bitmap texture = BitmapFactory.decodeResource(activity.getResources(),
				activity.textureResId);
		activity.textEditor.getPaint().setShader(
				new BitmapShader(texture, Shader.TileMode.REPEAT,
						Shader.TileMode.REPEAT));
		// Changing the paint's shader does not redraw the view by itself, so the editor is
		// invalidated.
		activity.textEditor.invalidate();
	}
}

package com.libs.points;

import android.graphics.Bitmap;

/**
 * Shared settings: the layout variant, the screen height the text dialog is sized from, the app's
 * folder name and the last collage bitmap being saved.
 */
public class AppConfig {

	public static int variant = 0;
	public static int layoutMode = 0;
	/** Set from the display metrics when the application starts. */
	public static int screenHeight;
	public static String folderName = "PhotoFrame";
	public static Bitmap finalBitmap;
}

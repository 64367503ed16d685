package com.libs.points;

import android.content.Context;
import android.os.Environment;

import com.ralralin.photo.frame.shivajiphotoframe.R;

/**
 * Folders on external storage: primaryDir holds the saved collages, secondaryDir the temporary
 * files that Activity_Main1 deletes when it is destroyed. Both are set by init when the
 * application starts.
 */
public class AppPaths {

	public static String primaryDir;
	public static String secondaryDir;

	static void init(Context context) {
		String root = Environment.getExternalStorageDirectory().toString();
		primaryDir = root + context.getString(R.string.savedpath);
		secondaryDir = root + "/dcim/" + AppConfig.folderName + "/temp";
	}
}

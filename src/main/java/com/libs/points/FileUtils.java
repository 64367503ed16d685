package com.libs.points;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

	/**
	 * Deletes the folder at path with everything in it; returns whether the folder is gone.
	 */
	public static boolean deleteDir(String path) {
		File dir = new File(path);
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					deleteDir(child.getPath());
				} else {
					child.delete();
				}
			}
		}
		return dir.delete();
	}
}

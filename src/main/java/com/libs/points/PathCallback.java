/*
 * Callback that receives one selected image path as a string.
 */
package com.libs.points;

public interface PathCallback {
	public abstract void onPathSelected(String path);
}

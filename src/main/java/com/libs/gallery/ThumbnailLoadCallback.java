/*
 * Callbacks reporting that a thumbnail load started, and which image ids it finished with.
 */
package com.libs.gallery;

public interface ThumbnailLoadCallback {
	public void onStarted();

	public void onLoaded(long imageId[], int requestCodes[], boolean success);
}

/*
 * Lifecycle of a ThrottledAsyncTask, moving forward from PENDING to RUNNING to FINISHED.
 */
package com.libs.gallery;

public enum TaskStatus {
	PENDING, RUNNING, FINISHED
}

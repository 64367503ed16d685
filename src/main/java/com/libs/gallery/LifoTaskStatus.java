/*
 * Lifecycle of a LifoAsyncTask, moving forward from PENDING to RUNNING to FINISHED.
 */
package com.libs.gallery;

public enum LifoTaskStatus
{
	  PENDING, RUNNING, FINISHED;
}

/*
 * Reports when a ThrottledAsyncTask's future completes: the result goes to the shared
 * ResultHandler with what 1, interrupts are logged, and failures thrown by doInBackground are
 * rethrown.
 */
package com.libs.gallery;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class ThrottledFutureTask extends FutureTask {
	final ThrottledAsyncTask task;

	ThrottledFutureTask(ThrottledAsyncTask task, Callable callable) {
		super(callable);
		this.task = task;
	}

	@Override
	protected void done() {
		try {
			ThrottledAsyncTask.resultHandler.obtainMessage(1, new TaskResult(task, get())).sendToTarget();
		} catch (InterruptedException e) {
			Log.w(ThrottledAsyncTask.class.getSimpleName(), e);
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		} catch (CancellationException e) {
			// A cancelled task has no result to report.
		}
	}
}

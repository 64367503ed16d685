/*
 * Runs the task's doInBackground on a pool thread at background priority, using the params
 * execute stored.
 */
package com.libs.gallery;

class WorkerCallable extends BaseWorkerCallable {
  final ThrottledAsyncTask task;

  WorkerCallable(ThrottledAsyncTask task) {
    super();
    this.task = task;
  }

  @Override
  public Object call() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    return this.task.doInBackground(this.params);
  }
}

/*
 * Runs the task's doInBackground at background priority and posts the result itself.
 */
package com.libs.gallery;

class LifoWorkerCallable extends LifoBaseCallable
{
  final LifoAsyncTask task;

  LifoWorkerCallable(LifoAsyncTask task)
  {
    super();
    this.task = task;
  }

  @Override
  public Object call()
  {
    // Set first, so done() knows this call will post the result and skips a second post.
    this.task.taskInvoked.set(true);
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

    return this.task.postResult(this.task.doInBackground(this.params));
  }
}

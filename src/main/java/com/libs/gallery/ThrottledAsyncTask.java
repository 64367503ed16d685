/*
 * Runs a subclass's doInBackground on a small shared thread pool. execute calls onPreExecute on
 * the caller's thread and then submits the future; results come back through the shared
 * ResultHandler, which calls finishTask. Each task instance can run only once, as its status
 * guards.
 */
package com.libs.gallery;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThrottledAsyncTask {
  private static final BlockingQueue workQueue = new LinkedBlockingQueue(10);
  private static final ThreadFactory threadFactory = new MyThreadFactory();
  /**
   * One core thread, a queue of 10 and at most 10 threads: the first task runs at once, the next
   * ten wait, and only then do extra threads start. With 10 running and 10 queued, the default
   * policy rejects the next execute with RejectedExecutionException.
   */
  private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 10, 10L, TimeUnit.SECONDS, workQueue, threadFactory);
  static final ResultHandler resultHandler = new ResultHandler();
  /**
   * Volatile, since execute reads and writes it on the caller's thread while finish writes it from
   * the handler.
   */
  private volatile TaskStatus status = TaskStatus.PENDING;
  private final BaseWorkerCallable worker = new WorkerCallable(this);
  private final FutureTask future = new ThrottledFutureTask(this, worker);

  static void finishTask(ThrottledAsyncTask task, Object result){
    task.finish(result);
  }

  private void finish(Object result){
    onPostExecute(result);
    // Set after the callback, so status still reads RUNNING while onPostExecute runs.
    this.status = TaskStatus.FINISHED;
  }

  protected abstract Object doInBackground(Object... params);

  protected void onPreExecute(){
  }

  protected void onPostExecute(Object result){
  }

  protected void onCancelled(){
  }

  protected void onProgressUpdate(Object... values){
  }

  public final ThrottledAsyncTask execute(Object... params){
	  // A task runs once: a RUNNING or FINISHED status makes execute throw.
	  if (this.status != TaskStatus.PENDING) {
    switch (status) {
      case RUNNING:
        throw new IllegalStateException("Cannot execute task: the task is already running.");
      case FINISHED:
        throw new IllegalStateException(
          "Cannot execute task: the task has already been executed (a task can be executed only once)");
      }
    }

    this.status = TaskStatus.RUNNING;
    onPreExecute();
    // The parameters reach the worker before submission, so call() always sees them.
    this.worker.params = params;
    executor.execute(this.future);
    return this;
	}
}

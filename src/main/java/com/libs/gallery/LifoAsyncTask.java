/*
 * Background task framework: by default execute queues work on a serial executor that picks the
 * newest waiting task first, runs doInBackground on a pool thread, and posts the result to a
 * static handler that calls finish. onPreExecute runs on the caller's thread before submission,
 * and finish chooses onCancelled or onPostExecute by the cancelled flag. A task instance can be
 * executed only once, and cancel sets the flag before cancelling the future.
 */
package com.libs.gallery;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LifoAsyncTask {
  static final String logTag = LifoAsyncTask.class.getSimpleName();
  private static final ThreadFactory threadFactory = new LifoThreadFactory();
  private static final BlockingQueue workQueue = new LinkedBlockingQueue();
  /**
   * With an unbounded queue the pool never grows past its 5 core threads, so the Integer.MAX_VALUE
   * bound has no effect.
   */
  public static final Executor threadPoolExecutor = new ThreadPoolExecutor(5, Integer.MAX_VALUE, 1L, TimeUnit.SECONDS, workQueue, threadFactory);
  public static final Executor serialExecutor = new SerialExecutor();
  private static final LifoResultHandler handler = new LifoResultHandler();
  /**
   * execute uses this executor unless executeOnExecutor names another.
   */
  private static volatile Executor defaultExecutor = serialExecutor;
  private volatile LifoTaskStatus status = LifoTaskStatus.PENDING;
  private final AtomicBoolean cancelled = new AtomicBoolean();
  /**
   * Set when the worker's call starts; from then on the worker posts the result itself, so done()
   * must not post it again.
   */
  final AtomicBoolean taskInvoked = new AtomicBoolean();
  private final LifoBaseCallable worker = new LifoWorkerCallable(this);
  private final FutureTask future = new LifoFutureTask(this, worker);

  static void dispatchResultIfNotCancelled(LifoAsyncTask task, Object result){
    task.postResultIfNotCancelled(result);
  }

  private void postResultIfNotCancelled(Object result){
    // Posts only when call never ran, such as after a cancel before start, so each task's result
    // is posted once.
    if (!this.taskInvoked.get()) {
      postResult(result);
    }
  }

  final Object postResult(Object result){
    // Message what 1 makes LifoResultHandler call finish with this result on the handler's looper.
    handler.obtainMessage(1, new LifoTaskResult(this, new Object[] {result})).sendToTarget();
    return result;
  }

  final void finish(Object result) {
    if (isCancelled()) {
      onCancelled(result);
    }else {
      onPostExecute(result);
    }
    // Set after the callback, so status reads RUNNING while onPostExecute or onCancelled runs.
    this.status = LifoTaskStatus.FINISHED;
  }

  public final boolean isCancelled(){
    return this.cancelled.get();
  }

  protected void onCancelled(){
  }

  protected void onCancelled(Object result){
    onCancelled();
  }

  @SafeVarargs
  public final LifoAsyncTask execute(Object... params) {
    return executeOnExecutor(defaultExecutor, params);
  }
  
  @SafeVarargs
  public final LifoAsyncTask executeOnExecutor(Executor exec, Object... params) {
    if (status != LifoTaskStatus.PENDING) {
      switch (status) {
        case RUNNING:
          throw new IllegalStateException("Cannot execute task: the task is already running.");
        case FINISHED:
          throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
      }
    }

    this.status = LifoTaskStatus.RUNNING;
    onPreExecute();
    this.worker.params = params;
    exec.execute(this.future);

    return this;
  }

  protected void onPreExecute() {
  }

  protected abstract Object doInBackground(Object... params);

  protected void onPostExecute(Object result) {
  }
  
  public final boolean cancel(boolean mayInterruptIfRunning) {
	  // The flag is set before the future is cancelled, so finish sees it and calls onCancelled.
	  this.cancelled.set(true);
	  return this.future.cancel(mayInterruptIfRunning);
	}
  
  protected void onProgressUpdate(Object... values){
	  
  }
}

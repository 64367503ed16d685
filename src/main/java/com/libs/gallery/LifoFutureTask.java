/*
 * Reports when a LifoAsyncTask's future completes: normal results and cancellations go through
 * dispatchResultIfNotCancelled, interrupts are logged, and failures thrown by doInBackground are
 * rethrown.
 */
package com.libs.gallery;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class LifoFutureTask
  extends FutureTask
{
  final LifoAsyncTask task;

  LifoFutureTask(LifoAsyncTask task, Callable callable)
  {
    super(callable);
    this.task = task;
  }

  @Override
  @SuppressWarnings("unchecked")
protected void done()
  {
    try
    {
      // done runs only after completion, so get() returns at once or throws for a cancellation or
      // failure.
      Object result = get();
      LifoAsyncTask.dispatchResultIfNotCancelled(this.task, result);
      return;
    }
    catch (InterruptedException e)
    {
      Log.w(LifoAsyncTask.logTag, e);
      return;
    }
    catch (ExecutionException e)
    {
      throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
    }
    catch (CancellationException e)
    {
      // A cancel before call ran posts null, so finish still runs and calls onCancelled.
      LifoAsyncTask.dispatchResultIfNotCancelled(this.task, null);
    }
  }
}

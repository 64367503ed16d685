/*
 * Handles ThrottledAsyncTask messages on its looper: what 1 finishes a task with its first
 * parameter, 2 reports progress and 3 reports cancellation.
 */
package com.libs.gallery;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
  @Override
  public void handleMessage(Message message) {
    // Each message's obj must be a TaskResult, or this cast throws.
    TaskResult taskResult = (TaskResult)message.obj;
    switch (message.what){
      case 1:
        ThrottledAsyncTask.finishTask(taskResult.task, taskResult.params[0]);
        break;
      case 2:
        taskResult.task.onProgressUpdate(taskResult.params);
        break;
      case 3:
        taskResult.task.onCancelled();
        break;
      default:
        break;
    }
  }
}

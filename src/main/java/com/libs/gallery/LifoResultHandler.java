/*
 * Delivers LifoAsyncTask messages on the looper of the thread that created it: what 1 calls finish
 * with the result, what 2 calls onProgressUpdate, and other codes are ignored.
 */
package com.libs.gallery;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings("rawtypes")
class LifoResultHandler extends Handler
{
  @Override
  public void handleMessage(Message message)
  {
    LifoTaskResult taskResult = (LifoTaskResult)message.obj;
    switch (message.what){
      case 1:
        taskResult.task.finish(taskResult.params[0]);
        break;
      case 2:
    	taskResult.task.onProgressUpdate(taskResult.params);
        break;
    }

  }
}

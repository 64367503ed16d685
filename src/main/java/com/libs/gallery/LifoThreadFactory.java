/*
 * Names pool threads LifoAsyncTask #1, #2 and so on; the atomic counter keeps numbers unique
 * across concurrent thread creation.
 */
package com.libs.gallery;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class LifoThreadFactory
  implements ThreadFactory
{
  private final AtomicInteger threadCounter = new AtomicInteger(1);

  @Override
  public Thread newThread(Runnable runnable)
  {
    return new Thread(runnable, "LifoAsyncTask #" + this.threadCounter.getAndIncrement());
  }
}

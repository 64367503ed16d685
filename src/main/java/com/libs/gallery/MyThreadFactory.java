/*
 * Names pool threads MyAsyncTask #1, #2 and so on; the atomic counter keeps numbers unique even
 * when threads are created concurrently.
 */
package com.libs.gallery;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class MyThreadFactory implements ThreadFactory {
  private final AtomicInteger threadCounter = new AtomicInteger(1);

  @Override
  public Thread newThread(Runnable runnable) {
    return new Thread(runnable, "MyAsyncTask #" + this.threadCounter.getAndIncrement());
  }
}

/*
 * Pairs a LifoAsyncTask with the values that one handler message carries.
 */
package com.libs.gallery;

class LifoTaskResult
{
	final Object[] params;
    final LifoAsyncTask task;

    @SafeVarargs
	LifoTaskResult(LifoAsyncTask task, Object... params)
  {
    this.task = task;
    this.params = params;
  }
}

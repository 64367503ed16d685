/*
 * Pairs a task with the values that one handler message carries for it.
 */
package com.libs.gallery;

class TaskResult {
  final Object[] params;
  final ThrottledAsyncTask task;

  @SafeVarargs
  TaskResult(ThrottledAsyncTask task, Object... params){
    this.task = task;
    this.params = params;
  }
}

/*
 * Runs submitted tasks one at a time on the shared pool, taking the most recently queued task
 * next.
 */
package com.libs.gallery;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

class SerialExecutor implements Executor {
	final ArrayDeque tasks = new ArrayDeque();
	Runnable active;

	protected synchronized void scheduleNext() {
		// pollLast makes the order last in, first out: with A running and B then C queued, C runs
		// before B.
		if ((this.active = (Runnable) this.tasks.pollLast()) != null) {
			LifoAsyncTask.threadPoolExecutor.execute(this.active);
		}
	}

	@Override
	public synchronized void execute(Runnable runnable) {
		this.tasks.offerLast(new SerialExecutorRunnable(this, runnable));
		if (this.active == null)
			scheduleNext();
	}
}

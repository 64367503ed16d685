/*
 * Wraps a task so that when it ends, even by throwing, the serial executor starts the next queued
 * task.
 */
package com.libs.gallery;

class SerialExecutorRunnable implements Runnable {
	final SerialExecutor executor;
	private final Runnable runnable;

	SerialExecutorRunnable(SerialExecutor executor,
			Runnable runnable) {
		this.executor = executor;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		try {
			this.runnable.run();
		} finally {
			this.executor.scheduleNext();
		}
	}
}

/*
 * Runs Runnables one at a time on a single background HandlerThread, built by the holder class the
 * first time getInstance is called. Tasks run in the order they are posted, except postTaskAtFront
 * ones, which jump the queue.
 */
package com.albeza.albeza_v2.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 轻量级任务,执行一些很小的或不怎么需要同时进行的任务(Runnable)使用此类
 */

public class LightTaskRunner {

	private Handler handler;


	public static final LightTaskRunner getInstance() {
		return InstanceHolder.instance;
	}

	public void postTask(Runnable run) {
		handler.post(run);
	}

	public void postTaskAtFront(Runnable runnable) {
		handler.postAtFrontOfQueue(runnable);
	}

	public void postTaskAtTime(Runnable runnable, long uptimeMillis) {
		// uptimeMillis uses the SystemClock.uptimeMillis time base, not wall-clock time.
		handler.postAtTime(runnable, uptimeMillis);
	}

	public void postTaskDelayed(Runnable runnable, long delayMillis) {
		handler.postDelayed(runnable, delayMillis);
	}

	private LightTaskRunner() {
		// Started here; nothing in this class stops it.
		HandlerThread workerThread = new HandlerThread("LightTaskThread");
		workerThread.start();
		handler = new Handler(workerThread.getLooper());
	}

	private static class InstanceHolder {
		private static final LightTaskRunner instance = new LightTaskRunner();
	}
}

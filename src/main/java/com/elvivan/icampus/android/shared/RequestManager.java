package com.elvivan.icampus.android.shared;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the HttpTasks in flight, so that a screen can drop the answers it no longer wants.
 */
public final class RequestManager {
	private static final RequestManager instance = new RequestManager();
	/**
	 * Guarded by this object's lock, because task threads add and remove entries while other
	 * threads may call reset().
	 */
	private final List<HttpTask> pending = new ArrayList<HttpTask>();

	public static RequestManager getInstance() {
		return instance;
	}

	synchronized void add(HttpTask task) {
		pending.add(task);
	}

	synchronized void remove(HttpTask task) {
		pending.remove(task);
	}

	/** Drops every pending request: their handlers hear nothing more. */
	public synchronized void reset() {
		for (HttpTask task : pending)
			task.cancelled = true;
		pending.clear();
	}
}

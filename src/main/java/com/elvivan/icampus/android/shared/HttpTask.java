/*
 * A single-use HTTP GET or POST that runs on its own thread and reports to a Handler. start stores
 * the request, registers the task with RequestManager, then starts the thread. run reports what 0,
 * fetches, and then reports either 2 with the body or 1 with the exception. In every case it
 * deregisters itself. Every message goes through send, which stops delivering once
 * RequestManager.reset has set cancelled.
 */
package com.elvivan.icampus.android.shared;

import android.os.Handler;
import android.os.Message;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a URL on a background thread and tells its Handler: what 0 started, 1 failed (obj the
 * Exception), 2 done (obj the response body String). A task dropped by RequestManager.reset()
 * tells nothing more.
 */
public class HttpTask implements Runnable {
	private final Handler handler;
	private String url;
	private HttpEntity entity;
	/**
	 * Volatile because reset sets it on the caller's thread while run reads it on the task's own
	 * thread.
	 */
	volatile boolean cancelled;

	public HttpTask(Handler handler) {
		this.handler = handler;
	}

	public void get(String url) {
		start(url, null);
	}

	public void post(String url, HttpEntity entity) {
		start(url, entity);
	}

	private void start(String url, HttpEntity entity) {
		// url and entity are written before the thread starts, so run sees them. Calling get or
		// post again on the same task would start another thread that shares these fields.
		this.url = url;
		this.entity = entity;
		RequestManager.getInstance().add(this);
		new Thread(this).start();
	}

	/**
	 * Messages arrive on the Handler's own thread, not on this one.
	 */
	public void run() {
		send(0, null);
		try {
			send(2, fetch());
		} catch (Exception e) {
			send(1, e);
		} finally {
			// This is in finally, so the task leaves the pending list on success and on failure
			// alike.
			RequestManager.getInstance().remove(this);
		}
	}

	private String fetch() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// A null entity means GET; otherwise the request is a POST and the entity's
			// Content-Type is copied when it has one.
			if (entity != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				Header type = entity.getContentType();
				if (type != null)
					connection.setRequestProperty("Content-Type", type.getValue());
				OutputStream out = connection.getOutputStream();
				entity.writeTo(out);
				out.close();
			}
			int status = connection.getResponseCode();
			// Any status outside 200–299 counts as failure. For example, 204 / 100 is 2 and
			// passes, while 404 / 100 is 4 and throws.
			if (status / 100 != 2)
				throw new IOException("HTTP " + status + " for " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;)
				body.write(buffer, 0, n);
			in.close();
			// The body is decoded as UTF-8, whatever charset the response declares.
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	private void send(int what, Object obj) {
		// After reset, the handler receives none of the remaining messages from this task.
		if (!cancelled)
			handler.sendMessage(Message.obtain(handler, what, obj));
	}
}

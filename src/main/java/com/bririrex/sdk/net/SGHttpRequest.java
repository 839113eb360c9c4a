/*
 * One backend request on its own thread, a GET or a form POST. The reply's body, empty when the
 * connection fails, goes to the delegate if any.
 */
package com.bririrex.sdk.net;

import com.bririrex.game.interf.SGHttpRequestDelegate;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

/**
 * One request per instance, run on a fresh thread.
 */
public final class SGHttpRequest implements Runnable {

	private final String url;
	private final String form;
	private final SGHttpRequestDelegate delegate;

	private SGHttpRequest(String url, String form, SGHttpRequestDelegate delegate) {
		this.url = url;
		this.form = form;
		this.delegate = delegate;
	}

	/**
	 * Returns at once, and the delegate runs on the new thread, which is why the delegates post
	 * their UI work to the main thread.
	 */
	public static void get(String url, SGHttpRequestDelegate delegate) {
		new Thread(new SGHttpRequest(url, null, delegate)).start();
	}

	public static void post(String url, String form, SGHttpRequestDelegate delegate) {
		new Thread(new SGHttpRequest(url, form, delegate)).start();
	}

	@Override
	public void run() {
		// The body stays "" on any IOException, so the delegate still gets called. SGFrameDataJson
		// cannot parse "" and then reports code -1.
		String body = "";
		try {
			URLConnection conn = new URL(url).openConnection();
			// A non-null form makes this a POST, because setDoOutput switches the connection's
			// method to POST.
			if (form != null) {
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(form.getBytes("UTF-8"));
				}
			}
			// The "\\A" delimiter makes the whole stream one token, and an empty stream gives "".
			try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A")) {
				body = in.hasNext() ? in.next() : "";
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// startUpload passes null here and gets no callback.
		if (delegate != null) {
			delegate.onComplete(new SGResponseJson(body));
		}
	}
}

/*
 * Runnable that, on whatever thread runs it, calls the static SGGameProxyCommon.loadContent with
 * the context, url and handler given at construction.
 */
package com.bririrex.game;

import android.content.Context;
import android.os.Handler;

final class ContentLoadTask implements Runnable {

	final SGGameProxyCommon proxy;
	
	private final Context context;
	private final String url;
	private final Handler handler;

	ContentLoadTask(SGGameProxyCommon common, Context context, String url, Handler handler) {
		proxy = common;
		this.context = context;
		this.url = url;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		SGGameProxyCommon.loadContent(context, url, handler);
	}

}

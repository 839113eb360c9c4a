/*
 * Runnable posted by ServerResolveTask after a failed lookup. When it runs, it asks the same proxy
 * to resolve the server again with the stored fail result.
 */
package com.bririrex.game;

import com.bririrex.game.model.SGResult;

final class RetryTask implements Runnable {

	private final SGResult result;
	
	final ServerResolveTask task;
	
	RetryTask(ServerResolveTask task, SGResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		task.holder.proxy.resolveServer(result);
	}

	
}

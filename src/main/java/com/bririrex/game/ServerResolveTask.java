/*
 * Handles the result of a server lookup for the delegate's proxy. On success it stores platform,
 * server and ip from the extras and reports the server as JSON with code 1000. On failure it posts
 * a RetryTask three seconds later, until the third failure passes the raw result on and resets the
 * counter.
 */
package com.bririrex.game;

import android.os.Bundle;
import android.text.TextUtils;

import com.bririrex.game.model.SGResult;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerResolveTask implements Runnable {

	private final SGResult result;
	private final Bundle extras;
	private final SGResult failResult;
	
	final ServerResolveDelegate holder;
	
	ServerResolveTask(ServerResolveDelegate delegate, SGResult result, Bundle extras, SGResult failResult) {
		holder = delegate;
		this.result = result;
		this.extras = extras;
		this.failResult = failResult;
	}

	@Override
	public final void run() {
		if (result.isOK()) {
			holder.proxy.platform = extras.getString("platform");
			holder.proxy.updatePlatform();
			
			holder.proxy.server = extras.getString("server");
			holder.proxy.ip = extras.getString("ip");
			
			// An ok result with an empty or null server is still reported as failResult.
			if(!TextUtils.isEmpty(holder.proxy.server)) {
				JSONObject object = new JSONObject();
				try {
					object.put("server", holder.proxy.server);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// For example, server s1 is reported as the message {"server":"s1"}.
				holder.proxy.serverCallback.onComplete(SGResult.withCodeMsg(1000, object.toString()));
			} else {
				holder.proxy.serverCallback.onComplete(failResult);
			}
		} else {
			holder.proxy.retryCount++;
			// The count goes 1 and 2 to a retry and 3 to giving up, so at most two retries follow
			// the first failure.
			if(holder.proxy.retryCount < 3) {
				holder.proxy.mHandler.postDelayed(new RetryTask(this, failResult), 3000);
			} else {
				holder.proxy.retryCount = 0;
				holder.proxy.serverCallback.onComplete(result);
			}
		}
	}
	
	
}

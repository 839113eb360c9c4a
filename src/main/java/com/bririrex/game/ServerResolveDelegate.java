/*
 * HTTP callback of a server lookup: an ok result with platform, server and ip, or a failed one,
 * for ServerResolveTask on the proxy's handler.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGResult;
import com.bririrex.sdk.net.SGResponseJson;

final class ServerResolveDelegate extends SGHttpRequestDelegate {

	private final SGResult failResult;

	final SGGameProxyCommon proxy;

	ServerResolveDelegate(SGGameProxyCommon common, SGResult failResult) {
		proxy = common;
		this.failResult = failResult;
	}

	@Override
	public final void onComplete(SGResponseJson response) {
		SGFrameDataJson json = new SGFrameDataJson().init(response.bodyString(), true);
		Bundle extras = new Bundle();
		SGResult result;
		if (json.isOK()) {
			result = SGResult.withCodeMsg(0, "ok");
			extras.putString("platform", json.getString("platform"));
			extras.putString("server", json.getString("server"));
			extras.putString("ip", json.getString("ip"));
		} else {
			result = new SGResult(-2, "server lookup failed", response.bodyString());
		}
		proxy.mHandler.post(new ServerResolveTask(this, result, extras, failResult));
	}
}

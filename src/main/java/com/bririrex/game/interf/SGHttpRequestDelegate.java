/*
 * Hears the reply to one backend request. onComplete runs on the request's own thread.
 */
package com.bririrex.game.interf;

import com.bririrex.sdk.net.SGResponseJson;

public abstract class SGHttpRequestDelegate {

	public abstract void onComplete(SGResponseJson response);
}

/*
 * HTTP callback that parses the response body as SGFrameDataJson. Only when the reply is ok and
 * allowUpload is true does it call proxy.startUpload, with the activity given at construction and
 * the value t from the reply.
 */
package com.bririrex.game;

import android.app.Activity;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.sdk.net.SGResponseJson;

final class UploadCheckDelegate extends SGHttpRequestDelegate {

	private final Activity activity;
	
	final SGGameProxyCommon proxy;
	
	UploadCheckDelegate(SGGameProxyCommon common, Activity act) {
		proxy = common;
		this.activity = act;
	}
	

	@Override
	public final void onComplete(SGResponseJson response) {
		SGFrameDataJson json = new SGFrameDataJson().init(response.bodyString(), true);
		// Any other reply, including allowUpload false, is ignored without notice.
		if(json.isOK()) {
			if(json.getBoolean("allowUpload")) {
				String t = json.getString("t");
				proxy.startUpload(activity, t);
			}
		}
	}
}

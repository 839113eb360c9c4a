/*
 * HTTP callback of an update check: runs UpdateTipTask on the UI thread with an UpdateInfo, null
 * when the reply is not ok.
 */
package com.bririrex.game;

import android.app.Activity;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.UpdateInfo;
import com.bririrex.sdk.net.SGResponseJson;

final class UpdateCheckDelegate extends SGHttpRequestDelegate {

	private final Activity activity;

	final SGGameProxyCommon proxy;

	UpdateCheckDelegate(SGGameProxyCommon common, Activity act) {
		proxy = common;
		activity = act;
	}

	@Override
	public final void onComplete(SGResponseJson response) {
		SGFrameDataJson json = new SGFrameDataJson().init(response.bodyString(), true);
		UpdateInfo info = null;
		if (json.isOK()) {
			info = new UpdateInfo(json.getBoolean("update"), json.getString("url"), json.getString("at"));
		}
		activity.runOnUiThread(new UpdateTipTask(this, info, activity));
	}
}

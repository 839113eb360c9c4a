/*
 * Runs after an update check. If the info asks for an update, it calls the proxy's upgrade tip
 * with the download url. Otherwise it parses the at string as JSON and shows either an ad or a
 * notice. The JSON names its kind in type and keeps the details under a key of the same name, for
 * example {"type":"notice","notice":{...}}.
 */
package com.bririrex.game;

import android.app.Activity;
import android.text.TextUtils;

import com.bririrex.game.model.UpdateInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UpdateTipTask implements Runnable {

	private final UpdateInfo info;
	private final Activity activity;
	
	final UpdateCheckDelegate holder;
	
	UpdateTipTask(UpdateCheckDelegate delegate, UpdateInfo info,Activity activity) {
		this.holder = delegate;
		this.info = info;
		this.activity = activity;
	}
	@Override
	public final void run() {
		// A null info does nothing.
		if(info != null) {
			if(info.isUpdate()) {
				holder.proxy.upgradeApkTip(activity, info.getUrl());
			} else {
				//显示广告或公告
				String at = info.getAt();
				if(!TextUtils.isEmpty(at)) {
					try {
						JSONObject object = new JSONObject(at);
						String type = object.getString("type");
						JSONObject detail = object.getJSONObject(type);
						if("ad".equals(type)) {
							String imageUrl = detail.getString("imageUrl");
							JSONArray downloadUrl = detail.getJSONArray("downloadUrl");
							List<String> list = new ArrayList<String>();
							// A missing downloadUrl makes getJSONArray throw, so the catch is
							// reached and no ad is shown.
							if(downloadUrl != null) {
								for(int i=0; i<downloadUrl.length(); i++) {
									list.add(downloadUrl.getString(i));
								}
							}
							
							holder.proxy.showAdView(activity, imageUrl, list);
						} else if("notice".equals(type)) {
							String title = detail.getString("title");
							String content = detail.getString("content");
							String btnMsg = detail.getString("btnMsg");
							String downloadUrl = detail.getString("downloadUrl");
							// The notice's own type is a separate integer read from inside the
							// notice object.
							int dtype = detail.getInt("type");
							boolean isClose = detail.getBoolean("isClose");
							
							holder.proxy.showNoticeView(activity, title, content, btnMsg, downloadUrl, dtype, isClose);
						}
					} catch (JSONException e) {
						// Malformed JSON or a missing key shows nothing, and the error is only
						// printed.
						e.printStackTrace();
					}
				}
			}
		}
	}

}

/*
 * A backend reply frame {"code":0,"msg":"ok","data":{...}}; init reads the values from data when
 * told to. isOK is a parsed frame with code 0.
 */
package com.bririrex.game;

import org.json.JSONException;
import org.json.JSONObject;

public class SGFrameDataJson {

	private int code = -1;
	private JSONObject values = new JSONObject();

	public SGFrameDataJson init(String body, boolean inData) {
		try {
			JSONObject frame = new JSONObject(body);
			code = frame.getInt("code");
			values = inData ? frame.optJSONObject("data") : frame;
			if (values == null) {
				values = new JSONObject();
			}
		} catch (JSONException e) {
			code = -1;
		}
		return this;
	}

	public boolean isOK() {
		return code == 0;
	}

	public String getString(String key) {
		return values.optString(key, null);
	}

	public boolean getBoolean(String key) {
		return values.optBoolean(key);
	}
}

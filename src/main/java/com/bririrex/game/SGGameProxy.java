/*
 * The one object a game talks to: it creates this channel's parts, hands the game's calls on to
 * them and keeps the role map.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bririrex.game.interf.SGExitCallbackInf;
import com.bririrex.game.interf.SGExiterInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.interf.SGUserManagerInf;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;
import com.bririrex.game.model.SGVar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Game-facing singleton. The inherited half does the backend work; this half holds one channel's
 * user manager, charger, exiter and activity stub, and hands each game call to the matching one.
 */
public class SGGameProxy extends SGGameProxyCommon {

	/**
	 * Created on the first instance() call and then reused.
	 */
	private static SGGameProxy uniqueInstance = null;

	/**
	 * submitExtendData copies these keys from the game's Bundle; a key that is absent is stored as
	 * null.
	 */
	private static final String[] ROLE_KEYS = {"roleId", "roleName", "roleLevel", "zoneId", "zoneName"};

	/**
	 * getRoleMap returns this same map, not a copy, so readers see later submitExtendData values.
	 */
	private final HashMap<String, String> roleMap = new HashMap<String, String>();
	private final SGUserManagerInf userManager = YOYOUUserManagerImpl.instance();
	private final SGChargerCommon charger = YOYOUCharger.instance();
	private final SGExiterInf exiter = new YOYOUExiter();
	private final SGActivityStubBase activityStub = YOYOUActivityStubImpl.instance();
	private SGUserListenerInf userListener;

	public static SGGameProxy instance() {
		if (uniqueInstance == null) {
			uniqueInstance = new SGGameProxy();
		}
		return uniqueInstance;
	}

	public HashMap<String, String> getRoleMap() {
		return roleMap;
	}

	/**
	 * Puts every extras entry into the JSON, then productId and platform, which overwrite extras
	 * keys of the same name. Example: extras {uid:"7"} with productId "demo" and platform still ""
	 * gives {"uid":"7","productId":"demo","platform":""}. extras must be non-null, since keySet is
	 * called on it directly.
	 */
	public String getLoginSuccString(Bundle extras) {
		JSONObject object = new JSONObject();
		try {
			for (String key : extras.keySet()) {
				object.put(key, extras.get(key));
			}
			object.put("productId", SGVar.productId);
			object.put("platform", SGVar.platform);
		} catch (JSONException e) {
			// On a failed put the stack trace is printed and the partly built object is still
			// returned.
			e.printStackTrace();
		}
		return object.toString();
	}

	public void initCallBack(SGResult result) {
		userListener.onInit(result);
	}

	public void setUserListener(Activity act, SGUserListenerInf listener) {
		// Kept here for initCallBack and also passed to the user manager, whose login and logout
		// results reach the game through it.
		userListener = listener;
		userManager.setUserListener(act, listener);
	}

	/**
	 * The meta-data is read before the stub's onCreate so that whatever the stub starts sees
	 * productId and serverUrl set. If the package lookup fails, both keep their old values and the
	 * stub still runs.
	 */
	public void onCreate(Activity act) {
		try {
			Bundle metaData = act.getPackageManager().getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA).metaData;
			SGVar.productId = metaData.getString("productId");
			SGVar.serverUrl = metaData.getString("serverUrl");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		activityStub.onCreate(act);
	}

	public void onStart(Activity act) {
		activityStub.onStart(act);
	}

	public void onResume(Activity act) {
		activityStub.onResume(act);
	}

	public void onPause(Activity act) {
		activityStub.onPause(act);
	}

	public void onStop(Activity act) {
		activityStub.onStop(act);
	}

	public void onRestart(Activity act) {
		activityStub.onRestart(act);
	}

	public void onDestroy(Activity act) {
		activityStub.onDestroy(act);
	}

	public void onNewIntent(Intent intent) {
		activityStub.onNewIntent(intent);
	}

	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		activityStub.onActivityResult(act, requestCode, resultCode, data);
	}

	public void login(Activity act, Bundle extras) {
		userManager.login(act, extras);
	}

	public void logout(Activity act, Bundle extras) {
		userManager.logout(act, extras);
	}

	public void roleCreate(Activity act, SGRoleParam param) {
		userManager.roleCreate(act, param);
	}

	public void roleUpgrade(Activity act, SGRoleParam param) {
		userManager.roleUpgrade(act, param);
	}

	/**
	 * roleMap is filled before the channel sees the bundle. If the channel call throws, as the
	 * tests show for a non-numeric level, the map still holds the new values.
	 */
	public void submitExtendData(Activity act, Bundle bundle) {
		for (String key : ROLE_KEYS) {
			roleMap.put(key, bundle.getString(key));
		}
		userManager.submitExtendData(act, bundle);
	}

	public void pay(Activity act, SGPayParam param) {
		// SGChargerCommon.pay picks payFixed or payUnFixed depending on whether the amount is
		// null.
		charger.pay(act, param);
	}

	public void exit(Activity act, SGExitCallbackInf callBack) {
		exiter.exit(act, callBack);
	}
}

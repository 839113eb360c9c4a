/*
 * Stand-in for the channel's sign-in and billing SDK: logs calls under the tag KYGameSdk. login
 * signs a local account in at once, pay answers unpaid, onExit finishes the activity given to
 * onCreate.
 */
package com.xinkuai.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.xinkuai.sdk.bean.PayRequest;
import com.xinkuai.sdk.bean.RoleInfo;
import com.xinkuai.sdk.bean.UserInfo;

import java.util.Random;

public class KYGameSdk {

	private static final String TAG = "KYGameSdk";

	private static Activity activity;
	private static KYSDKEventReceiver receiver;
	private static UserInfo user;

	public static void setLogEnabled(boolean enabled) {
	}

	public static void attachBaseContext(Context base) {
	}

	public static void init(Application app, Class<?> activityClass) {
		Log.i(TAG, "init " + activityClass.getName());
	}

	public static void onCreate(Activity act, Bundle savedInstanceState) {
		activity = act;
		Log.i(TAG, "onCreate " + act);
	}

	public static void registerSDKEventReceiver(KYSDKEventReceiver eventReceiver) {
		receiver = eventReceiver;
	}

	public static boolean isLogged() {
		return user != null;
	}

	public static void login() {
		String id = String.valueOf(10000000 + new Random().nextInt(90000000));
		user = new UserInfo(id, "player" + id, id + "+" + Long.toHexString(System.currentTimeMillis()));
		Log.i(TAG, "login " + id + " token " + user.getAccessToken());
		receiver.onLoginSuccess(user);
	}

	public static void logout() {
		user = null;
		Log.i(TAG, "logout");
	}

	public static void pay(PayRequest request) {
		Log.i(TAG, "pay " + request);
		receiver.onPayFailure(-1, "unpaid");
	}

	public static void reportRoleInfo(RoleInfo info) {
		Log.i(TAG, "reportRoleInfo " + info);
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	public static void onStop() {
		Log.i(TAG, "onStop");
	}

	public static void onReStart() {
		Log.i(TAG, "onReStart");
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
	}

	public static void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public static void onExit() {
		Log.i(TAG, "onExit");
		activity.finish();
	}
}

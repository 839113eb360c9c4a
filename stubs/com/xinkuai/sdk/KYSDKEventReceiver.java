/*
 * Stand-in for the channel SDK's event receiver: the events KYGameSdk (stubs/) sends.
 */
package com.xinkuai.sdk;

import com.xinkuai.sdk.bean.UserInfo;

public abstract class KYSDKEventReceiver {

	public abstract void onLoginSuccess(UserInfo userInfo);

	public abstract void onLoginFailure();

	public abstract void onLogout();

	public abstract void onPaySuccess();

	public abstract void onPayFailure(int code, String message);
}

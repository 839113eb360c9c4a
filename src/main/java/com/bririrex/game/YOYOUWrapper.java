/*
 * Bridges the game framework to KYGameSdk through shared static state. init registers one event
 * receiver that turns SDK login, logout and payment events into calls on the static userListener
 * and paycallback. login starts the SDK login only when no user is logged in. payFixed builds a
 * PayRequest from the pay parameters, the proxy's role map and YOYOUUserManagerImpl.roleLevel.
 * setUserListener must be called before any login or logout event, because the receiver calls
 * userListener directly.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;
import com.xinkuai.sdk.KYGameSdk;
import com.xinkuai.sdk.KYSDKEventReceiver;
import com.xinkuai.sdk.bean.PayRequest;
import com.xinkuai.sdk.bean.UserInfo;

import java.util.HashMap;

public class YOYOUWrapper {
	public static SGUserListenerInf userListener;
	private static YOYOUWrapper uniqueInstance = null;
	/**
	 * Replaced by the SDK user id on each login. It stays "999" until then and is sent as the
	 * gamer uid in role reports.
	 */
	public static String uid ="999";
	/**
	 * Holds the callback of the latest payFixed call. Payment events that arrive while it is null
	 * are dropped.
	 */
	public static SGPayCallBackInf paycallback = null;

	public static void setUserListener(SGUserListenerInf l) {
		userListener = l;
	}

	public static YOYOUWrapper instance() {
		if (uniqueInstance == null) {
			uniqueInstance = new YOYOUWrapper();
		}
		return uniqueInstance;
	}
	Activity mActivity=null;

	void init(Activity act) {

		KYGameSdk.registerSDKEventReceiver(new KYSDKEventReceiver() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
            	Bundle extras = new Bundle();
            	uid = userInfo.getUserId();
		        extras.putString("uuid", userInfo.getUserId());
		        extras.putString("userName", userInfo.getUsername());
		        
		        String token = userInfo.getAccessToken();
		        // Every '+' in the token is replaced by gardaTroSPR, so "ab+c" becomes
		        // "abgardaTroSPRc".
		        token = token.replace("+", "gardaTroSPR");
		        
		        extras.putString("token",token);
		        extras.putString("sdkVersion", "6.0.4");
		        // The proxy turns these extras into the login string, which is then sent as both
		        // message and detail with code 1000.
		        String logInfo = SGGameProxy.instance().getLoginSuccString(extras);
        		userListener.onLogin(new SGResult(1000, logInfo, logInfo));
        		SGLog.e("登陆成功"+logInfo);
            }

            @Override
            public void onLoginFailure() {
        		SGLog.e("====login===f");
        		// Failure is reported as SGResult.unknown with no reason attached.
        		userListener.onLogin(SGResult.unknown);

            }

            @Override
            public void onLogout() {
            	userListener.onLogout(SGResult.succ);
            }

            @Override
            public void onPaySuccess() {
            	if(paycallback!=null){
            		paycallback.onPay(SGResult.succ);
            	}
            }

            @Override
            public void onPayFailure(int code, String message) {
            	// The SDK's code and message are not passed on, so every failure becomes
            	// SGResult.unknown.
            	if(paycallback!=null){
            		paycallback.onPay(SGResult.unknown);
            	}
            }

		});
		// Init success is reported as soon as the receiver is registered.
		SGGameProxy.instance().initCallBack(SGResult.succ);
		// Only for product id fhjq is SplashActivity started from act.
		if (SGVar.productId.equals("fhjq")) {
			Intent intent = new Intent(act, SplashActivity.class);
			act.startActivity(intent);
		}
	}

	public void login(Activity act, Bundle extras) {
		SGLog.e("==login===");
        // When a user is already logged in nothing happens, and userListener gets no login event.
        if(!KYGameSdk.isLogged()){
        	SGLog.e("===login===start");
			KYGameSdk.login();
        }
	}

	public void logout(Activity activity, Bundle extras) {
		KYGameSdk.logout();
		// The listener is told at once, separately from the receiver's onLogout callback.
		userListener.onLogout(SGResult.succ);
	}

	/**
	 * 定额计费
	 */
	public void payFixed(Context act, SGPayParam param) {
		Log.e("=============","支付");
		// With no logged-in user the request is only logged, and the pay callback is never called.
		if(!KYGameSdk.isLogged()){
			Log.e("ssss","==pya==isLogged");			
        }else{
        
		paycallback = param.getPayCallback();
		String orderid = param.getOrderId();
		// The amount is converted to fen, so 6 yuan gives 600.
		int paynum = param.getMoney().valueOfRMBFen().intValue();
		String paysub = param.getItemName();
		String paybody = param.getDesc();
		
		HashMap<String, String> roleMap = SGGameProxy.instance().getRoleMap();

		PayRequest payInfo = new PayRequest();
		payInfo.setPrice(paynum);
		payInfo.setProductId(param.getItemId());
		payInfo.setProductName(paysub);
		payInfo.setProductDesc(paybody);
		payInfo.setOrderId(orderid);
		
		payInfo.setRoleId(roleMap.get("roleId"));
		payInfo.setRoleName(roleMap.get("roleName"));
		// The level comes from the last role report, not from roleMap, and is "1" if no report has
		// been made.
		payInfo.setRoleLevel(Integer.parseInt(YOYOUUserManagerImpl.roleLevel));
		payInfo.setServerId(roleMap.get("zoneId"));
		payInfo.setServerName(roleMap.get("zoneName"));
		payInfo.setBuyNum(1);// 购买商品的数量
		payInfo.setCoinNum(0);
		payInfo.setPayNotifyUrl(param.getCallbackUrl());

		// The order id is sent twice, once as the order id and once as the extension.
		payInfo.setExtension(orderid);

		KYGameSdk.pay(payInfo);		
        }
	}
}

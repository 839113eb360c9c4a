/*
 * Channel user manager. Login and logout go to the YOYOUWrapper singleton, and the user listener
 * is stored on YOYOUWrapper. Role data is reported to KYGameSdk as RoleInfo, with behaviour 1 from
 * submitExtendData and 2 from roleUpgrade. Both report paths store the role level in the static
 * roleLevel, which YOYOUWrapper.payFixed later parses as the payer's level.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.interf.SGUserManagerInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;
import com.xinkuai.sdk.KYGameSdk;
import com.xinkuai.sdk.bean.RoleInfo;

import java.util.HashMap;

public class YOYOUUserManagerImpl implements SGUserManagerInf {
	
	private static YOYOUUserManagerImpl uniqueInstance = null;
	/**
	 * Starts as "1" so a payment before any role report still parses. It must hold an integer
	 * string, or payFixed throws NumberFormatException.
	 */
	public static String roleLevel = "1";
	public static YOYOUUserManagerImpl instance() {
		if (uniqueInstance == null) {
			uniqueInstance = new YOYOUUserManagerImpl();
		}
		return uniqueInstance;
	}
	/**
	 * The public constructor also overwrites the singleton, so instance() returns the last
	 * instance built.
	 */
	public YOYOUUserManagerImpl(){
		uniqueInstance = this;
	}

	@Override
	public void login(Activity act, Bundle extras) {
		YOYOUWrapper.instance().login(act, extras);
	}

	@Override
	public void logout(Activity act, Bundle extras) {
		YOYOUWrapper.instance().logout(act, extras);
	}

	@Override
	public void userCenter(Activity act) {

	}

	@Override
	public void changeAccount(Activity act, Bundle extras) {

	}

	@Override
	public void roleUpgrade(Activity act, SGRoleParam roleParam) {
		// Success is reported before the report is built, so an exception below does not change
		// what the caller was told.
		roleParam.getCallBack().onUpgrade(SGResult.succ);
		// roleLevel comes from roleParam, while the reported RoleInfo takes every field, level
		// included, from the proxy's role map.
		roleLevel = roleParam.getLevel();
		HashMap<String, String> roleMap = SGGameProxy.instance().getRoleMap();
		RoleInfo roleInfo = new RoleInfo();
		roleInfo.setBehavior(2);
		roleInfo.setGamerUid(YOYOUWrapper.uid);
		roleInfo.setRoleId(roleMap.get("roleId"));
		roleInfo.setRoleName(roleMap.get("roleName"));
		// A missing or non-numeric roleLevel in the map throws NumberFormatException, and no
		// report is sent.
		roleInfo.setRoleLevel(Integer.parseInt(roleMap.get("roleLevel")));
		roleInfo.setServerId(roleMap.get("zoneId"));
		roleInfo.setServerName(roleMap.get("zoneName"));
		KYGameSdk.reportRoleInfo(roleInfo);
	}

	@Override
	public void roleCreate(Activity act, SGRoleParam param) {
		param.getCallBack().onCreate(SGResult.succ);
	}

	@Override
	public void setUserListener(Activity act, SGUserListenerInf userListener) {
		YOYOUWrapper.setUserListener(userListener);
	}

	@Override
	public void submitExtendData(Activity act, Bundle bundle) {
		// Assigned before parsing, so an invalid value is kept in roleLevel even though this call
		// then throws.
		roleLevel = bundle.getString("roleLevel");
		RoleInfo roleInfo = new RoleInfo();
		roleInfo.setBehavior(1);
		// uid is the value saved by the last login, or "999" before any login.
		roleInfo.setGamerUid(YOYOUWrapper.uid);
		roleInfo.setRoleId(bundle.getString("roleId"));
		roleInfo.setRoleName(bundle.getString("roleName"));
		roleInfo.setRoleLevel(Integer.parseInt(bundle.getString("roleLevel")));
		roleInfo.setServerId(bundle.getString("zoneId"));
		roleInfo.setServerName(bundle.getString("zoneName"));
		KYGameSdk.reportRoleInfo(roleInfo);
	}
	@Override
	public void reportOptData(Activity act, SGRoleParam roleParam) {
		
	}
	@Override
	public void showFloatMenu(Activity activity) {
		
	}
	@Override
	public void hideFloatMenu(Activity activity) {
		
	}
	@Override
	public boolean isHasUserCenter() {
		return true;
	}
	@Override
	public boolean isSupportChangeAccount() {
		return false;
	}


}

/*
 * Application subclass that sets up KYGameSdk. On attach it passes the base context to the SDK. In
 * onCreate it reads the activityName meta-data entry from the package info, loads that class by
 * name and hands it to KYGameSdk.init. That init happens only in the process whose name equals the
 * package name.
 */
package com.bririrex.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.nearme.game.sdk.common.util.AppUtil;
import com.bririrex.game.utils.SGLog;
import com.xinkuai.sdk.KYGameSdk;

public class SGApplication extends Application {

	Class clz = null;
	@Override
	@SuppressLint("NewApi")
	public void onCreate() {
		SGLog.isDebug = true;
		Log.e("============SGApplication onCreate", "==================");
		super.onCreate();
		KYGameSdk.setLogEnabled(false);
		PackageManager pkgMgr=getPackageManager();
		ApplicationInfo info=getApplicationInfo();
		
		try {
			PackageInfo pkgInfo=pkgMgr.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS | PackageManager.GET_META_DATA);
			
			Bundle b=pkgInfo.applicationInfo.metaData;
			String activityName=b.getString("activityName");
			
			// Android creates the Application in every process of the app, so this check keeps
			// other processes from initialising the SDK.
			if(info.packageName.equals(AppUtil.getCurrentProcessName(this))){
				SGLog.e("====application==secrect:"+activityName);
			
				// The meta-data value must be a fully qualified class name. A null bundle or value
				// throws outside the caught exception types.
				clz = Class.forName(activityName);
				KYGameSdk.init(this, clz);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			SGLog.e("====application==try:"+e.toString());
		} catch (ClassNotFoundException e) {
			// A missing class leaves KYGameSdk uninitialised, and the error is only printed.
			e.printStackTrace();
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// The SDK gets the same base context after super has attached it.
		KYGameSdk.attachBaseContext(base);
	}
	
}

/*
 * Exit handler that leaves the exit flow to KYGameSdk. exit only calls KYGameSdk.onExit and never
 * invokes callBack, and has3rdExitView always returns true.
 */
package com.bririrex.game;

import android.app.Activity;

import com.bririrex.game.interf.SGExitCallbackInf;
import com.bririrex.game.interf.SGExiterInf;
import com.xinkuai.sdk.KYGameSdk;

public class YOYOUExiter implements SGExiterInf {

	@Override
	public void exit(Activity activity, SGExitCallbackInf callBack) {
		KYGameSdk.onExit();
	}
	
	@Override
	public boolean has3rdExitView(Activity activity) {
		return true;
	}
}

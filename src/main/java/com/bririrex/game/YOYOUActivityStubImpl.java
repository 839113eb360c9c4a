/*
 * Lazily created singleton that forwards each activity lifecycle callback first to the base class
 * and then to the matching KYGameSdk method. onCreate also initialises YOYOUWrapper, which
 * registers the SDK event receiver and reports init success, and onStart only calls the base
 * class.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.xinkuai.sdk.KYGameSdk;

public class YOYOUActivityStubImpl extends SGActivityStubBase {
	private static YOYOUActivityStubImpl uniqueInstance = null;

	public static YOYOUActivityStubImpl instance() {
		if (uniqueInstance == null) {
			uniqueInstance = new YOYOUActivityStubImpl();
		}
		return uniqueInstance;
	}

	@Override     
	public void onCreate(Activity act) {
		super.onCreate(act);
		Log.e("=============", "onCreate");
		// The SDK is started with a null second argument before YOYOUWrapper registers its
		// receiver.
		KYGameSdk.onCreate(act, null);
		YOYOUWrapper.instance().init(act);
	}

	@Override
	public void onResume(Activity act) {
		super.onResume(act);
		KYGameSdk.onResume();

	}

	@Override
	public void onPause(Activity act) {
		super.onPause(act);
		KYGameSdk.onPause();
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		super.onActivityResult(act, requestCode, resultCode, data);

		// The result is forwarded without the activity, since the SDK call takes only the codes
		// and intent.
		KYGameSdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRestart(Activity act) {
		super.onRestart(act);
		KYGameSdk.onReStart();
	}

	@Override
	public void onDestroy(Activity act) {
		super.onDestroy(act);
		KYGameSdk.onDestroy();
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		KYGameSdk.onNewIntent(intent);

	}

	
	@Override
	public void onStart(Activity act) {
		super.onStart(act);
	}
	
	@Override
	public void onStop(Activity act) {
		super.onStop(act);
		KYGameSdk.onStop();

	}
	
}

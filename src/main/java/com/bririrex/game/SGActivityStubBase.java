/*
 * Base of a channel's activity stub: the lifecycle calls that the game forwards, empty here.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Intent;

public abstract class SGActivityStubBase {

	public void onCreate(Activity act) {
	}

	public void onStart(Activity act) {
	}

	public void onResume(Activity act) {
	}

	public void onPause(Activity act) {
	}

	public void onStop(Activity act) {
	}

	public void onRestart(Activity act) {
	}

	public void onDestroy(Activity act) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
	}
}

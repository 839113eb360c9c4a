/*
 * The SDK's log: e writes through Log.e while isDebug is set.
 */
package com.bririrex.game.utils;

import android.util.Log;

public class SGLog {

	public static boolean isDebug = false;

	public static void e(String msg) {
		if (isDebug) {
			Log.e("SGLog", msg);
		}
	}
}

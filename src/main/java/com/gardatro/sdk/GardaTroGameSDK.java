/*
 * windowParams places the FloatView at the top left, not taking focus.
 */
package com.gardatro.sdk;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

public class GardaTroGameSDK {

	public static WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(
			WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
			WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
			PixelFormat.TRANSLUCENT);

	static {
		windowParams.gravity = Gravity.LEFT | Gravity.TOP;
	}
}

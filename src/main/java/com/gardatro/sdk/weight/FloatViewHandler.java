/*
 * On message 0 from HideTimerTask, shows the hidden-state picture unless the view is pressed.
 */
package com.gardatro.sdk.weight;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gardatro.sdk.utils.GardaTroResourceUtil;

final class FloatViewHandler extends Handler {

	final FloatView floatView;

	FloatViewHandler(FloatView view) {
		super(Looper.getMainLooper());
		floatView = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0 && !floatView.pressed) {
			floatView.setImageResource(GardaTroResourceUtil.getDrawable(floatView.getContext(), "ly_user_center_hide"));
		}
	}
}

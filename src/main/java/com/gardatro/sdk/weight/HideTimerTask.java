/*
 * Timer task that, three seconds after FloatView schedules it, clears the view's scheduled flag
 * and then sends empty message 0 to the view's handler.
 */
package com.gardatro.sdk.weight;

import java.util.TimerTask;

final class HideTimerTask extends TimerTask {

	final FloatView floatView;

	HideTimerTask(FloatView view) {
		floatView = view;
	}
	
	@Override
	public final void run() {
		floatView.scheduled = false;
		floatView.handler.sendEmptyMessage(0);
	}

}

/*
 * Drives a FloatView with synthetic touches while it is attached through
 * GardaTroGameSDK.windowParams, which the view updates as it moves. The test checks that a drag
 * moves those params and that release sets x to 0. A small press and release must count as a
 * click, and the picture changes to the hidden one after the wait only when no finger is down.
 */
package com.gardatro.sdk.weight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bririrex.game.R;
import com.gardatro.sdk.GardaTroGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {

	private int clicks;

	private static void touch(FloatView view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are equal, and meta state is 0.
		view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static int picture(FloatView view) {
		// Returns the resource id the current drawable was made from, so it can be compared with
		// R.drawable ids.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static void waitForHideTimer() throws InterruptedException {
		// Waits 3.3 s of real time, then runs the main looper so the due hide task can run.
		Thread.sleep(3300);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void dragSnapsBackTapClicksAndReleaseHidesUnlessPressed() throws Exception {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		FloatView view = new FloatView(game);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks++;
			}
		});
		game.getWindowManager().addView(view, GardaTroGameSDK.windowParams);

		touch(view, MotionEvent.ACTION_DOWN, 10, 10);
		touch(view, MotionEvent.ACTION_MOVE, 300, 400);
		// The params follow the finger minus the point where it went down: 300 - 10 = 290 and 400
		// - 10 = 390.
		assertEquals(290, GardaTroGameSDK.windowParams.x);
		assertEquals(390, GardaTroGameSDK.windowParams.y);
		waitForHideTimer();
		// The finger is still down, so after the wait the normal picture stays.
		assertEquals(R.drawable.ly_user_center_nomal, picture(view));

		touch(view, MotionEvent.ACTION_UP, 300, 400);
		assertEquals(0, GardaTroGameSDK.windowParams.x);
		// A release after a long drag counts as no click.
		assertEquals(0, clicks);
		waitForHideTimer();
		assertEquals(R.drawable.ly_user_center_hide, picture(view));

		touch(view, MotionEvent.ACTION_DOWN, 10, 10);
		// A 3-pixel move still counts as a tap. The click fires, and the picture is normal right
		// after the release.
		touch(view, MotionEvent.ACTION_UP, 13, 13);
		assertEquals(1, clicks);
		assertEquals(R.drawable.ly_user_center_nomal, picture(view));
	}
}

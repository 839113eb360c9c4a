/*
 * A draggable image view that lives in a window handled by WindowManager. Dragging moves it by
 * rewriting the layout params, and releasing it pins it to x 0 at the release height. A short
 * press with little movement goes to the stored click listener. A three-second Timer task, started
 * on construction and after each release, clears the scheduled flag and posts message 0 to the
 * handler, and the flag keeps at most one such task pending.
 */
package com.gardatro.sdk.weight;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gardatro.sdk.GardaTroGameSDK;
import com.gardatro.sdk.utils.GardaTroResourceUtil;

import java.util.Timer;

public class FloatView extends ImageView {
	private View.OnClickListener clickListener;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private float x;
	private float y;
	private float downX;
	private float downY;
	private float startRawX ;
	private float startRawY;
	/**
	 * Set while a hide timer is pending. HideTimerTask.run writes it in the same package, so that
	 * the next scheduleHide can start a new timer.
	 */
	boolean scheduled;
	boolean pressed;

	Handler handler = new FloatViewHandler(this);
	private final Timer timer = new Timer();

	public FloatView(Context context) {
		super(context);
		windowManager = (WindowManager) getContext().getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// The params object is the same reference held by GardaTroGameSDK.windowParams, so every
		// move below also changes that shared object.
		layoutParams = GardaTroGameSDK.windowParams;
		scheduleHide();
	}
	
	private void scheduleHide() {
		if(!scheduled) {
			scheduled = true;
			timer.schedule(new HideTimerTask(this), 3000);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Rect frame = new Rect();
		this.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		x = event.getRawX();
		// Raw coordinates are screen-relative, and subtracting the visible frame's top lines y up
		// with layoutParams.y. For example, rawY 500 with a frame top of 60 gives 440.
		y = event.getRawY() - statusBarHeight;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			this.setImageResource(GardaTroResourceUtil.getDrawable(getContext(), "ly_user_center_nomal"));
			// The finger's offset inside the view is kept so that the view keeps the same grip
			// point under the finger during moves.
			downX = event.getX();
			downY = event.getY();
			startRawX = x;
			startRawY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// For example, a finger at x 300 that grabbed the view 20 pixels from its left edge
			// gives layoutParams.x 280.
			layoutParams.x = (int) (x - downX);
			layoutParams.y = (int) (y - downY);
			windowManager.updateViewLayout(this, layoutParams);
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			boolean needClick=false;
			// Travel under 5 pixels on both axes counts as a tap. Moving 5 or more on either axis
			// is a drag and fires no listener.
			if(Math.abs(x-startRawX)<5 && Math.abs(y-startRawY)<5) {
				needClick=true;
			}
			// snap back to the left edge
			layoutParams.x = 0;
			layoutParams.y = (int) (y - downY);
			windowManager.updateViewLayout(this, layoutParams);
			scheduleHide();
			if(needClick && clickListener!=null) {
				// The listener runs only after the view has been repositioned and the hide timer
				// rescheduled.
				clickListener.onClick(this);
			}
			break;
		}
		return true;
	}

	@Override
	public void setOnClickListener(View.OnClickListener listen) {
		clickListener = listen;
	}

}

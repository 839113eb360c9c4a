/*
 * The game's part: forwards its lifecycle to SGGameProxy, prints what it hears, logs in after
 * init, looks up its server after login and shows a FloatView.
 */
package com.bririrex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririrex.game.SGGameProxy;
import com.bririrex.game.interf.SGCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGResult;
import com.gardatro.sdk.GardaTroGameSDK;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.FloatView;

/**
 * Plays the game's side of the proxy. Each lifecycle method calls super first and then forwards to
 * the proxy singleton. The listener callbacks chain three steps: a good init starts login, and
 * login starts the server lookup.
 */
public class GameActivity extends Activity implements SGUserListenerInf, SGCallBackInf {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before anything can report init, because SGGameProxy.initCallBack calls the
		// stored listener without a null check.
		SGGameProxy.instance().setUserListener(this, this);
		SGGameProxy.instance().onCreate(this);

		FloatView floatView = new FloatView(this);
		// The drawable is found by name with getIdentifier in this package, so a missing name
		// gives resource id 0.
		floatView.setImageResource(GardaTroResourceUtil.getDrawable(this, "ly_user_center_nomal"));
		floatView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("game: float view clicked");
			}
		});
		// The view goes straight to the window manager rather than the layout, using the shared
		// static params: top left, not focusable, over this activity.
		getWindowManager().addView(floatView, GardaTroGameSDK.windowParams);
	}

	@Override
	public void onInit(SGResult result) {
		System.out.println("game: onInit " + result.getCode() + " " + result.getMsg());
		// SGResult.isOK means code >= 0, so a negative init code is only printed and login never
		// starts.
		if (result.isOK()) {
			SGGameProxy.instance().login(this, null);
		}
	}

	@Override
	public void onLogin(SGResult result) {
		System.out.println("game: onLogin " + result.getCode() + " " + result.getMsg());
		// The lookup is asked for whatever login's code was. Its answer arrives in onComplete,
		// because this activity is the SGCallBackInf passed in.
		SGGameProxy.instance().getServer(this);
	}

	@Override
	public void onComplete(SGResult result) {
		// This is the last step of the chain, and the result is only printed.
		System.out.println("game: server " + result.getCode() + " " + result.getMsg());
	}

	@Override
	public void onLogout(SGResult result) {
		System.out.println("game: onLogout " + result.getCode() + " " + result.getMsg());
	}

	@Override
	protected void onStart() {
		super.onStart();
		SGGameProxy.instance().onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SGGameProxy.instance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SGGameProxy.instance().onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SGGameProxy.instance().onStop(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SGGameProxy.instance().onRestart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SGGameProxy.instance().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SGGameProxy.instance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SGGameProxy.instance().onActivityResult(this, requestCode, resultCode, data);
	}
}

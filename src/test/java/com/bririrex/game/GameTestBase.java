/*
 * Each Robolectric test starts with a new local backend loaded from the stubs folder and a started
 * Activity. The game proxy is pointed at that backend, and this object is registered as the
 * listener for every game callback. Each callback is appended to events and results in the order
 * it arrives, so a test reads results.get(n) as the n-th callback since setup. Tests call settle
 * after each proxy call so that background work and its posts to the main looper finish before
 * they assert.
 */
package com.bririrex.game;

import android.app.Activity;

import com.bririrex.backend.BackendServer;
import com.bririrex.game.interf.SGCallBackInf;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.interf.SGRoleCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.xinkuai.sdk.KYGameSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A logged-out game that records each callback, and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase implements SGUserListenerInf, SGPayCallBackInf, SGRoleCallBackInf, SGCallBackInf {

	/**
	 * Parallel to results: index i in both lists belongs to the same callback.
	 */
	final List<String> events = new ArrayList<String>();
	final List<SGResult> results = new ArrayList<SGResult>();
	final SGGameProxy proxy = SGGameProxy.instance();
	BackendServer backend;
	Activity act;

	@Before
	public void startGame() throws Exception {
		// Port 0 lets the system choose a free port, so the address is only known from url() after
		// the server starts. Each test gets its own server, and stopBackend shuts it down.
		backend = new BackendServer(0, new File("stubs"));
		act = Robolectric.buildActivity(Activity.class).setup().get();
		proxy.setUserListener(act, this);
		proxy.onCreate(act);
		// Assigned after onCreate, so any value that call sets is replaced by this test's backend
		// address.
		SGVar.serverUrl = backend.url();
		if (KYGameSdk.isLogged()) {
			proxy.logout(act, null);
		}
		// Cleared last, so callbacks recorded during setup or the logout are dropped and each
		// test's indexes start at 0.
		events.clear();
		results.clear();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/**
	 * Runs 30 rounds of a 50 ms real sleep followed by running the main looper's due tasks, about
	 * 1.5 s in all. This gives other threads time to finish and post back. It does not move the
	 * looper clock forward, so delayed posts still need an explicit idle with a duration.
	 */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	/**
	 * Joins every message logged under the KYGameSdk tag, one per line, and gives an empty string
	 * when there are none.
	 */
	static String sdkLog() {
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KYGameSdk")) {
			log += item.msg + "\n";
		}
		return log;
	}

	private void record(String event, SGResult result) {
		events.add(event);
		results.add(result);
	}

	public void onInit(SGResult result) {
		record("onInit", result);
	}

	public void onLogin(SGResult result) {
		record("onLogin", result);
	}

	public void onLogout(SGResult result) {
		record("onLogout", result);
	}

	public void onPay(SGResult result) {
		record("onPay", result);
	}

	public void onCreate(SGResult result) {
		record("onCreate", result);
	}

	public void onUpgrade(SGResult result) {
		record("onUpgrade", result);
	}

	public void onComplete(SGResult result) {
		record("onComplete", result);
	}
}

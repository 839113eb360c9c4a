/*
 * The README's start: the backend replacement on serverUrl's port, then SGApplication and the
 * game's activity under Robolectric. The plain test run leaves it out.
 */
package com.bririrex.example;

import android.content.pm.PackageManager;
import android.net.Uri;

import com.bririrex.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void start() throws Exception {
		String serverUrl = RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo("com.bririrex.game",
				PackageManager.GET_META_DATA).metaData.getString("serverUrl");
		BackendServer backend = new BackendServer(Uri.parse(serverUrl).getPort(), new File("stubs"));
		Robolectric.buildActivity(GameActivity.class).setup();
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		backend.stop();
	}
}

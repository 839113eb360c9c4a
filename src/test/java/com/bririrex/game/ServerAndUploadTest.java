/*
 * Checks the proxy's server lookup, including its retries, and its upload check against the local
 * backend, reading each outcome from the recorded results once settle has run.
 */
package com.bririrex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Build;

import com.bririrex.game.model.SGVar;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class ServerAndUploadTest extends GameTestBase {

	@Test
	public void aKnownProductGetsItsServerAndPlatform() throws Exception {
		// Cleared first, so the last assertion shows that getServer itself set the platform from
		// the reply.
		SGVar.platform = null;
		proxy.getServer(this);
		settle();
		assertEquals(1000, results.get(0).getCode());
		assertEquals("{\"server\":\"s1\"}", results.get(0).getMsg());
		assertEquals("android", SGVar.platform);
	}

	@Test
	public void anEmptyServerGivesTheFailResult() throws Exception {
		SGVar.productId = "fhjq";
		proxy.getServer(this);
		settle();
		assertEquals("no server found", results.get(0).getMsg());
	}

	@Test
	public void aFailedLookupIsRetriedTwiceThreeSecondsApartThenReported() throws Exception {
		// Example for lookup 1: results.size() must stay 1 through both retry waits, and only the
		// third attempt adds entry 1 with code -2. This shows a second call starts its retry count
		// afresh.
		SGVar.productId = "nobody";
		for (int lookup = 0; lookup < 2; lookup++) {
			proxy.getServer(this);
			for (int retry = 0; retry < 2; retry++) {
				settle();
				assertEquals(lookup, results.size());
				// Advancing the looper clock by 3 s is what fires the delayed retry, because
				// settle alone never runs it.
				ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			}
			settle();
			assertEquals(-2, results.get(lookup).getCode());
		}
	}

	@Test
	public void anAllowedUploadSendsTheAppDetailsAndARefusedOneNothing() throws Exception {
		proxy.checkUpload(act);
		settle();
		// Expected after the 36-character hex-and-hyphen token that /uploadCheck hands out. The
		// model is encoded with Uri.encode, as the request carries it.
		String details = "&packageName=com.bririrex.game&versionName=1.0&model=" + Uri.encode(Build.MODEL);
		assertTrue(backend.uploads.get(0).matches("t=[0-9a-f-]{36}" + Pattern.quote(details)));

		backend.data.setProperty("allowUpload", "false");
		proxy.checkUpload(act);
		settle();
		// Still one upload, so the refused check sent nothing.
		assertEquals(1, backend.uploads.size());
	}
}

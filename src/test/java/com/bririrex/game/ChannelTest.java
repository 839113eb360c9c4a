/*
 * Robolectric tests of the channel behind the proxy. Each test drives proxy calls on the activity
 * from GameTestBase, with the test itself as pay and role callback. It then checks the recorded
 * events, the results in matching order, and the channel's log text. Shared SGVar and channel
 * state carry over between calls within a test.
 */
package com.bririrex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.bririrex.game.model.SGMoney;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;
import com.bririrex.game.model.SGVar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ChannelTest extends GameTestBase {

	/**
	 * Fills all five ROLE_KEYS, so submitExtendData puts a complete role into roleMap.
	 */
	private Bundle role(String level) {
		Bundle bundle = new Bundle();
		bundle.putString("roleId", "r1");
		bundle.putString("roleName", "hero");
		bundle.putString("roleLevel", level);
		bundle.putString("zoneId", "z1");
		bundle.putString("zoneName", "zone");
		return bundle;
	}

	private SGPayParam payment(SGMoney money) {
		// The order id "o42" shows up again as extension in the pay log.
		return new SGPayParam("i1", "gems", "60 gems", money, "o42", "http://notify", this);
	}

	@Test
	public void appStartAndLifecycleInitTheSdkWithTheSettings() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof SGApplication);
		// Init is logged at app start, before any proxy call in the test.
		assertTrue(sdkLog().startsWith("init com.bririrex.example.GameActivity\n"));
		proxy.onCreate(act);
		assertEquals("demo", SGVar.productId);
		assertEquals("http://127.0.0.1:8911/", SGVar.serverUrl);
		assertEquals("onInit", events.get(0));
		assertTrue(results.get(0).isOK());
		// Product "demo" starts no splash screen.
		assertNull(shadowOf(act).getNextStartedActivity());
		proxy.onResume(act);
		proxy.onStop(act);
		assertTrue(sdkLog().endsWith("onResume\nonStop\n"));
	}

	@Test
	public void productFhjqShowsTheSplashForTwoSeconds() {
		// Changes productId in the shadow package's meta-data, which the following onCreate reads
		// again, so the channel starts SplashActivity.
		shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName()).applicationInfo.metaData
				.putString("productId", "fhjq");
		proxy.onCreate(act);
		Intent splash = shadowOf(act).getNextStartedActivity();
		SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
		// 1900 ms is just short of the 2000 ms delay, and 100 more reaches it.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertFalse(screen.isFinishing());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void loginReportsTheLoginStringOnceUntilLogout() throws Exception {
		proxy.login(act, null);
		// A second login while logged in adds no event.
		proxy.login(act, null);
		assertEquals("[onLogin]", events.toString());
		// The login result has code 1000 and carries the login JSON as its message.
		assertEquals(1000, results.get(0).getCode());
		JSONObject login = new JSONObject(results.get(0).getMsg());
		assertEquals("6.0.4", login.getString("sdkVersion"));
		assertEquals("demo", login.getString("productId"));
		assertEquals("player" + login.getString("uuid"), login.getString("userName"));
		assertTrue(login.getString("token").startsWith(login.getString("uuid") + "gardaTroSPR"));

		proxy.logout(act, null);
		proxy.login(act, null);
		assertEquals("[onLogin, onLogout, onLogin]", events.toString());
		// results.get(1) is the logout's result.
		assertEquals(0, results.get(1).getCode());
	}

	@Test
	public void roleDataIsReportedAndANonNumericLevelIsNot() {
		proxy.roleCreate(act, new SGRoleParam("1", this));
		proxy.submitExtendData(act, role("12"));
		proxy.roleUpgrade(act, new SGRoleParam("13", this));
		assertEquals("[onCreate, onUpgrade]", events.toString());
		// roleLevel 12 comes from the submitted bundle, not from the SGRoleParam levels 1 and 13,
		// in both the create and the upgrade report.
		String roleInfo = ", gamerUid=" + YOYOUWrapper.uid + ", roleId=r1, roleName=hero, roleLevel=12, serverId=z1, serverName=zone}";
		assertTrue(sdkLog().endsWith("{behavior=1" + roleInfo + "\nreportRoleInfo {behavior=2" + roleInfo + "\n"));
		assertEquals("13", YOYOUUserManagerImpl.roleLevel);
		try {
			proxy.submitExtendData(act, role("high"));
			fail();
		} catch (NumberFormatException expected) {
			// The exception reaches the caller and no new report is logged.
			assertTrue(sdkLog().endsWith("{behavior=2" + roleInfo + "\n"));
		}
	}

	@Test
	public void payGoesToTheSdkOnlyWhenLoggedInAndWithAnAmount() {
		proxy.pay(act, payment(new SGMoney(6)));
		// Before login, pay gives no callback at all.
		assertTrue(events.isEmpty());

		proxy.login(act, null);
		proxy.submitExtendData(act, role("12"));
		proxy.pay(act, payment(new SGMoney(6)));
		// 6 yuan is sent as price 600 fen, and the role fields are those from submitExtendData.
		assertTrue(sdkLog().contains("pay {price=600, productId=i1, productName=gems, productDesc=60 gems, orderId=o42, roleId=r1,"
				+ " roleName=hero, roleLevel=12, serverId=z1, serverName=zone, buyNum=1, coinNum=0, payNotifyUrl=http://notify, extension=o42}"));
		// The very same shared instance, not just an equal result.
		assertSame(SGResult.unknown, results.get(1));

		proxy.pay(act, payment(null));
		// A null amount takes the unfixed path, which answers -990000.
		assertEquals(-990000, results.get(2).getCode());
	}

	@Test
	public void exitFinishesTheGame() {
		// A null callback is accepted, and the activity ends up finishing.
		proxy.exit(act, null);
		assertTrue(act.isFinishing());
	}
}

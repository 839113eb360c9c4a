/*
 * A channel's user part: account calls, role reports and what the channel offers.
 */
package com.bririrex.game.interf;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.model.SGRoleParam;

/**
 * Contract for a channel's user side. The proxy sends it login, logout, role events and
 * submitExtendData, and passes the game's listener in through setUserListener.
 */
public interface SGUserManagerInf {

	void login(Activity act, Bundle extras);

	void logout(Activity act, Bundle extras);

	void userCenter(Activity act);

	void changeAccount(Activity act, Bundle extras);

	void roleUpgrade(Activity act, SGRoleParam roleParam);

	void roleCreate(Activity act, SGRoleParam param);

	/**
	 * The proxy passes the game's listener here, and the tests receive login and logout results
	 * through it.
	 */
	void setUserListener(Activity act, SGUserListenerInf userListener);

	void submitExtendData(Activity act, Bundle bundle);

	void reportOptData(Activity act, SGRoleParam roleParam);

	void showFloatMenu(Activity activity);

	void hideFloatMenu(Activity activity);

	boolean isHasUserCenter();

	boolean isSupportChangeAccount();
}

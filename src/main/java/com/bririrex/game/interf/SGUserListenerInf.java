/*
 * The game's listener for init, login and logout results.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

public interface SGUserListenerInf {

	void onInit(SGResult result);

	void onLogin(SGResult result);

	void onLogout(SGResult result);
}

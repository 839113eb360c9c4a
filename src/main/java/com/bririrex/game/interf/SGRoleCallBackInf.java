/*
 * The game's callback for role creation and upgrade.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

public interface SGRoleCallBackInf {

	void onCreate(SGResult result);

	void onUpgrade(SGResult result);
}

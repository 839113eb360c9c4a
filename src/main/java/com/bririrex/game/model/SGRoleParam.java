/*
 * A role event from the game: the role's level and the callback that hears the result.
 */
package com.bririrex.game.model;

import com.bririrex.game.interf.SGRoleCallBackInf;

public class SGRoleParam {

	private final String level;
	private final SGRoleCallBackInf callBack;

	public SGRoleParam(String level, SGRoleCallBackInf callBack) {
		this.level = level;
		this.callBack = callBack;
	}

	public String getLevel() {
		return level;
	}

	public SGRoleCallBackInf getCallBack() {
		return callBack;
	}
}

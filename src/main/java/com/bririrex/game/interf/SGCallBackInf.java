/*
 * A general callback with one result, such as the server lookup's.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

public interface SGCallBackInf {

	void onComplete(SGResult result);
}

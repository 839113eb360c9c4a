/*
 * A channel's exit, and whether the channel shows its own exit view.
 */
package com.bririrex.game.interf;

import android.app.Activity;

public interface SGExiterInf {

	void exit(Activity activity, SGExitCallbackInf callBack);

	boolean has3rdExitView(Activity activity);
}

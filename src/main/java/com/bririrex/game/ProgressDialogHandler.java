/*
 * Handler bound to one context and progress dialog. It passes each message it receives, with both,
 * to the static SGGameProxyCommon.handleMessage, so that work runs on the looper of the thread
 * that created this handler.
 */
package com.bririrex.game;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class ProgressDialogHandler extends Handler {
	
	final SGGameProxyCommon proxy;
	
	private final Context context;
	private final ProgressDialog dialog;

	ProgressDialogHandler(SGGameProxyCommon common, Context context, ProgressDialog dialog) {
		proxy = common;
		this.context = context;
		this.dialog = dialog;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		SGGameProxyCommon.handleMessage(context, dialog, msg);
    }

}

/*
 * Base of a channel's charger: pay sends a payment with an amount to payFixed, else payUnFixed.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.model.SGPayParam;

public abstract class SGChargerCommon {

	public abstract String getChannelPayParams(SGPayParam payParam);

	public abstract void payUnFixed(Context context, SGPayParam param);

	public abstract void payFixed(Context context, SGPayParam param);

	public void pay(Context context, SGPayParam param) {
		if (param.getMoney() != null) {
			payFixed(context, param);
		} else {
			payUnFixed(context, param);
		}
	}
}

/*
 * Singleton charger for this channel. Fixed-amount payments go to YOYOUWrapper.payFixed. Unfixed
 * payments fail at once through the pay callback, and getChannelPayParams supplies no channel
 * parameters, returning null.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;

public class YOYOUCharger extends SGChargerCommon{
    private static YOYOUCharger uniqueInstance = null;

    public static YOYOUCharger instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new YOYOUCharger();
        }
        return uniqueInstance;
    }
	@Override
	public String getChannelPayParams(SGPayParam payParam) {
		return null;
	}

	@Override
	public void payUnFixed(Context context, SGPayParam param) {
		// The result carries code -990000 with a message meaning "method not defined", and no
		// payment request is sent.
		param.getPayCallback().onPay(new SGResult(-990000, "方法未定义", "方法未定义"));
	}

	@Override
	public void payFixed(Context context, SGPayParam param) {
		YOYOUWrapper.instance().payFixed(context, param);
	}

}

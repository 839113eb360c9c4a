/*
 * A payment from the game; a null amount leaves it to the channel.
 */
package com.bririrex.game.model;

import com.bririrex.game.interf.SGPayCallBackInf;

/**
 * Immutable payment request from the game; every field is set once in the constructor.
 */
public class SGPayParam {

	private final String itemId;
	private final String itemName;
	private final String desc;
	/**
	 * A null amount sends SGChargerCommon.pay to payUnFixed, and any SGMoney sends it to payFixed.
	 * The tests show 6 yuan reported as price 600.
	 */
	private final SGMoney money;
	private final String orderId;
	private final String callbackUrl;
	/**
	 * The tests pass themselves here and receive the payment's results through it.
	 */
	private final SGPayCallBackInf payCallback;

	public SGPayParam(String itemId, String itemName, String desc, SGMoney money, String orderId, String callbackUrl, SGPayCallBackInf payCallback) {
		this.itemId = itemId;
		this.itemName = itemName;
		this.desc = desc;
		this.money = money;
		this.orderId = orderId;
		this.callbackUrl = callbackUrl;
		this.payCallback = payCallback;
	}

	public String getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public String getDesc() {
		return desc;
	}

	public SGMoney getMoney() {
		return money;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public SGPayCallBackInf getPayCallback() {
		return payCallback;
	}
}

/*
 * Stand-in for the channel SDK's payment request (price in fen), kept for KYGameSdk's log.
 */
package com.xinkuai.sdk.bean;

import java.util.LinkedHashMap;

public class PayRequest {

	private final LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();

	public void setPrice(int price) {
		values.put("price", price);
	}

	public void setProductId(String productId) {
		values.put("productId", productId);
	}

	public void setProductName(String productName) {
		values.put("productName", productName);
	}

	public void setProductDesc(String productDesc) {
		values.put("productDesc", productDesc);
	}

	public void setOrderId(String orderId) {
		values.put("orderId", orderId);
	}

	public void setRoleId(String roleId) {
		values.put("roleId", roleId);
	}

	public void setRoleName(String roleName) {
		values.put("roleName", roleName);
	}

	public void setRoleLevel(int roleLevel) {
		values.put("roleLevel", roleLevel);
	}

	public void setServerId(String serverId) {
		values.put("serverId", serverId);
	}

	public void setServerName(String serverName) {
		values.put("serverName", serverName);
	}

	public void setBuyNum(int buyNum) {
		values.put("buyNum", buyNum);
	}

	public void setCoinNum(int coinNum) {
		values.put("coinNum", coinNum);
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		values.put("payNotifyUrl", payNotifyUrl);
	}

	public void setExtension(String extension) {
		values.put("extension", extension);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}

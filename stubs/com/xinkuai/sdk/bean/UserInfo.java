/*
 * Stand-in for the channel SDK's signed-in account.
 */
package com.xinkuai.sdk.bean;

public class UserInfo {

	private final String userId;
	private final String username;
	private final String accessToken;

	public UserInfo(String userId, String username, String accessToken) {
		this.userId = userId;
		this.username = username;
		this.accessToken = accessToken;
	}

	public String getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public String getAccessToken() {
		return accessToken;
	}
}

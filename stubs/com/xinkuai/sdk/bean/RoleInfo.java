/*
 * Stand-in for the channel SDK's role report, kept for KYGameSdk's log.
 */
package com.xinkuai.sdk.bean;

import java.util.LinkedHashMap;

public class RoleInfo {

	private final LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();

	public void setBehavior(int behavior) {
		values.put("behavior", behavior);
	}

	public void setGamerUid(String gamerUid) {
		values.put("gamerUid", gamerUid);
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

	@Override
	public String toString() {
		return values.toString();
	}
}

/*
 * An update check's answer: the update's url, or else the at string of an ad or notice.
 */
package com.bririrex.game.model;

public class UpdateInfo {

	private final boolean update;
	private final String url;
	private final String at;

	public UpdateInfo(boolean update, String url, String at) {
		this.update = update;
		this.url = url;
		this.at = at;
	}

	public boolean isUpdate() {
		return update;
	}

	public String getUrl() {
		return url;
	}

	public String getAt() {
		return at;
	}
}

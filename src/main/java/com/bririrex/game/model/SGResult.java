/*
 * Result handed to the game's callbacks. Codes 0 and up are successes, failures are negative.
 */
package com.bririrex.game.model;

public class SGResult {

	public static final SGResult succ = new SGResult(0, "success", "");
	public static final SGResult unknown = new SGResult(-1, "unknown error", "");

	private final int code;
	private final String msg;
	private final String detail;

	public SGResult(int code, String msg, String detail) {
		this.code = code;
		this.msg = msg;
		this.detail = detail;
	}

	public static SGResult withCodeMsg(int code, String msg) {
		return new SGResult(code, msg, "");
	}

	public boolean isOK() {
		return code >= 0;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}

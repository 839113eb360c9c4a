/*
 * The body of a backend reply, empty when the request failed.
 */
package com.bririrex.sdk.net;

public class SGResponseJson {

	private final String body;

	public SGResponseJson(String body) {
		this.body = body;
	}

	public String bodyString() {
		return body;
	}
}

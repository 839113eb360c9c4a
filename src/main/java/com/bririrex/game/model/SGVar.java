/*
 * Shared values: productId and serverUrl from the meta-data, platform from the server lookup.
 */
package com.bririrex.game.model;

public class SGVar {

	public static String productId;
	public static String serverUrl;
	public static String platform = "";
}

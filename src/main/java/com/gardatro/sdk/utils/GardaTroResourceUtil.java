/*
 * Looks up the SDK's resources by name, so that they can live in the game's package.
 */
package com.gardatro.sdk.utils;

import android.content.Context;

public class GardaTroResourceUtil {

	public static int getDrawable(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}

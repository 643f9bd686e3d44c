/*
 * Debug log helper: adds the prefix dkp_ to each tag and logs at error level, but only while
 * isdebug is true.
 */
package com.telmerio.QuickSDK;

import android.util.Log;

/**
 * Function：自定义Log，增加自定义Log的开关，以及显示自定义的TAG，主要是为了在打LOG时与 其他Log区分
 */

public class Clog {

	private static boolean isdebug = false;

	public static void d(String TAG, String message) {
		if (isdebug) {
			Log.e("dkp_" + TAG, message);
		}
	}

}

/* Stand-in for the JPush SDK: a plain stand-in, the push service is not rebuilt here. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

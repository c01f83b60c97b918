/* Stand-in for the JMessage SDK: a plain stand-in, the messaging service is not rebuilt here. */
package cn.jpush.im.android.api;

import android.content.Context;

public class JMessageClient {
	public static void init(Context context) {
	}

	public static void setDebugMode(boolean debugMode) {
	}
}

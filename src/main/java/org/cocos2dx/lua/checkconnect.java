/*
 * Reports whether the active network is connected and of a given type: Wi-Fi for isWifi, mobile
 * for is3G.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

//当前网络类型
public class checkconnect {

	public static boolean isWifi(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_WIFI);
	}

	public static boolean is3G(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_MOBILE);
	}

	private static boolean isConnected(Context context, int type) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// If there is no active network, or it is not yet connected, both checks give false.
		return info != null && info.isConnected() && info.getType() == type;
	}
}

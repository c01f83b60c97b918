/*
 * Stand-in for the iapppay billing SDK (names as the app's build gives them).
 * Billing is not rebuilt here: every payment answers unpaid.
 */
package com.iapppay.sdk.main;

import android.app.Activity;

public class c_2 {
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_UNPAID = 2;

	public interface PayResultCallback {
		void onPayResult(int resultCode, String resultInfo);
	}

	private static String appId;

	public static void a(Activity activity, int screenType, String appId) {
		c_2.appId = appId;
	}

	public static void startPay(Activity activity, final String transData, final PayResultCallback callback) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				callback.onPayResult(PAY_UNPAID, appId == null ? "not initialised" : "unpaid");
			}
		});
	}
}

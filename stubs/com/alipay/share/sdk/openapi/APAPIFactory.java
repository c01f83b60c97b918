/*
 * Stand-in for the Alipay share SDK's factory. Alipay's service is not rebuilt
 * here: the API is supported when the PackageManager has Alipay installed, and
 * a request is refused without it, else logged under "APAPI" and accepted.
 */
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class APAPIFactory {
	static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

	public static IAPApi createZFBApi(final Context context, String appId, boolean checkSignature) {
		return new IAPApi() {
			public boolean isZFBSupportAPI() {
				try {
					context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean sendReq(SendMessageToZFB.Req req) {
				if (!isZFBSupportAPI())
					return false;
				Log.i("APAPI", "sendReq " + req);
				return true;
			}
		};
	}
}

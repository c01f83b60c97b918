/*
 * Stand-in for both WeChat SDKs' API (old and new): WeChat's service is not
 * rebuilt here. It asks the PackageManager whether WeChat is installed; a
 * request is refused when it is not, else it is logged under "WXAPI" and
 * accepted. Nothing comes back from WeChat, so no payment ever succeeds.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class WXApiImpl implements IWXAPI, com.tencent.mm.opensdk.openapi.IWXAPI {
	static final String WECHAT_PACKAGE = "com.tencent.mm";
	private final Context context;

	public WXApiImpl(Context context) {
		this.context = context;
	}

	public boolean registerApp(String appId) {
		return isWXAppInstalled();
	}

	public void unregisterApp() {
	}

	public boolean isWXAppInstalled() {
		try {
			context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public boolean isWXAppSupportAPI() {
		return isWXAppInstalled();
	}

	public boolean sendReq(BaseReq req) {
		return send(req);
	}

	public boolean sendReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
		return send(req);
	}

	private boolean send(Object req) {
		if (!isWXAppInstalled())
			return false;
		Log.i("WXAPI", "sendReq " + req);
		return true;
	}
}

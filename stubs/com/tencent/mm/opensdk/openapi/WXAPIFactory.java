/* Stand-in for the new WeChat SDK's factory of its API. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.openapi.WXApiImpl;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXApiImpl(context);
	}
}

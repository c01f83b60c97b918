/* Stand-in for the Alipay share SDK's API (sharing service, not rebuilt here). */
package com.alipay.share.sdk.openapi;

public interface IAPApi {
	boolean isZFBSupportAPI();

	boolean sendReq(SendMessageToZFB.Req req);
}

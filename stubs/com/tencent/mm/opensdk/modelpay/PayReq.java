/* Stand-in for the new WeChat SDK's payment request. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Unlike the SDK's PayReq, has no checkArgs(), so fields go unchecked.
 */
public class PayReq extends BaseReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;

	@Override
	public String toString() {
		return "pay appId=" + appId + " partnerId=" + partnerId + " prepayId=" + prepayId + " nonceStr=" + nonceStr
				+ " timeStamp=" + timeStamp + " package=" + packageValue + " sign=" + sign;
	}
}

/* Stand-in for the Alipay share SDK's shared web page. */
package com.alipay.share.sdk.openapi;

public class APWebPageObject implements APMediaMessage.IMediaObject {
	public String webpageUrl;

	@Override
	public String toString() {
		return "url=" + webpageUrl;
	}
}

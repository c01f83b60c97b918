/* Stand-in for the Alipay share SDK's shared image, given by its file path. */
package com.alipay.share.sdk.openapi;

public class APImageObject implements APMediaMessage.IMediaObject {
	private String imagePath;

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	@Override
	public String toString() {
		return "image=" + imagePath;
	}
}

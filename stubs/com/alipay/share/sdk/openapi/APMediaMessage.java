/* Stand-in for the Alipay share SDK's shared message; setThumbImage keeps the thumb's PNG bytes. */
package com.alipay.share.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class APMediaMessage {
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public void setThumbImage(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		thumbData = out.toByteArray();
	}

	@Override
	public String toString() {
		return "title=" + title + " description=" + description + " " + mediaObject
				+ " thumb=" + (thumbData == null ? 0 : thumbData.length) + " bytes";
	}
}

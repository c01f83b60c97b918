/* Stand-in for the old WeChat SDK's shared message. */
package com.tencent.mm.sdk.openapi;

/**
 * Lacks the SDK's setThumbImage(Bitmap); fill thumbData directly.
 */
public class WXMediaMessage {
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	@Override
	public String toString() {
		return "title=" + title + " description=" + description + " " + mediaObject
				+ " thumb=" + (thumbData == null ? 0 : thumbData.length) + " bytes";
	}
}

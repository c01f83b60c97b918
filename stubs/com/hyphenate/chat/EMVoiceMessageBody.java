/* Stand-in for the Hyphenate chat SDK's voice body: the local voice file and its length in seconds. */
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {
	private final File localFile;
	private final int length;

	public EMVoiceMessageBody(File localFile, int length) {
		this.localFile = localFile;
		this.length = length;
	}

	public String getFileName() {
		return localFile.getName();
	}

	public String getLocalUrl() {
		return localFile.getPath();
	}

	public int getLength() {
		return length;
	}
}

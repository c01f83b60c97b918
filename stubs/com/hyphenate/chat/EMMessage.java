/* Stand-in for the Hyphenate chat SDK's message: its type, sender and body. */
package com.hyphenate.chat;

public class EMMessage {
	public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

	private final Type type;
	private final String from;
	private final EMMessageBody body;

	public EMMessage(Type type, String from, EMMessageBody body) {
		this.type = type;
		this.from = from;
		this.body = body;
	}

	public Type getType() {
		return type;
	}

	public String getFrom() {
		return from;
	}

	public EMMessageBody getBody() {
		return body;
	}
}

/*
 * Stand-in for the Hyphenate chat SDK's client: the chat server is not rebuilt
 * here; it gives the one chat manager.
 */
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
	private static final EMClient instance = new EMClient();
	private final EMChatManager chatManager = new EMChatManager();

	public static EMClient getInstance() {
		return instance;
	}

	public void init(Context context, EMOptions options) {
	}

	public void setDebugMode(boolean debugMode) {
	}

	public EMChatManager chatManager() {
		return chatManager;
	}
}

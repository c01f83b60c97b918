/*
 * Stand-in for the Hyphenate chat SDK's client: the chat server is not rebuilt
 * here; it keeps its options and gives the one chat manager.
 */
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
	private static final EMClient instance = new EMClient();
	private final EMChatManager chatManager = new EMChatManager();
	private Context context;
	private EMOptions options;
	private boolean debugMode;

	public static EMClient getInstance() {
		return instance;
	}

	public void init(Context context, EMOptions options) {
		this.context = context;
		this.options = options;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public EMChatManager chatManager() {
		return chatManager;
	}
}

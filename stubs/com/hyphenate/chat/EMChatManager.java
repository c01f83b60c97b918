/*
 * Stand-in for the Hyphenate chat SDK's chat manager. Without the chat server,
 * receiveMessages stands for its side: it hands incoming messages to every
 * registered listener.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();

	public void addMessageListener(EMMessageListener listener) {
		listeners.add(listener);
	}

	public void removeMessageListener(EMMessageListener listener) {
		listeners.remove(listener);
	}

	public void receiveMessages(List<EMMessage> messages) {
		for (EMMessageListener listener : listeners)
			listener.onMessageReceived(messages);
	}
}

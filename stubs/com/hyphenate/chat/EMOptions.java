/* Stand-in for the Hyphenate chat SDK's client options. */
package com.hyphenate.chat;

public class EMOptions {
	public void setAutoLogin(boolean autoLogin) {
	}
}

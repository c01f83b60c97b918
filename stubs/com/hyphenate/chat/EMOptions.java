/* Stand-in for the Hyphenate chat SDK's client options. */
package com.hyphenate.chat;

public class EMOptions {
	private boolean autoLogin = true;

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}
}

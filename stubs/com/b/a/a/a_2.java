/* Stand-in for the Umeng analytics SDK's agent (names as the app's build gives them): a plain stand-in, analytics are not sent. */
package com.b.a.a;

import android.content.Context;

public class a_2 {
	public static void a(boolean debug) {
	}

	public static void c(Context context) {
	}

	public static void a(int scenario) {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}

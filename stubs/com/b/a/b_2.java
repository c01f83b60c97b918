/* Stand-in for the Umeng game analytics SDK's setup (names as the app's build gives them): a plain stand-in. */
package com.b.a;

import android.content.Context;

public class b_2 {
	public enum a_2 { E_UM_NORMAL, E_UM_GAME }

	public static void a(Context context, a_2 type) {
	}
}

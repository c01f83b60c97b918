/*
 * Stand-in for the cocos2d-x engine's Lua-Java bridge: there is no Lua VM here,
 * so each call into Lua is logged under the tag "LuaBridge" as "name(value)".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "LuaBridge";

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i(TAG, luaFunctionName + "(" + value + ")");
		return 0;
	}
}

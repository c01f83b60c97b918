/*
 * Passes events from Java to Lua: each public sender gives a function name and one string argument
 * to callLua, which posts the call to AppActivity's GL thread. canPlayRecording holds a flag that
 * Lua sets and Java reads.
 */
package org.cocos2dx.lua;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class LuaJavaBridge {

	public static class LuaJavaBridgeTest {
		//Lua 设置是否允许播放收到的录音
		private static boolean canPlayRecording = true;

		public static void setCanPlayRecording(boolean canPlay) {
			canPlayRecording = canPlay;
		}

		public static boolean getCanPlayRecording() {
			return canPlayRecording;
		}

		//收到语音消息：发送者&时长
		public static void recevRecordCall(String from, int voiceTime) {
			// Example: a 3-second voice from player7 sends the string player7&3.
			callLua("recevRecordCall", from + "&" + voiceTime);
		}

		public static void SetWeixinSharedFlag(int flag) {
			callLua("SetWeixinSharedFlag", Integer.toString(flag));
		}

		public static void SendWXCallToLua(String result) {
			callLua("SendWXCallToLua", result);
		}

		public static void SendLoginInfoToLua(String info) {
			callLua("SendLoginInfoToLua", info);
		}

		//在GL线程中调用Lua全局函数
		private static void callLua(final String name, final String value) {
			AppActivity.getInstance().runOnGLThread(new Runnable() {
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(name, value);
				}
			});
		}
	}
}

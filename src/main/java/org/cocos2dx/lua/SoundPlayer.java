/*
 * Plays one audio file at a time through a shared MediaPlayer; starting a new file first stops and
 * releases the previous player.
 */
package org.cocos2dx.lua;

import android.media.MediaPlayer;
import android.util.Log;

//播放收到的语音文件
public class SoundPlayer {
	private static MediaPlayer player;

	public static synchronized void startPlaying(String path) {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
		} catch (Exception e) {
			Log.e("SoundPlayer", "播放失败 " + path, e);
		}
	}
}

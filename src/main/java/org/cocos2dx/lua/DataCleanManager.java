/*
 * Empties the app's internal and external cache folders and its app_webview folder, then deletes
 * two WebView databases; the folders themselves remain.
 */
package org.cocos2dx.lua;

import android.content.Context;

import java.io.File;

//清除应用缓存和Webview数据
public class DataCleanManager {

	public static void cleanApplicationData(Context context) {
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
		File dataDir = context.getCacheDir().getParentFile();
		deleteContents(new File(dataDir, "app_webview"));
		context.deleteDatabase("webview.db");
		context.deleteDatabase("webviewCache.db");
	}

	/**
	 * Recurses depth-first so each subfolder is emptied before delete is called on it; null or
	 * non-folder input is skipped.
	 */
	private static void deleteContents(File dir) {
		if (dir == null || !dir.isDirectory())
			return;
		for (File f : dir.listFiles()) {
			deleteContents(f);
			f.delete();
		}
	}
}

/*
 * Stand-in for the GCloudVoice SDK's engine: a plain stand-in that only keeps
 * what init(...) is given; the voice service is not rebuilt here.
 */
package com.tencent.gcloud.voice;

import android.app.Activity;
import android.content.Context;

public class GCloudVoiceEngine {
	private static final GCloudVoiceEngine instance = new GCloudVoiceEngine();
	private Context context;
	private Activity activity;

	public static GCloudVoiceEngine getInstance() {
		return instance;
	}

	public int init(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
		return 0;
	}
}

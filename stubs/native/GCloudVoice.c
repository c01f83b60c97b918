/* Stand-in for the GCloudVoice native library: it only lets System.loadLibrary("GCloudVoice") load. */
int gcloud_voice_stub_loaded(void) { return 1; }

/*
 * Robolectric tests that drive AppActivity through its public calls and check the results through
 * Android shadows, its fields and the log. launch builds an activity from an Intent and runs it to
 * the resumed state. install registers a package with the shadow PackageManager. logs and lastLog
 * read the messages logged under a tag after the main looper idles. Lua calls and WeChat and
 * Alipay requests are checked through the text logged under their tags. Tests share static state,
 * such as ShadowLog and LuaJavaBridgeTest's flag, which the voice test restores in a finally
 * block.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.sun.net.httpserver.HttpServer;
import com.tongzile.cd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.LuaJavaBridge.LuaJavaBridgeTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * setup runs create, start, post-create, resume and visible, so the returned activity is fully
	 * on screen.
	 */
	private static AppActivity launch(Intent intent) {
		return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
	}

	private static AppActivity launch() {
		return launch(new Intent(Intent.ACTION_MAIN));
	}

	/**
	 * Only the package name is set, which is enough for lookups by name through the shadow
	 * PackageManager.
	 */
	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/**
	 * Idles the main looper before reading, so messages logged by work posted to the main thread
	 * are counted; ShadowLog keeps messages until it is cleared.
	 */
	private static List<String> logs(String tag) {
		ShadowLooper.idleMainLooper();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	private static String lastLog(String tag) {
		List<String> messages = logs(tag);
		// Gives an empty string instead of throwing when nothing was logged, so assertions can
		// compare the text directly.
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
	}

	@Test
	public void launchShowsSurfaceAndRunsLifecycle() {
		ActivityController<AppActivity> controller =
				Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
		AppActivity activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The wake lock is expected to be held while resumed and released on pause; the rest of
		// the lifecycle then runs to check that resume, stop and destroy do not throw.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.resume().pause().stop().destroy();
	}

	@Test
	public void locationIsReadBackAndDistanceComputed() {
		// With no last known location the first launch reports an empty string.
		assertEquals("", launch().getBDMapLatitudeAndLongitude());

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.5);
		fix.setLongitude(104.25);
		fix.setTime(System.currentTimeMillis());
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		AppActivity activity = launch(new Intent(Intent.ACTION_MAIN).putExtra("from", 1));
		// The GPS fix is expected back as latitude and longitude joined by &, in Double.toString
		// form, while the city stays empty.
		assertEquals("30.5&104.25", activity.getBDMapLatitudeAndLongitude());
		assertEquals("", activity.getBDMapCity());

		// One degree of longitude on the equator: on a 6371 km sphere that is 6371000 × π / 180 ≈
		// 111195 m, with 1 m allowed either way; identical points must give exactly 0.0.
		assertEquals(111195, Double.parseDouble(activity.getBDMapDistance("0", "0", "0", "1")), 1);
		assertEquals("0.0", activity.getBDMapDistance("30.5", "104.25", "30.5", "104.25"));
	}

	@Test
	public void roomIdComesFromTheLaunchingUrl() {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cdgame://room?roomid=123456"));
		// A roomid of six zeros is expected to read back as empty, the same as a launch with no
		// link.
		assertEquals("123456", launch(link).getAppRoomID());
		link.setData(Uri.parse("cdgame://room?roomid=000000"));
		assertEquals("", launch(link).getAppRoomID());
		assertEquals("", launch().getAppRoomID());
	}

	@Test
	public void installedAppsAreListed() {
		install("com.example.game");
		AppActivity activity = launch();
		assertTrue(activity.getIsInstallApp("com.example.game"));
		assertFalse(activity.getIsInstallApp("com.example.other"));
	}

	@Test
	public void batteryPercentComesFromTheBroadcast() {
		AppActivity activity = launch();
		// A level of 50 on a scale of 200 is expected as 50 / 200 × 100 = 25 percent; idling the
		// looper delivers the broadcast first.
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 200));
		ShadowLooper.idleMainLooper();
		assertEquals(25f, AppActivity.getBatteryPercent(), 0f);
	}

	@Test
	public void webViewOpensSendsLoginToLuaAndCloses() {
		AppActivity activity = launch();
		activity.openWebview("http://127.0.0.1/login", 0.5f, 0.5f, 0);
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isShowWebview);
		assertEquals("http://127.0.0.1/login", shadowOf(activity.m_webView).getLastLoadedUrl());
		WebViewClient client = shadowOf(activity.m_webView).getWebViewClient();
		client.shouldOverrideUrlLoading(activity.m_webView, "http://other.example/pay");
		assertEquals("http://127.0.0.1/login", shadowOf(activity.m_webView).getLastLoadedUrl());
		assertEquals(Uri.parse("http://other.example/pay"), shadowOf(activity).getNextStartedActivity().getData());
		client.shouldOverrideUrlLoading(activity.m_webView, "http://127.0.0.1/next");
		assertEquals("http://127.0.0.1/next", shadowOf(activity.m_webView).getLastLoadedUrl());

		// The page-side bridge is registered under the JavaScript name android; calling
		// didLoginWithResponse directly imitates the page reporting a login, which must forward
		// the JSON to Lua and hide the WebView.
		AppActivity.WebCallBack callBack =
				(AppActivity.WebCallBack) shadowOf(activity.m_webView).getJavascriptInterface("android");
		callBack.didLoginWithResponse("{\"uid\":7}");
		assertEquals("SendLoginInfoToLua({\"uid\":7})", lastLog(Cocos2dxLuaJavaBridge.TAG));
		assertFalse(activity.isShowWebview);

		activity.openWebview("http://127.0.0.1/", 1f, 1f, 2);
		ShadowLooper.idleMainLooper();
		// The looper is idled after the open and after the close, so any posted UI work has run
		// before the flag is checked.
		activity.CloseWebView();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isShowWebview);
	}

	@Test
	public void backKeyClosesWebViewOrAsksBeforeExit() {
		AppActivity activity = launch();
		activity.openWebview("http://127.0.0.1/", 1f, 1f, 0);
		ShadowLooper.idleMainLooper();
		// With type 0 the first back press closes the WebView.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isShowWebview);

		// type 1: the first back only warns; a second within 2 s would exit the process
		activity.openWebview("http://127.0.0.1/", 1f, 1f, 1);
		ShadowLooper.idleMainLooper();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The WebView stays shown, and a toast asks the player to press back once more to leave
		// the game.
		assertTrue(activity.isShowWebview);
		assertEquals("再按一次返回键退出游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weixinWithoutTheAppTellsLua() {
		AppActivity activity = launch();
		// Without com.tencent.mm both checks return 0, and each reports its own code to Lua:
		// -10010 from IsHaveWeixin and -10011 from IsEnableWeixin; a URL share then reports result
		// 1.
		assertEquals(0, activity.IsHaveWeixin());
		assertEquals("SetWeixinSharedFlag(-10010)", lastLog(Cocos2dxLuaJavaBridge.TAG));
		assertEquals(0, activity.IsEnableWeixin());
		assertEquals("SetWeixinSharedFlag(-10011)", lastLog(Cocos2dxLuaJavaBridge.TAG));
		activity.SendUrlToWX("http://127.0.0.1/", "title", "text", 0);
		assertEquals("SendWXCallToLua(1)", lastLog(Cocos2dxLuaJavaBridge.TAG));
	}

	@Test
	public void weixinSharesLogsInAndPays() throws Exception {
		// Installing the WeChat package makes both checks return 1; each later step is checked
		// through the last request logged under WXAPI.
		install("com.tencent.mm");
		AppActivity activity = launch();
		assertEquals(1, activity.IsHaveWeixin());
		assertEquals(1, activity.IsEnableWeixin());

		activity.SendUrlToWX("http://127.0.0.1/room", "title", "text", 0);
		String sent = lastLog("WXAPI");
		// The request must name scene 0 and the URL and must not contain thumb=0 followed by a
		// space, so a thumbnail is attached.
		assertTrue(sent, sent.contains("scene=0") && sent.contains("url=http://127.0.0.1/room") && !sent.contains("thumb=0 "));

		File picture = new File(activity.getCacheDir(), "shot.png");
		try (OutputStream out = new FileOutputStream(picture)) {
			// A 240x120 PNG is written to the cache so SendPicToWX has a real file to read; the
			// logged image request has no title and no description.
			Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		activity.SendPicToWX(picture.getPath(), 1);
		assertTrue(lastLog("WXAPI"), lastLog("WXAPI").contains("scene=1 title=null description=null image="));

		// Login is tried after switching to the new SDK and pay after switching back, and each is
		// checked through its logged request: an auth with scope snsapi_userinfo, then a pay
		// carrying the JSON's appid, partnerid and prepayid.
		activity.changNewWeixinSDK();
		activity.weixinLogin();
		assertTrue(lastLog("WXAPI").contains("auth scope=snsapi_userinfo"));

		activity.changOldWeixinSDK();
		activity.SendWXPay("{\"result\":true,\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
				+ "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}");
		assertTrue(lastLog("WXAPI").contains("pay appId=wx1 partnerId=p prepayId=pp"));
	}

	@Test
	public void weixinErrorPathsSendNothing() {
		install("com.tencent.mm");
		AppActivity activity = launch();
		// A reply with result false logs its errdesc under PAY_GET after a prefix meaning returned
		// error, and text that is not JSON logs a message starting with the prefix meaning
		// exception.
		activity.SendWXPay("{\"result\":false,\"errdesc\":\"no order\"}");
		assertEquals("返回错误no order", lastLog("PAY_GET"));
		activity.SendWXPay("not json");
		assertTrue(lastLog("PAY_GET").startsWith("异常："));
		activity.SendPicToWX("/no/such/picture.png", 0);
		// None of the three calls may log anything under WXAPI, so a missing picture file is also
		// dropped before any request.
		assertTrue(logs("WXAPI").isEmpty());
	}

	@Test
	public void alipaySharesOnlyWhenInstalled() {
		AppActivity activity = launch();
		activity.SendUrlToAlipay("http://127.0.0.1/", "title", "text", 0);
		// Before Alipay is installed the stub API refuses and nothing is logged under APAPI; the
		// same activity shares once the package appears, so support is checked on each call and
		// not only at launch.
		assertTrue(logs("APAPI").isEmpty());

		install("com.eg.android.AlipayGphone");
		activity.SendUrlToAlipay("http://127.0.0.1/room", "title", "text", 1);
		assertTrue(lastLog("APAPI"), lastLog("APAPI").contains("scene=1 title=title description=text url=http://127.0.0.1/room"));
		activity.SendPicToAlipay("/sdcard/shot.png", 0);
		// The image is passed on as its path, and the request carries zero thumbnail bytes.
		assertTrue(lastLog("APAPI").contains("image=/sdcard/shot.png thumb=0 bytes"));
	}

	@Test
	public void shopOpensAndABuyStaysUnpaid() {
		AppActivity activity = launch();
		activity.IBWPay();
		Intent shop = shadowOf(activity).getNextStartedActivity();
		// IBWPay is expected to start GoodsActivity; that activity is then built from the same
		// Intent, shows three rows from the resource arrays, and the first buy button is clicked.
		assertEquals(GoodsActivity.class.getName(), shop.getComponent().getClassName());

		GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, shop).setup().get();
		LinearLayout list = goods.findViewById(R.id.goods_list);
		assertEquals(3, list.getChildCount());
		list.getChildAt(0).findViewById(R.id.goods_buy).performClick();
		// The text 未支付：unpaid shows that the payment call returned a non-success code with
		// resultInfo unpaid.
		assertEquals("未支付：unpaid", ((TextView) goods.findViewById(R.id.pay_result)).getText().toString());
	}

	@Test
	public void deviceCalls() {
		AppActivity activity = launch();
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
		// PHONE_TYPE_NONE is expected to read as pad and GSM as phone; GetUUID returns the
		// ANDROID_ID setting as stored.
		assertEquals("pad", activity.GetAndroidDeviceType());
		shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		assertEquals("phone", activity.GetAndroidDeviceType());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		assertEquals("a1b2", activity.GetUUID());

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		// CheckCurrentConnect gives a string code: 1 for a connected Wi-Fi network, 2 for mobile
		// and 0 with no active network.
		assertEquals("1", activity.CheckCurrentConnect());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
		assertEquals("2", activity.CheckCurrentConnect());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("0", activity.CheckCurrentConnect());

		activity.CopyStr("room 123456");
		assertEquals("room 123456", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
				.getPrimaryClip().getItemAt(0).getText().toString());
		activity.OpenURL("http://127.0.0.1/help");
		assertEquals("http://127.0.0.1/help", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("127.0.0.1", activity.GetDomainIP("localhost"));
		assertEquals("0", activity.GetDomainIP("no-such-host.invalid"));

		activity.SetDeviceUnLowEnergy();
		ShadowLooper.idleMainLooper();
		int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		// The keep-screen-on bit is checked by masking: SetDeviceUnLowEnergy sets it and
		// SetDeviceLowEnergy clears it, each checked once the looper has idled.
		assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);
		activity.SetDeviceLowEnergy();
		ShadowLooper.idleMainLooper();
		assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);

		assertEquals("1.0", activity.getVersionName());
		assertEquals(1, activity.getVersionCode());
		// GetScreenSize returns nothing here; its result is read from the screenWidth and
		// screenHeight fields.
		activity.GetScreenSize();
		assertTrue(activity.screenWidth > 0 && activity.screenHeight > 0);
	}

	@Test
	public void filesAreCopiedDeletedInstalledAndCacheCleared() throws Exception {
		AppActivity activity = launch();
		File source = new File(activity.getFilesDir(), "update.apk");
		Files.write(source.toPath(), "apk".getBytes(StandardCharsets.UTF_8));
		File copy = new File(activity.getFilesDir(), "copy.apk");
		activity.copyFile(source.getPath(), copy.getPath());
		assertEquals("apk", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
		activity.delFile(copy.getPath());
		assertFalse(copy.exists());
		// This delete runs on a file that is already gone and must not throw.
		activity.delFile(copy.getPath());

		// Installing from a missing path must start nothing; an existing file starts an activity
		// whose MIME type is the APK type.
		activity.InstallAndroidFullUpdatePack(copy.getPath());
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.InstallAndroidFullUpdatePack(source.getPath());
		assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());

		File cached = new File(activity.getCacheDir(), "page.html");
		assertTrue(cached.createNewFile());
		// A file in the cache folder is expected to be gone after the call.
		activity.ClearWebViewCache();
		assertFalse(cached.exists());
	}

	@Test
	public void sendGetReadsTheReplyAndParseJsonKeepsItsFields() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress; the
		// handler answers every request to /order with the same JSON.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/order", exchange -> {
			byte[] body = "{\"success\":true,\"message\":\"ok\",\"data\":\"pay-info\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		AppActivity activity = launch();
		try {
			String reply = activity.sendGet("http://127.0.0.1:" + server.getAddress().getPort() + "/order");
			// The reply has success true, so jscode is expected to become 0, and message and data
			// are expected in message and payInfo.
			activity.parseJson(reply);
		} finally {
			server.stop(0);
		}
		assertEquals(0, activity.jscode);
		assertEquals("ok", activity.message);
		assertEquals("pay-info", activity.payInfo);
		// resultToJs is expected to turn a map into compact JSON.
		assertEquals("{\"a\":1}", activity.resultToJs(Collections.singletonMap("a", 1)));

		// success false sets jscode to 1; input that is not JSON leaves earlier fields such as
		// message unchanged.
		activity.parseJson("{\"success\":false}");
		assertEquals(1, activity.jscode);
		activity.parseJson("not json");
		assertEquals("ok", activity.message);

		// Once the server has stopped, sendGet is expected to return an empty string and leave the
		// activity running.
		assertEquals("", activity.sendGet("http://127.0.0.1:" + server.getAddress().getPort() + "/order"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void receivedVoiceIsPlayedAndReportedUnlessLuaForbids() throws Exception {
		AppActivity activity = launch();
		File voice = new File(activity.getCacheDir(), "voice.amr");
		// Registers a 3000 ms media entry for the voice path with the shadow MediaPlayer, so
		// playback of that path has data.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
		// The message names player7 as sender and 3 seconds as its length; its file does not exist
		// yet.
		EMMessage message = new EMMessage(EMMessage.Type.VOICE, "player7", new EMVoiceMessageBody(voice, 3));
		EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
		Thread.sleep(1500);
		// While the file is missing the message waits in HXLocalUrl; after the file is created, a
		// loop polls for up to 100 × 100 ms for the Lua call.
		assertEquals(1, activity.HXLocalUrl.size());

		ShadowLog.clear();
		assertTrue(voice.createNewFile());
		for (int i = 0; i < 100 && logs(Cocos2dxLuaJavaBridge.TAG).isEmpty(); i++)
			Thread.sleep(100);
		assertEquals("recevRecordCall(player7&3)", lastLog(Cocos2dxLuaJavaBridge.TAG));
		// No error logged under SoundPlayer means playback of the created file did not fail.
		assertTrue(logs("SoundPlayer").isEmpty());

		// a voice whose file never arrives is dropped and no longer holds back the next one
		ShadowLog.clear();
		EMMessage lost = new EMMessage(EMMessage.Type.VOICE, "player8", new EMVoiceMessageBody(new File(activity.getCacheDir(), "lost.amr"), 2));
		EMClient.getInstance().chatManager().receiveMessages(Arrays.asList(lost, message));
		// The wait allows up to 150 × 100 ms plus 500 ms; after it the queue must be empty, the
		// last Lua call must again be player7's, and player8's must not appear.
		for (int i = 0; i < 150 && !activity.HXLocalUrl.isEmpty(); i++)
			Thread.sleep(100);
		Thread.sleep(500);
		assertTrue(activity.HXLocalUrl.isEmpty());
		assertEquals("recevRecordCall(player7&3)", lastLog(Cocos2dxLuaJavaBridge.TAG));
		assertFalse(logs(Cocos2dxLuaJavaBridge.TAG).contains("recevRecordCall(player8&2)"));

		ShadowLog.clear();
		// With playback forbidden by Lua, the same message must still leave the queue but make no
		// Lua call; the flag is static, so the finally block restores it for later tests.
		LuaJavaBridgeTest.setCanPlayRecording(false);
		try {
			EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
			for (int i = 0; i < 100 && !activity.HXLocalUrl.isEmpty(); i++)
				Thread.sleep(100);
			Thread.sleep(500);
			assertTrue(activity.HXLocalUrl.isEmpty());
			assertTrue(logs(Cocos2dxLuaJavaBridge.TAG).isEmpty());
		} finally {
			LuaJavaBridgeTest.setCanPlayRecording(true);
		}
	}
}

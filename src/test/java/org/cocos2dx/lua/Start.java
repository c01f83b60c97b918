package org.cocos2dx.lua;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric is the host here. It launches AppActivity with the link
 * cdgame://room?roomid=ID (ID from the command line, none by default), runs it
 * through onCreate/onStart/onResume and prints what the Activity reports to Lua.
 */
public class Start {
	public static void main(String[] args) {
		System.setProperty("start.roomid", args.length > 0 ? args[0] : "");
		Result result = JUnitCore.runClasses(Host.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Host {
		@Test
		public void launch() {
			String roomId = System.getProperty("start.roomid");
			Intent intent = roomId.isEmpty() ? new Intent(Intent.ACTION_MAIN)
					: new Intent(Intent.ACTION_VIEW, Uri.parse("cdgame://room?roomid=" + roomId));
			// the device's battery state, as a phone broadcasts it
			RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
					.putExtra("level", 80).putExtra("scale", 100));
			AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
			System.out.println("room id: " + activity.getAppRoomID());
			System.out.println("battery: " + AppActivity.getBatteryPercent() + "%");
			System.out.println("device: " + activity.GetAndroidDeviceType());
			System.out.println("network: " + activity.CheckCurrentConnect());
			System.out.println("version: " + activity.getVersionName() + " (" + activity.getVersionCode() + ")");
		}
	}
}

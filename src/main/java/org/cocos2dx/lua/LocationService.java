/*
 * Wraps one LocationClient: the constructor applies a lazily built default option, listeners are
 * added or removed, and start and stop control updates. setLocationOption stops the client before
 * swapping options, and nothing here restarts it, so the caller must call start again.
 */
package org.cocos2dx.lua;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

//百度定位服务
public class LocationService {
	private final LocationClient client;
	/**
	 * Built on first request and then reused, so every caller gets the same object and changes
	 * made to it are shared.
	 */
	private LocationClientOption defaultOption;

	public LocationService(Context context) {
		client = new LocationClient(context);
		client.setLocOption(getDefaultLocationClientOption());
	}

	/**
	 * A null listener registers nothing and gives false.
	 */
	public boolean registerListener(BDLocationListener listener) {
		if (listener == null)
			return false;
		client.registerLocationListener(listener);
		return true;
	}

	public void unregisterListener(BDLocationListener listener) {
		if (listener != null)
			client.unRegisterLocationListener(listener);
	}

	public boolean setLocationOption(LocationClientOption option) {
		if (option == null)
			return false;
		client.stop();
		client.setLocOption(option);
		return true;
	}

	//默认参数：高精度，需要地址、位置描述和POI
	public LocationClientOption getDefaultLocationClientOption() {
		if (defaultOption == null) {
			defaultOption = new LocationClientOption();
			defaultOption.setLocationMode(LocationMode.Hight_Accuracy);
			defaultOption.setIsNeedAddress(true);
			defaultOption.setIsNeedLocationDescribe(true);
			defaultOption.setIsNeedLocationPoiList(true);
		}
		return defaultOption;
	}

	//当前使用的参数
	public LocationClientOption getOption() {
		return client.getLocOption();
	}

	public void start() {
		client.start();
	}

	public void stop() {
		client.stop();
	}
}

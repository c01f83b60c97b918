/*
 * Stand-in for the Baidu location SDK's client. No location server can be had:
 * start() asks Android's LocationManager for the last known location of the
 * providers the option's mode names, fills a BDLocation (with Geocoder's address
 * where asked for and answered) and hands it to every registered listener; with
 * no fix it hands a BDLocation typed TypeNetWorkException. stop() ends delivery.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Inside start(), builds one fix from Android's last known location and hands it synchronously to
 * the listeners; the Baidu SDK instead runs its own positioning service and calls listeners back
 * asynchronously.
 */
public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public LocationClientOption getLocOption() {
		return option;
	}

	public void start() {
		started = true;
		BDLocation bdLocation = locate();
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			if (!started)
				break;
			listener.onReceiveLocation(bdLocation);
		}
	}

	public void stop() {
		started = false;
	}

	private BDLocation locate() {
		BDLocation result = new BDLocation();
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = new ArrayList<String>();
		if (option.mode != LocationClientOption.LocationMode.Battery_Saving)
			providers.add(LocationManager.GPS_PROVIDER);
		if (option.mode != LocationClientOption.LocationMode.Device_Sensors)
			providers.add(LocationManager.NETWORK_PROVIDER);
		Location fix = null;
		for (String provider : providers) {
			try {
				fix = manager.getLastKnownLocation(provider);
			} catch (RuntimeException e) {
				fix = null;
			}
			if (fix != null)
				break;
		}
		if (fix == null)
			return result;
		result.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
				? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
		result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fix.getTime()));
		// Android's latitude and longitude pass unconverted; the Baidu SDK converts them to the
		// coordinate type set on its option.
		result.latitude = fix.getLatitude();
		result.longitude = fix.getLongitude();
		result.radius = fix.getAccuracy();
		result.speed = fix.getSpeed() * 3.6f;
		result.direction = fix.getBearing();
		result.hasAltitude = fix.hasAltitude();
		result.altitude = fix.getAltitude();
		if (fix.getExtras() != null)
			result.satelliteNumber = fix.getExtras().getInt("satellites");
		if (option.needAddress || option.needDescribe || option.needPoiList)
			fillAddress(result);
		return result;
	}

	private void fillAddress(BDLocation result) {
		List<Address> addresses;
		try {
			addresses = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
		} catch (Exception e) {
			return;
		}
		if (addresses == null || addresses.isEmpty())
			return;
		Address address = addresses.get(0);
		if (option.needAddress) {
			result.countryCode = address.getCountryCode();
			result.country = address.getCountryName();
			result.city = address.getLocality();
			result.district = address.getSubLocality();
			result.street = address.getThoroughfare();
			result.addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
		}
		if (option.needDescribe && address.getFeatureName() != null)
			result.locationDescribe = "在" + address.getFeatureName() + "附近";
		if (option.needPoiList && address.getFeatureName() != null)
			result.poiList.add(new Poi(address.getFeatureName()));
	}
}

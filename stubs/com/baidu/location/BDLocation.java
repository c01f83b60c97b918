/*
 * Stand-in for the Baidu location SDK's result: the values a fix carries,
 * filled by the LocationClient stand-in from what the device has.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeCriteriaException = 62;
	public static final int TypeNetWorkException = 63;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeNetWorkLocation = 161;
	public static final int TypeServerError = 167;

	int locType = TypeNetWorkException;
	String time;
	double latitude;
	double longitude;
	float radius;
	float speed;
	float direction;
	double altitude;
	boolean hasAltitude;
	int satelliteNumber;
	String countryCode;
	String country;
	String city;
	String district;
	String street;
	String addrStr;
	String locationDescribe;
	List<Poi> poiList = new ArrayList<Poi>();

	public int getLocType() { return locType; }
	public String getLocTypeDescription() {
		switch (locType) {
		case TypeGpsLocation: return "gps";
		case TypeNetWorkLocation: return "network";
		case TypeNetWorkException: return "no location";
		default: return "type " + locType;
		}
	}
	public String getTime() { return time; }
	public double getLatitude() { return latitude; }
	public double getLongitude() { return longitude; }
	public float getRadius() { return radius; }
	public float getSpeed() { return speed; }
	public float getDirection() { return direction; }
	public double getAltitude() { return altitude; }
	public boolean hasAltitude() { return hasAltitude; }
	public int getSatelliteNumber() { return satelliteNumber; }
	public int getGpsAccuracyStatus() { return radius <= 0 ? 0 : radius < 20 ? 1 : radius < 100 ? 2 : 3; }
	public String getOperators() { return null; }
	public int getUserIndoorState() { return -1; }
	public String getCountryCode() { return countryCode; }
	public String getCountry() { return country; }
	/**
	 * The city code is always null in this stub, whereas the Baidu SDK fills it when the option
	 * asks for an address.
	 */
	public String getCityCode() { return null; }
	public String getCity() { return city; }
	public String getDistrict() { return district; }
	public String getStreet() { return street; }
	public String getAddrStr() { return addrStr; }
	public String getLocationDescribe() { return locationDescribe; }
	public List<Poi> getPoiList() { return poiList; }
}

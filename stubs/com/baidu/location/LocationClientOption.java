/* Stand-in for the Baidu location SDK's options: which providers to ask and what to fill in. */
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

	LocationMode mode = LocationMode.Hight_Accuracy;
	boolean needAddress;
	boolean needDescribe;
	boolean needPoiList;

	public void setLocationMode(LocationMode mode) { this.mode = mode; }
	public void setIsNeedAddress(boolean need) { needAddress = need; }
	public void setIsNeedLocationDescribe(boolean need) { needDescribe = need; }
	public void setIsNeedLocationPoiList(boolean need) { needPoiList = need; }
}

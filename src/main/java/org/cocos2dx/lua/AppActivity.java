/*
 * Main Cocos2d-x activity: it creates the GL view and sets up the voice, WeChat, Alipay, location,
 * JMessage and Hyphenate chat SDKs in onCreate. It also offers public methods for sharing,
 * payment, device info, files, location and an overlay WebView, and reports results back to Lua
 * through LuaJavaBridgeTest. Callbacks and getters share state: the location listener fills the
 * fields read by the getBDMap methods, the chat listener fills three parallel voice queues that a
 * background thread drains once a second, and BatteryReceiver updates curBattery. onCreate must
 * run first, because it sets the static instance and builds the SDK handles, the receiver and the
 * location service that the other methods use. openWebview builds the WebView on the UI thread and
 * removeWebView tears it down; callers on other threads reach removeWebView by posting
 * CLOSEWEB_MSG to myHandle.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.b.a.a.a_2;
import com.b.a.b_2;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.iapppay.sdk.main.c_2;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tongzile.cd.R;
import com.tongzile.cd.wxapi.ShareImageUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lua.LuaJavaBridge.LuaJavaBridgeTest;
import org.json.JSONException;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set to the activity when the web view's frame layout is first built; the web view, its
	 * layouts and its alert dialogs use it as their context.
	 */
	static AppActivity webViewActivity = null;

	/**
	 * Open-SDK WeChat handle, used only for payment requests in SendWXPay; api handles sharing,
	 * login and install checks.
	 */
	private com.tencent.mm.opensdk.openapi.IWXAPI wxapi;
	private IWXAPI api;
	private IAPApi alipay_api;
	private Handler handler = null;
	WebView m_webView;
	LinearLayout m_topLayout;
	ImageView m_imageView;
	/**
	 * Chosen by openWebview. 0 adds a close button and lets Back close the page, 1 sends Back
	 * through the double-press exit in onwebExit, and 2 lets Back close the page with no button.
	 */
	int m_web_type;
	boolean isintsucc = true;
	
	
	/**
	 * Created on the thread that constructs the activity, so handleMessage runs on the main
	 * thread. CloseWebView and the JavaScript callbacks post CLOSEWEB_MSG here so that
	 * removeWebView only touches views on that thread.
	 */
	final Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 网页关闭
			case CLOSEWEB_MSG:
				removeWebView();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Written by parseJson: 0 after a JSON object whose "success" is true, 1 otherwise. message
	 * and payInfo keep their last values when their keys are absent.
	 */
	int jscode = 1;
	String message = "null";
	String payInfo = "null";

	

	LinearLayout m_webLayout = null;
	Button m_backButton = null;
	int screenWidth = 0;
	int screenHeight = 0;
	boolean isShowWebview = false;
	FrameLayout m_webFrameLayout = null;

	/**
	 * Time in milliseconds of the last Back press handled by onwebExit; 0 means none yet.
	 */
	long m_bExitTime = 0;
	
	/**
	 * Package names of the apps installed when onCreate ran; getIsInstallApp scans this list.
	 */
	ArrayList<String> m_appList;
	
	/**
	 * Three parallel queues. Index i of each list describes the same received voice message (local
	 * file path, sender, length). The message listener appends to them and the polling thread
	 * removes from all three heads together.
	 */
	List<String> HXLocalUrl = Collections.synchronizedList(new ArrayList<String>());
	List<String> HXVoiceFrom = Collections.synchronizedList(new ArrayList<String>());
	List<Integer> HXVoiceTime = Collections.synchronizedList(new ArrayList<Integer>());

	
	 private LocationService locationService;
	 
	 //百度地图返回数据
	 private String strAppRoomID="";
	 /**
	  * Stay 0 until the first location fix arrives; getBDMapLatitudeAndLongitude treats 0 as no
	  * fix.
	  */
	 private double dLatitude = 0;
	 private double dLongitude = 0;
	 private String strAddrstr="";
		//地区信息
	  private String strLocationDescribe ="";
	  private String strCity ="";
	  private String strDistrict="";
	
	 //实现BDLocationListener接口
	 private BDLocationListener mListener = new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (null != location && location.getLocType() != BDLocation.TypeServerError) {
					locationService.stop();
					StringBuffer sb = new StringBuffer(256);
					sb.append("time : ");
					sb.append(location.getTime());
					sb.append("\nlocType : ");// 定位类型
					sb.append(location.getLocType());
					sb.append("\nlocType description : ");// *****对应的定位类型说明*****
					sb.append(location.getLocTypeDescription());
					sb.append("\nlatitude : ");// 纬度
					sb.append(location.getLatitude());
					sb.append("\nlontitude : ");// 经度
					sb.append(location.getLongitude());
					sb.append("\nradius : ");// 半径
					sb.append(location.getRadius());
					sb.append("\nCountryCode : ");// 国家码
					sb.append(location.getCountryCode());
					sb.append("\nCountry : ");// 国家名称
					sb.append(location.getCountry());
					sb.append("\ncitycode : ");// 城市编码
					sb.append(location.getCityCode());
					sb.append("\ncity : ");// 城市
					sb.append(location.getCity());
					sb.append("\nDistrict : ");// 区
					sb.append(location.getDistrict());
					sb.append("\nStreet : ");// 街道
					sb.append(location.getStreet());
					sb.append("\naddr : ");// 地址信息
					sb.append(location.getAddrStr());
					sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
					sb.append(location.getUserIndoorState());
					sb.append("\nDirection(not all devices have value): ");
					sb.append(location.getDirection());// 方向
					sb.append("\nlocationdescribe: ");
					sb.append(location.getLocationDescribe());// 位置语义化信息
					sb.append("\nPoi: ");// POI信息
					if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
						for (int i = 0; i < location.getPoiList().size(); i++) {
							Poi poi = location.getPoiList().get(i);
							sb.append(poi.getName() + ";");
						}
					}
					if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
						sb.append("\nspeed : ");
						sb.append(location.getSpeed());// 速度 单位：km/h
						sb.append("\nsatellite : ");
						sb.append(location.getSatelliteNumber());// 卫星数目
						sb.append("\nheight : ");
						sb.append(location.getAltitude());// 海拔高度 单位：米
						sb.append("\ngps status : ");
						sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
						sb.append("\ndescribe : ");
						sb.append("gps定位成功");
					} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
						if (location.hasAltitude()) {// *****如果当前定位结果包含海拔信息，就获取海拔数据并显示*****
							sb.append("\nheight : ");
							sb.append(location.getAltitude());// 单位：米
						}
						sb.append("\noperationers : ");// 运营商信息
						sb.append(location.getOperators());
						sb.append("\ndescribe : ");
						sb.append("网络定位成功");
					} else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
						sb.append("\ndescribe : ");
						sb.append("离线定位成功，离线定位结果也是有效的");
					} else if (location.getLocType() == BDLocation.TypeServerError) {
						sb.append("\ndescribe : ");
						sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
					} else if (location.getLocType() == BDLocation.TypeNetWorkException) {
						sb.append("\ndescribe : ");
						sb.append("网络不同导致定位失败，请检查网络是否通畅");
					} else if (location.getLocType() == BDLocation.TypeCriteriaException) {
						sb.append("\ndescribe : ");
						sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
					}
					// Every accepted result overwrites these fields, including results whose type
					// fell into the network or criteria failure branches above.
					dLatitude = location.getLatitude();
					dLongitude = location.getLongitude();
					strAddrstr = location.getAddrStr();
					strLocationDescribe = location.getLocationDescribe();
					strCity = location.getCity();
					strDistrict= location.getDistrict();
					
					Log.e("onReceiveLocation", "sb==> " + sb);
				}
			}
			
			@Override
			public void onConnectHotSpotMessage(String arg0, int arg1) {
				
			}
		};


	/**
	 * Starts GoodsActivity with an app user id and screentype 1; the payment flow continues in
	 * that activity.
	 */
	public void IBWPay() {
		Log.d("cocos2d-x", "爱贝支付GoodsActivity**activityJump0  ");
		Intent intent = new Intent(this, GoodsActivity.class); 
		Log.d("cocos2d-x", "爱贝支付GoodsActivity**activityJump1  ");
		intent.putExtra("appuserid", "YOUR_IAPPPAY_APP_ID");
		intent.putExtra("screentype", 1);
		startActivity(intent);  
		Log.d("cocos2d-x", "爱贝支付GoodsActivity**activityJump2  ");
	}

	/**
	 * Thumbnail width in pixels for picture shares, and both sides of the Alipay web-page
	 * thumbnail.
	 */
	private static final int THUMB_SIZE = 120;//缩略图微信图片尺寸

	

	static final int CLOSEWEB_MSG = 0;

	/**
	 * Battery percentage written by BatteryReceiver; it stays -1 until the first broadcast is
	 * received.
	 */
	public static float curBattery = -1.00f;

	/**
	 * Set in onCreate. getInstance and several SDK calls use it, so none of them work before
	 * onCreate has run.
	 */
	private static AppActivity instance;

	EMMessageListener HXmsgListener;
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e("AppActivity", "onCreate!");
		// Created before anything else, on the main thread. SetDeviceUnLowEnergy and
		// SetDeviceLowEnergy post their window-flag changes through it.
		handler = new Handler();
		
		super.onCreate(savedInstanceState);
		instance = this;

		//获取URL Scheme传入的房间ID
		getUrlSchemeParam();
		
		
		System.loadLibrary("GCloudVoice");
		GCloudVoiceEngine.getInstance().init(getApplicationContext(), this);

		//百度地图数据获取
		
		locationService = new LocationService(getApplicationContext());
		
		
		
		// Registers the older WeChat SDK handle. A failed registration is only logged, and later
		// calls still use the same object.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		if (api.registerApp("YOUR_WX_APP_ID"))
			Log.e("Register xxpt Weixin", "success~~~~~~~~~~~");
		else
			Log.e("Register xxpt Weixin", "fail~~~~~~~~~~~");

		wxapi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		if (wxapi.registerApp("YOUR_WX_APP_ID"))
			Log.e("Register xxpt isWXReg", "success~~~~~~~~~~~");
		else
			Log.e("Register xxpt isWXReg", "fail~~~~~~~~~~~");

		alipay_api = APAPIFactory.createZFBApi(getApplicationContext(), "YOUR_ALIPAY_APP_ID", false);

		// 爱贝支付初始化
		c_2.a(this, 0, "YOUR_IAPPPAY_APP_ID");

		// 注册电池监听    
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
		// right after registration; onDestroy unregisters it.
		batteryReceiver = new BatteryReceiver();
		registerReceiver(batteryReceiver, ifilter);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen on and bright while held; onPause releases it and onResume reacquires
		// it.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bllvlv");
		mWakeLock.acquire();

		// 极光配置
		JMessageClient.init(this);
		JMessageClient.setDebugMode(false);
		
		// 友盟初始化
		a_2.a(false);
		a_2.c(this);
		a_2.a(1);
		b_2.a(instance, b_2.a_2.E_UM_GAME);
				
		//-------------环信参数
		// 初始化sdk
		EMOptions options = new EMOptions();
		// 关闭自动登录
		options.setAutoLogin(false);
		// Auto-login is turned off before init, so the client only logs in when explicitly asked.
		EMClient.getInstance().init(this,options);
		// 关闭debug模式
		EMClient.getInstance().setDebugMode(false); 		
		
		// 设置消息监听器
		HXmsgListener = new EMMessageListener() {
		    @Override
		    public void onMessageReceived(List<EMMessage> messages) {
		    	Log.d("EMClient", "环信onMessageReceived！");
				for(int i = 0; i < messages.size(); i++) {
						EMMessage eMessage = messages.get(i);
						EMMessageBody eMessageBody = eMessage.getBody();
		
						//收到语音
						if(eMessage.getType() == EMMessage.Type.VOICE) {
							EMVoiceMessageBody eMVoiceMessageBody = (EMVoiceMessageBody)eMessageBody;
							String filename = eMVoiceMessageBody.getFileName();
							int voiceTime = eMVoiceMessageBody.getLength();
							String from = eMessage.getFrom();
						    Log.d("EMClient", "环信语音消息！fileName = "  +  filename);
						    Log.d("EMClient", "环信语音消息！length = "  +  Integer.toString(voiceTime));
						    Log.d("EMClient", "环信语音消息！localUrl = "  + HXLocalUrl);
		
						    // The three adds are separate calls, so the polling thread can briefly
						    // see the lists at different sizes.
						    HXVoiceFrom.add(from);
						    HXLocalUrl.add(eMVoiceMessageBody.getLocalUrl());
						    HXVoiceTime.add(voiceTime);
							}
					}
				}
		
		    @Override
		    public void onCmdMessageReceived(List<EMMessage> messages) {
		    }
		
		    @Override
		    public void onMessageReadAckReceived(List<EMMessage> messages) {
		    }
		
		    @Override
		    public void onMessageDeliveryAckReceived(List<EMMessage> message) {
		    }
		
		    @Override
		    public void onMessageChanged(EMMessage message, Object change) {
		    }
		};
	  //注册消息监听
	  EMClient.getInstance().chatManager().addMessageListener(HXmsgListener);
		
		// Runs for the life of the activity, waking once a second to handle the head of the voice
		// queue.
		new Thread(new Runnable() {
            int waits = 0; //队首语音文件已等待的秒数
            @Override
            public void run() {
               while(!isDestroyed())
               {
                   try
                   {
                       Thread.sleep(1000);//线程暂停1秒，单位毫秒
                   }
                   catch (InterruptedException e)
                   {
                       e.printStackTrace();
                   }

                   // Checking all three sizes avoids reading a head that the listener has so far
                   // added to only some of the lists.
                   if(HXLocalUrl.size() > 0 && HXVoiceTime.size() > 0 && HXVoiceFrom.size() > 0) {
                       String localUrl = HXLocalUrl.get(0);
                       int voiceTime = HXVoiceTime.get(0);
                       String from = HXVoiceFrom.get(0);
                       File file = new File(localUrl);
                       // The head entry waits until its file exists. Each poll with no file
                       // increments waits, and the entry is dropped on the 11th such poll.
                       // Example: the file appears on the third poll, waits has reached 2, and the
                       // entry is taken and played. Either way waits resets, so the next message
                       // gets a fresh count.
                       if (file.exists() || ++waits > 10) { //10秒仍未下载完的语音丢弃
                           waits = 0;
                           // All three heads are removed together to keep the lists aligned by
                           // index.
                           HXLocalUrl.remove(0);
                           HXVoiceTime.remove(0);
                           HXVoiceFrom.remove(0);
                           //如果允许播放录音
                           if(file.exists() && LuaJavaBridgeTest.getCanPlayRecording()) {
                               SoundPlayer.startPlaying(localUrl);
                               LuaJavaBridgeTest.recevRecordCall(from, voiceTime);
                           }
                       } else
                       	   Log.i("JMessage", "收到语音消息 但是文件不存在");
                      
                   }
               }
            }
        }).start();

        
		
		m_appList = new ArrayList<String>();
		// Flags 0 returns basic info for every installed package; only the package names are kept.
		List<PackageInfo> packages = this.getPackageManager().getInstalledPackages(0);  
		  for(int i = 0; i < packages.size(); i++) {  
		      PackageInfo packageInfo = packages.get(i);  
		      Log.i("packageName = ", packageInfo.packageName);  
		      m_appList.add(packageInfo.packageName);
		  } 
	}
  
    @Override
	protected void onStart() {
		super.onStart();
		locationService.registerListener(mListener);
		// The "from" extra picks the option: 0 or absent uses the default option, 1 uses
		// getOption, and any other value keeps the option already set. start then requests a new
		// fix each time the activity becomes visible.
		int type = getIntent().getIntExtra("from", 0);
		if (type == 0) {
			locationService.setLocationOption(locationService.getDefaultLocationClientOption());
		} else if (type == 1) {
			locationService.setLocationOption(locationService.getOption());
		}
		locationService.start();// 定位SDK
	}
  
  public void initGVEngine(String gameopenid)
  {
	  
	 	
  }
  
  public static void yunwaLogout()
  {
  
  }
  
  public static void yunwaCloseMic()  
  {  
	
  }  
  
  public static void yunwaSetRobMic()  
  {  

      
  }  
  
  public static void yunwaSetMicMute(boolean arg0)  
  {  
   
  }  
  
  public static void yunwaOpenMic()  
  {  
	
  }  
  
  public static void yunwaLogin(String gameopenid)  
  {  
	 
  }  
  
  /**
   * Pairs with onStart, so the listener is not registered twice across restarts.
   */
  protected void onStop() {
		super.onStop();
		locationService.unregisterListener(mListener); //注销掉监听
		locationService.stop(); //停止定位服务
	}
  
    /**
     * The voice polling thread ends by itself once isDestroyed() returns true.
     */
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
        
        //注销消息监听
        EMClient.getInstance().chatManager().removeMessageListener(HXmsgListener);
    	
    }    

    /**
     * Releases the screen wake lock while the activity is in the background; setting it to null
     * marks it as released for onResume.
     */
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(instance);
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
        
        a_2.a(instance);
        
    }

    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(instance);
        // Reacquires only if onPause released the lock, so the first resume after onCreate does
        // not take a second one.
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
            mWakeLock.acquire();
        }
        a_2.b(instance);
    }

    /**
     * Returns null before onCreate has run.
     */
    public static AppActivity getInstance() {
        return instance;
    }

    public static float getBatteryPercent() {
        return curBattery;
    }

    /**
     * Unregisters and discards both WeChat handles, then creates and registers each again;
     * changOldWeixinSDK runs the same steps.
     */
    public void changNewWeixinSDK() {
        if (api != null) {
            api.unregisterApp();
            api = null;
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        if (api.registerApp("YOUR_WX_APP_ID"))
            Log.e("Register  new xxpt Weixin", "success~~~~~~~~~~~");
        else
            Log.e("Register new xxpt Weixin", "fail~~~~~~~~~~~");


        if (wxapi != null) {
            wxapi.unregisterApp();
            wxapi = null;
        }

        wxapi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        if (wxapi.registerApp("YOUR_WX_APP_ID"))
            Log.e("Register  new xxpt Weixin", "success~~~~~~~~~~~");
        else
            Log.e("Register new xxpt Weixin", "fail~~~~~~~~~~~");

    }

    public void changOldWeixinSDK() {
        if (api != null) {
            api.unregisterApp();
            api = null;
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        if (api.registerApp("YOUR_WX_APP_ID"))
            Log.e("Register old xxpt Weixin", "success~~~~~~~~~~~");
        else
            Log.e("Register old xxpt Weixin", "fail~~~~~~~~~~~");

        if (wxapi != null) {
            wxapi.unregisterApp();
            wxapi = null;
        }

        wxapi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        if (wxapi.registerApp("YOUR_WX_APP_ID"))
            Log.e("Register  new xxpt Weixin", "success~~~~~~~~~~~");
        else
            Log.e("Register new xxpt Weixin", "fail~~~~~~~~~~~");
    }

	
    //判断当前设备是否是平板
    public boolean isTabletDevice() {  
    	
    	// A device whose telephony type is PHONE_TYPE_NONE counts as a tablet; any device with a
    	// radio type counts as a phone and returns false.
    	boolean result = true;
    	
    	TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    	
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {  
        	// tablet
        	result = true;
        	Log.d("isTabletDevice", "is Tablet!");
        }
        else 
        {
        	// phone
        	result = false;
        	Log.d("isTabletDevice", "is phone!");
        }
        
        return result;
    } 
    
    //返回用户识别码
    public String GetUUID(){
    	 // Both branches read the same ANDROID_ID value; only the log messages differ.
    	 String askone = "";
    	 
    	 if(this.isTabletDevice()) {
            askone = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID); 
            Log.e("返回用户识别码（Pad）的设备", askone);
    	 }
		 else {
             Log.e("xxptlog", "请确认sim卡是否插入或者sim卡暂时不可用！");
	         askone = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);   
             Log.e("未找到sim卡,返回用户识别码（Pad）的设备", askone);
         }
    	
        return askone;
    }
    
    //返回当前设备类型
    public String GetAndroidDeviceType(){
    	String type = "";
    	if(isTabletDevice())
    		type = "pad";
    	else
    		type = "phone";
    	
    	return type;
    }
    
    //支付宝支付
    public void dozfbPay(String gdjson){
    	
    }
    
    //微信支付接口
    public void dowxPay(String gdjson)
	{
		
    
	}
    //查看当前网络状态
    public String CheckCurrentConnect(){
    	// Returns "0" for neither, "1" for Wi-Fi and "2" for 3G. The 3G check runs last, so when
    	// both report true the result is "2".
    	String result = "0";
    	if(checkconnect.isWifi(this) == true)
    		result = "1";
    	if(checkconnect.is3G(this))
    		result = "2";
    	
		
    	return result;
    }
    
    public void CopyStr(String val){
    	// Uses the legacy text ClipboardManager, which stores the value as plain text.
    	ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
    	cmb.setText(val);
    	return;
    }
    
    public void OpenURL(String url){
    	Log.e("act OpenURL", url);
    	// No chooser is shown. If no activity handles the URI, startActivity throws
    	// ActivityNotFoundException to the caller.
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	
    	Log.e("act OpenURL1", url);
    	startActivity(intent);
    	Log.e("act OpenURL2", url);
    }
    
    /**
     * Blocking DNS lookup. Returns the resolved address as text, or "0" when the host is unknown.
     */
    public String GetDomainIP(String domain){
       InetAddress address = null;
       String S=null;
       try {
         address = InetAddress.getByName(domain);
         S = address.getHostAddress();
       }catch (UnknownHostException e) {
          e.printStackTrace();
          S = "0";
       }
       
       return S;
    }
    
    public void SetDeviceUnLowEnergy(){
    	Log.e("act SetDeviceUnLowEnergy 1", "1");
   
    	// The flag is set on the main thread through handler, because the window belongs to that
    	// thread. This method returns before the flag is applied.
    	final Runnable r = new Runnable() {
            public void run() {
            	Log.e("act SetDeviceUnLowEnergy 2", "1");
            	AppActivity.this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            	Log.e("act SetDeviceUnLowEnergy 3", "1");
            }
        };
        
        Log.e("act SetDeviceUnLowEnergy 4", "1");
        handler.post(r);
        Log.e("act SetDeviceUnLowEnergy 5", "1");
    	
    }
    
    /**
     * Clears the keep-screen-on flag set by SetDeviceUnLowEnergy, again posted to the main thread.
     */
    public void SetDeviceLowEnergy(){
    	 final Runnable r = new Runnable() {
            public void run() {
           	 AppActivity.this.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//清除
            }
        };
        handler.post(r);
    }
    
  
    /*安装更新包文件*/
    public void InstallAndroidFullUpdatePack(String url){
    	// url is a local file path, not a web address; a missing file only logs and returns.
    	Log.e("InstallAndroidFullUpdatePack app", url);
    	File f = new File(url);
        if (!f.exists()) {
            Log.e("cant find file!!!", url);
            return;
        } else {
            Log.e("find file!!!", url);
        	Intent intent = new Intent(Intent.ACTION_VIEW);   
        	// Opens the system package installer with a file URI and the APK MIME type.
        	intent.setDataAndType(Uri.fromFile(new File(url)), "application/vnd.android.package-archive");
        	startActivity(intent);    
        }
    }

    /*复制文件*/
    public void copyFile(String oldPath,String targetFilename) {  
        // bytesum counts the bytes copied so far and is printed after every chunk.
        int bytesum = 0;  
        int byteread = 0;  
        
        try {  
            File oldfile = new File(oldPath);  
            // A missing source copies nothing and reports no error; the target is created or
            // overwritten only when the source exists.
            if (oldfile.exists()) { //文件存在时  

            	// Both streams close automatically when the block ends, even if a read or write
            	// throws.
            	try (InputStream inStream = new FileInputStream(oldPath); //读入原文件  

            	FileOutputStream fs = new FileOutputStream(targetFilename)) {  
                // Chunk size for each read. The last chunk may be shorter, so only byteread bytes
                // are written.
                byte[] buffer = new byte[1444];  
                
                while ( (byteread = inStream.read(buffer)) != -1) {  
                    bytesum += byteread; //字节数 文件大小  
                    System.out.println(bytesum);  
                    fs.write(buffer, 0, byteread);  
                }  
                }  
            }  
        } catch (Exception e) {  
            System.out.println("复制单个文件操作出错");  
            e.printStackTrace();  
        }  
    }

    
    /*删除文件*/
    public void delFile(String filename) {
    	
        // Missing paths only log, and directories are left alone because only regular files are
        // deleted.
        File f = new File(filename);
        if (!f.exists()) {
            Log.e("deleteFile cant find file!!!", filename);
            return;
        } else {
            if (f.isFile()) {
        	    f.delete();
            	Log.e("deleteFile find file!!!", filename);
            }
        }
    }

    /**
     * Expects a JSON object with a boolean "result" set to true plus appid, partnerid, prepayid,
     * noncestr, timestamp, package and sign. These map one-to-one onto PayReq, which goes out
     * through wxapi. Bad JSON or any missing key ends in the catch and is only logged.
     */
    public void SendWXPay(String errInfo)
	{
		PayReq req;
		try {
			org.json.JSONObject json = new org.json.JSONObject(errInfo);
			if (null != json && json.getBoolean("result")) {
				req = new PayReq();
				req.appId = json.getString("appid");
				req.partnerId = json.getString("partnerid");
				req.prepayId = json.getString("prepayid");
				req.nonceStr = json.getString("noncestr");
				req.timeStamp = json.getString("timestamp");
				req.packageValue = json.getString("package"); 
				req.sign = json.getString("sign");				
				
				wxapi.sendReq(req);
			}
			else {
				// When result is false, the server's errdesc is logged; a missing errdesc throws
				// and the catch logs that instead.
				Log.d("PAY_GET", "返回错误" + json.getString("errdesc"));
			}
		} catch (Exception e) {
			Log.e("PAY_GET", "异常：" + e.getMessage());
		}
		
		return;

	}
    
    public void SendUrlToWX(String url, String title, String msgs, int type)
	{
    	// If WeChat is not installed, Lua is told "1" and nothing is sent; IsHaveWeixin also
    	// records the -10010 flag.
    	if(IsHaveWeixin() == 0)
    	{
       		LuaJavaBridgeTest.SendWXCallToLua("1");
       		return;
       	}
    	
    	Log.e("cocos2d-x,SendUrlToWX测试1","");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		Log.e("cocos2d-x,SendUrlToWX测试webpage.webpageUrl",webpage.webpageUrl);
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		Log.e("cocos2d-x,SendUrlToWX测试msg.title",msg.title);
		msg.description = msgs;
		Log.e("cocos2d-x,SendUrlToWX测试msg.description",msg.description);
		Log.e("cocos2d-x,lvlv要请连接",url);
		Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		// The app icon is drawn on white and scaled to 150 by 150 pixels for the share thumbnail.
		Bitmap thumb = Bitmap.createScaledBitmap(ShareImageUtil.drawOnWhite(icon), 150, 150, true);
		msg.thumbData = ShareImageUtil.bmpToByteArray(thumb, true);
		Log.e("cocos2d-x,SendUrlToWX测试msg.thumbData","thumbData");
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		
		Log.e("cocos2d-x,SendUrlToWX测试SendMessageToWX.Req","SendMessageToWX.Req");
		req.transaction = buildTransaction("webpage");
		Log.e("cocos2d-x,SendUrlToWX测试req","req");
		req.message = msg;
		Log.e("cocos2d-x,SendUrlToWX测试req.message","req.message");
		// type 0 shares to a single chat session; any other value shares to the timeline.
		if (type == 0) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
			Log.e("cocos2d-x,SendUrlToWX测试req.WXSceneSession","req.WXSceneSession");
		} else {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			Log.e("cocos2d-x,SendUrlToWX测试req.WXSceneTimeline","req.WXSceneTimeline");
		}
		

		// Sent through the older SDK handle api, while payments use wxapi.
		api.sendReq(req);
	}
	
	public void SendPicToWX(String spath, int type)
	{
		if(IsHaveWeixin() == 0)
    	{
       		LuaJavaBridgeTest.SendWXCallToLua("1");
       		return;
       	}
		
		File pic = new File(spath);
		// A missing file returns without any Lua callback, unlike the missing-WeChat case above.
		if (!pic.exists()) 
		{
			Log.e("SendReq to Weixin ", "pic not found!!!!" + spath);
			return;			
		}
		
		Bitmap bmp = BitmapFactory.decodeFile(spath);
		//load picture
		Bitmap srcbmp = ShareImageUtil.scaleToShareSize(bmp);
		WXImageObject imgObj = new WXImageObject(srcbmp);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		
    	// The thumbnail keeps the aspect ratio at 120 pixels wide, using integer division: a
    	// 1280x720 image gives 120x67 (720*120/1280 = 67.5, truncated). It is built before srcbmp
    	// is recycled because scaling reads the source pixels.
    	Bitmap thumbBmp = Bitmap.createScaledBitmap(srcbmp, THUMB_SIZE, srcbmp.getHeight() * THUMB_SIZE / srcbmp.getWidth(), true);
    	srcbmp.recycle();
    	msg.thumbData = ShareImageUtil.bmpToByteArray(thumbBmp, true);
    	
    	SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		if (type == 0) {
			//微信好友
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else {
			//微信朋友圈
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		api.sendReq(req);
		
	}
	
	public void weixinLogin()
	{
	
		// Requests authorisation with the snsapi_userinfo scope through the older SDK handle, with
		// a fixed state string.
		SendAuth.Req req = new SendAuth.Req();   
	    req.scope = "snsapi_userinfo";   
	    req.state = "my state"; 


	    api.sendReq(req);
	    return ;
	}
	
	/**
	 * Returns 1 or 0 rather than a boolean; on 0 it also records -10010 in LuaJavaBridgeTest.
	 */
	public int IsHaveWeixin()
	{
		if(api.isWXAppInstalled()) {
			Log.e("IsHaveWeixin", "success");
			return 1;
		}
		else{
       		LuaJavaBridgeTest.SetWeixinSharedFlag(-10010);
    		return 0;
		}
	}
	
	public void SendUrlToAlipay(String url, String title, String msgs, int type)
	{
		// If Alipay does not support the share API, nothing is sent and no callback is made.
		if (alipay_api.isZFBSupportAPI()) 
		{
			 APWebPageObject webPageObject = new APWebPageObject();
			 webPageObject.webpageUrl = url;
			 
			 APMediaMessage msg = new APMediaMessage();
			 msg.mediaObject = webPageObject;

			 msg.title = title;
			 msg.description = msgs;
			 
			 Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		     // The thumbnail is THUMB_SIZE on both sides and is recycled right after
		     // setThumbImage.
		     Bitmap thumb = Bitmap.createScaledBitmap(ShareImageUtil.drawOnWhite(icon), THUMB_SIZE, THUMB_SIZE, true);
			 
			 msg.setThumbImage(thumb);
		     thumb.recycle();
			    
			 SendMessageToZFB.Req req = new SendMessageToZFB.Req();
			
			 req.message = msg;
			 req.transaction = buildTransaction("webpage");
			 
			 // type 0 selects the session scene constant; any other value selects the timeline
			 // constant.
			 if (type == 0) 
				 req.scene = SendMessageToWX.Req.WXSceneSession;
			 
			 else 
				 req.scene = SendMessageToWX.Req.WXSceneTimeline; 
			 
			 alipay_api.sendReq(req);
		}

	}
	
	public void SendPicToAlipay(String spath, int type){
		// The image is passed by file path, with no check here that the file exists.
		if (alipay_api.isZFBSupportAPI()) 
		{
			
		     APImageObject imageObject = new APImageObject();
		     imageObject.setImagePath(spath);
			
		     APMediaMessage msg = new APMediaMessage();
		     msg.mediaObject = imageObject;
      
		     SendMessageToZFB.Req req = new SendMessageToZFB.Req();
		     req.message = msg;
		     req.transaction = buildTransaction("image");
		    										
		     alipay_api.sendReq(req);			
		}
	}
	
	/**
	 * Appends the current time in milliseconds to the type, so "img" at 1234 ms gives "img1234"; a
	 * null type gives just the time. Ids differ between calls unless two fall in the same
	 * millisecond.
	 */
	private String buildTransaction(final String type) 
	{
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	/**
	 * Same 1/0 contract as IsHaveWeixin, but it checks whether the installed WeChat supports the
	 * API and records -10011 when it does not.
	 */
	public int IsEnableWeixin() {
		if(api.isWXAppSupportAPI()) {
			Log.e("IsEnableWeixin", "success");
			return 1;
		}
		else{
       		LuaJavaBridgeTest.SetWeixinSharedFlag(-10011);
			return 0;
		}
	}
	
	/**
	 * Serialises any object to a JSON string with Gson.
	 */
	public String resultToJs(Object result) { 
		return new Gson().toJson(result); 
	}
	
	  /** 
     * 解析json数据集 
     *  
     * @param result 传输带json数据的字符串 
     */  
    public void parseJson(String result) { 

		try {
			// Null or empty input leaves jscode, message and payInfo unchanged.
			if (!TextUtils.isEmpty(result)) {
				org.json.JSONObject json = new org.json.JSONObject(result);
				if (null != json) {
					if (json.has("success")) {
						// A non-boolean "success" throws before jscode is set, so the catch leaves
						// jscode at its previous value.
						if (json.getBoolean("success"))
							jscode = 0;
						else
							jscode = 1;
					} else
						jscode = 1;
					if (json.has("message")) {
						message = json.getString("message");
					}
					if (json.has("data")) {
						payInfo = json.getString("data");
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    } 
    
    /**
     * Blocking HTTP GET. Response lines are joined with no separator, and on any failure it
     * returns whatever was read so far, often "".
     */
    public String sendGet(String url) {  
        String result = "";  
        BufferedReader in = null;  
        try {  
           URL realUrl = new URL(url);  
           // 打开和URL之间的连接  
           URLConnection connection = realUrl.openConnection();  
           // 设置通用的请求属性  
           connection.setRequestProperty("accept", "*/*");  
           connection.setRequestProperty("connection", "Keep-Alive");  
           connection.setRequestProperty("user-agent",  
                 "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");  
           // 建立实际的连接  
           connection.connect();  
           // 获取所有响应头字段  
           Map<String, List<String>> map = connection.getHeaderFields();  
           // 遍历所有的响应头字段  
           for (String key : map.keySet()) {  
              // Response headers are only printed, not returned.
              System.out.println(key + "--->" + map.get(key));  
          }  
           // 定义 BufferedReader输入流来读取URL的响应  
           in = new BufferedReader(new InputStreamReader(connection.getInputStream()));  
           String line;  
           while ((line = in.readLine()) != null) {  
              result += line;  
          }  
       } catch (Exception e) {  
          System.out.println("发送GET请求出现异常！" + e);  
          e.printStackTrace();  
       }  
        // 使用finally块来关闭输入流  
        finally {  
           // The reader is closed whether the read succeeded or failed.
           try {  
              if (in != null) {  
                  in.close();  
              }  
           } catch (Exception e2) {  
              e2.printStackTrace();  
           }  
        }  
        return result;  
     }  

    @SuppressLint("SetJavaScriptEnabled")
	public void openWebview(final String _url,final float width,final float height,final int m_web_type) {
    	Log.e("WebViewTest", "openWebView");
    	this.m_web_type = m_web_type;
    	this.runOnUiThread(new Runnable() { 
   			public void run() { 

				if (!isShowWebview) {
					GetScreenSize();

					// Example: width 0.8 on a 1920-pixel-wide screen gives 1536, and the layout is
					// then offset by (1920 - 1536) / 2 = 192 pixels to centre it.
					final int layoutWidth = (int) (screenWidth * width);
					final int layoutHeight = (int) (screenHeight * height);

					// The full-screen frame layout is built and added to the content view only
					// when the field is null. removeWebView clears the field, so the next call
					// builds a new one.
					if (m_webFrameLayout == null) {
						webViewActivity = instance;
						m_webFrameLayout = new FrameLayout(instance);
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenHeight);

						params.gravity = Gravity.CENTER;
						addContentView(m_webFrameLayout, params);
					}

					m_webView = new WebView(webViewActivity);

					// Caching is off, JavaScript is on and scripts may open windows, since the
					// page talks back through the "android" interface.
					m_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
					m_webView.getSettings().setJavaScriptEnabled(true);
					m_webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
					m_webView.getSettings().setSupportZoom(true);
					m_webView.getSettings().setBuiltInZoomControls(false);
					m_webView.setBackgroundColor(Color.TRANSPARENT);

					Log.e("openWebview connect url ", _url);
					
					m_webView.requestFocus();
					WebCallBack webCallBack = new WebCallBack();
					// Exposes WebCallBack's annotated methods to page scripts under the name
					// "android".
					m_webView.addJavascriptInterface(webCallBack, "android");
					m_webView.loadUrl(_url);

					m_webView.setWebViewClient(new WebViewClient() {
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							// Links containing "tel:" are swallowed. Links to the same host as
							// _url load in place, and other hosts open outside through OpenURL.
							// Returning true stops WebView from loading the link itself.
							if (url.indexOf("tel:")<0){
								Log.e("openWebview refresh url== ", url);
								if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(_url).getHost())) view.loadUrl(url);
								else OpenURL(url); //其他网站不在带接口的网页中打开
							}
							return true;
							}
					});

					m_webView.setWebChromeClient(new WebChromeClient() {
						// Shows page alerts as a non-cancelable dialog. result.confirm() runs on
						// OK; the page's alert() call stays blocked until then.
						public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
							AlertDialog.Builder b = new AlertDialog.Builder(webViewActivity)
									.setTitle("提示")
									.setMessage(message)
									.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											result.confirm();
										}
									}).setCancelable(false);
							b.create().show();
							return true;
						}
					});

					m_webView.setLayoutParams(new ViewGroup.LayoutParams(layoutWidth, layoutHeight));

					// m_webLayout holds the page. m_topLayout sits over it at the same size and
					// position to carry the close button.
					m_webLayout = new LinearLayout(webViewActivity); 
					m_webLayout.setLayoutParams(new ViewGroup.LayoutParams(layoutWidth, layoutHeight));
					m_webLayout.setOrientation(LinearLayout.VERTICAL);
					m_webLayout.setGravity(Gravity.CENTER);
					m_webLayout.setX((screenWidth - layoutWidth) / 2);
					m_webLayout.setY((screenHeight - layoutHeight) / 2);
					m_webLayout.addView(m_webView);

					//添加 top 图层
					m_topLayout = new LinearLayout(webViewActivity);
					m_topLayout.setLayoutParams(new ViewGroup.LayoutParams(layoutWidth, layoutHeight));
					m_topLayout.setOrientation(LinearLayout.VERTICAL);
					m_topLayout.setX((screenWidth - layoutWidth) / 2);
					m_topLayout.setY((screenHeight - layoutHeight) / 2);
					
					if (AppActivity.this.m_web_type == 0) {
						m_backButton = new Button(webViewActivity); 
						// A 125x125 pixel button aligned right, added only for type 0.
						LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(125,125); 
						params.gravity = Gravity.RIGHT;//设置按钮位置 
						m_backButton.setLayoutParams(params);
						m_backButton.setX(m_backButton.getX() - 1);
						m_backButton.setY(m_backButton.getY() + 1);
						m_backButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										removeWebView();	
									}
								});

						m_topLayout.addView(m_backButton);
					}
					
					m_webFrameLayout.addView(m_webLayout);
					m_webFrameLayout.addView(m_topLayout);

					// The touch listener can only be set once m_webFrameLayout exists.
					initView();

					// Set last, so removeWebView and onKeyDown can rely on it meaning that every
					// view built above exists.
					isShowWebview = true;
				}
			
			}
		});
		
    }
    
	private void initView() {
		// 网页显示时拦截触摸事件
		m_webFrameLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Log.e("TouchListener", "ACTION_DOWN");
					break;
				case MotionEvent.ACTION_UP:
					Log.e("TouchListener", "ACTION_UP");
					break;
				case MotionEvent.ACTION_MOVE:
					Log.e("TouchListener", "ACTION_MOVE");
					break;
				}
				// Returning true while a page shows consumes the touches that reach the frame
				// layout, so they do not fall through to the views beneath it.
				return isShowWebview;
			}
		});
	}

	/**
	 * Must run on the UI thread. Children are removed before their parents and every field is
	 * nulled, so a later openWebview starts from scratch; nothing happens when no page is showing.
	 */
	public void removeWebView() {
		if (isShowWebview) {
			m_webLayout.removeView(m_webView);
			m_webView.destroy();
			m_webView = null;
			
			m_webFrameLayout.removeView(m_webLayout);
			m_webLayout.destroyDrawingCache();
			m_webLayout = null;
			
			if(m_backButton != null) {
				m_topLayout.removeView(m_backButton);
				m_backButton.destroyDrawingCache();
				m_backButton = null;
			}
			
			m_webFrameLayout.removeView(m_topLayout);
			m_topLayout.destroyDrawingCache();
			m_topLayout = null;
			
			m_webFrameLayout.destroyDrawingCache();
			m_webFrameLayout = null;
			
			isShowWebview = false;
		}

	}

	/**
	 * Delegates to DataCleanManager.cleanApplicationData with this activity.
	 */
	public void ClearWebViewCache(){
		Log.e("clearWebViewCache", "清理Webview缓存");
		DataCleanManager.cleanApplicationData(this);
	}
	
	/**
	 * Safe to call from any thread; the close happens later on the main thread through myHandle.
	 */
	public void CloseWebView(){
		Log.e("CloseWebView", "AppActivity");
		Message msg = new Message();
		msg.what = CLOSEWEB_MSG;
		myHandle.sendMessage(msg);
		
	}
	
	/**
	 * Page scripts call these methods on a WebView thread, so they post CLOSEWEB_MSG instead of
	 * touching views directly.
	 */
	public class WebCallBack {

		@JavascriptInterface
		public void didLoginWithResponse(String str) {
			Log.e("WebBackWebBack 2 didLoginWithResponse", "received");
			// Passes the login string to Lua first, then closes the page.
			LuaJavaBridgeTest.SendLoginInfoToLua(str);
			didCloseWeb();
		}

		@JavascriptInterface
		public void didCloseWeb() {

			Log.e("WebBackWebBack 3", "aaa");
			Message msg = new Message();
			msg.what = CLOSEWEB_MSG;
			myHandle.sendMessage(msg);
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With no page showing it returns false and leaves the key unconsumed. With a page
		// showing, Back first walks back through the page history.
		if (isShowWebview) {
			Log.e("WebonKeyDown ", "onKeyDown");
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (m_webView.canGoBack()) {
					m_webView.goBack();// 返回前一个页面
				} else {
					// Once on the first page, types 0 and 2 close it and type 1 asks for a second
					// press to quit.
					switch (m_web_type) {
					case 0:
						removeWebView();
						break;
					case 1: {
						// 网页退出
						onwebExit();
						break;
					}
					case 2:
						removeWebView();
						break;
					default:
						break;
					}
				}
			}
		}
		return isShowWebview;
	}

	private void onwebExit() {
		// A second press within 2000 ms removes the page, finishes the activity and ends the
		// process. Otherwise the time is stored and a toast asks for another press.
		if (System.currentTimeMillis() - m_bExitTime < 2000) {
			removeWebView();
			finish();
			System.exit(0);
			m_bExitTime = System.currentTimeMillis();
		} else {
			m_bExitTime = System.currentTimeMillis();
			Toast.makeText(getApplicationContext(), "再按一次返回键退出游戏", Toast.LENGTH_SHORT).show();
		}

	}

	public void WebBack(String _flag) {
		Log.e("WebBackWebBack 1", _flag);
		
	}

	public void GetScreenSize() {
		Display display = getWindowManager().getDefaultDisplay();
		// Fills the fields that openWebview uses to size and centre the page.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		Log.e("GetScreenSize", "screenWidth=" + Integer.toString(screenWidth) + "screenHeight=" + Integer.toString(screenHeight));
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	/**
	 * Returns null if the package lookup throws.
	 */
	private PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;

		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pi;
	}

	public String getVersionName() {
		return getPackageInfo(instance).versionName;
	}

	public int getVersionCode() {
		return getPackageInfo(instance).versionCode;
	}

	class BatteryReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				// Integer percentage: level 45 on scale 50 gives 45*100/50 = 90. Missing extras
				// default the level to 0 and the scale to 100.
				curBattery = (level * 100 / scale);
			}
		}
	}

	BatteryReceiver batteryReceiver;

	private PowerManager.WakeLock mWakeLock;

	public String getBDMapLatitudeAndLongitude() {
		// Returns text such as "30.5&104.06"; if either coordinate is still 0, it returns "".
		if (dLatitude == 0 || dLongitude == 0)
			return "";
		else
			return new StringBuilder(String.valueOf(dLatitude)).append("&")
					.append(dLongitude).toString();
	}
	
	public String getBDMapAddr() {
		// null maps to ""; otherwise the stored text is returned.
		if (strAddrstr == null || strAddrstr == "")
			return "";
		else
			return strAddrstr;
	}
	
	public String getBDMapDescribe() {
		if (strLocationDescribe == null || strLocationDescribe == "")
			return "";
		else
			return strLocationDescribe;
		
	}
	
	public String getBDMapCity() {
		if (strCity == null || strCity == "")
			return "";
		else
			return strCity;
		
	}
	
	public String getBDMapDistrict() {
		if (strDistrict == null || strDistrict == "")
			return "";
		else
			return strDistrict;
	}

	/**
	 * Arguments are degrees passed as strings, and non-numeric text throws NumberFormatException
	 * to the caller. Example: (0,0) to (0,1) gives cosAngle = cos 1°, acos = 0.017453 rad, times
	 * 6371004 m, about 111195 m.
	 */
	public String getBDMapDistance(String strLatitude1, String strLongitude1, String strLatitude2, String strLongitude2) {
        double lat1 = Double.parseDouble(strLatitude1);
        double lng1 = Double.parseDouble(strLongitude1);
        double lat2 = Double.parseDouble(strLatitude2);
        double lng2 = Double.parseDouble(strLongitude2);
         
        // Multiplying degrees by this factor converts them to radians.
        double rad = Math.PI / 180.0;
        double radLat1 = lat1 * rad;
        double radLat2 = lat2 * rad;
         
        double sinProduct = Math.sin(radLat1) * Math.sin(radLat2);
        // 球面余弦公式，取值限制在1以内避免相同坐标时得到NaN
        double cosAngle = Math.min(1.0, Math.cos(radLat1) * Math.cos(radLat2)
                * Math.cos(lng2 * rad - lng1 * rad) + sinProduct);
         
        // 地球半径 6371.004公里，结果单位：米
        double s = Math.acos(cosAngle) * 6371.004 * 1000.0;
        
        return Double.toString(s);
    }
	
	
	//说明：只接受由URL Scheme传入的房间ID
	public void getUrlSchemeParam(){
		//如果不是由URL Scheme进来则直接返回
		String action = getIntent().getAction();  
        // Only ACTION_VIEW intents carry a room id; a normal launch leaves strAppRoomID at "".
        if (!Intent.ACTION_VIEW.equals(action)) {  
            Log.e("getUrlSchemeParam","Intent.ACTION_VIEW.equals(action) == false");  
        } else {  
            //通过解析URI获取所在的属性值  
            Uri uri = getIntent().getData();  
            if (uri == null) {  
                Log.e("getUrlSchemeParam", "uri == null");  
            } else {
            	Log.e("getUrlSchemeParam", "url: " + uri.toString());
                Log.e("getUrlSchemeParam", "scheme: " + uri.getScheme());
                Log.e("getUrlSchemeParam", "host: " + uri.getHost());
                Log.e("getUrlSchemeParam", "port: " + uri.getPort());
                Log.e("getUrlSchemeParam", "path: " + uri.getPath());
                uri.getPathSegments();
                Log.e("getUrlSchemeParam", "query: " + uri.getQuery());
                // Example: a URI whose query is roomid=123456 stores "123456"; a URI without
                // roomid stores null, which getAppRoomID maps to "".
                strAppRoomID = uri.getQueryParameter("roomid");
                Log.e("getUrlSchemeParam", "roomid: " + strAppRoomID);
            }
        }
	}
	
	public String getAppRoomID() {
		// null, "" and "000000" all mean no room.
		if (strAppRoomID == "" || strAppRoomID == null || strAppRoomID.equals("000000"))
			return "";
		else
			return strAppRoomID;
			
	}
	
	//判断应用是否安装
	public boolean getIsInstallApp(String apkPackagName) {

		boolean bFlag = false;
		// Exact, case-sensitive linear scan of the package list taken in onCreate.
		for(int i = 0; i < m_appList.size(); i++) {
			if (m_appList.get(i).equals(apkPackagName)) {
				bFlag = true;
				break;
			}
		}
		
		return bFlag;
	}
}

/*
 * Gathers device and app facts for the rest of the app through one lazily created shared instance.
 * Device name and OS release come from Build; app version name, Wi-Fi MAC, ANDROID_ID and
 * available memory come through the Context given to setContext. Most getters cache their first
 * non-empty result in a temp field and return it on later calls. setContext must run before
 * getAppVersionName, getLocalMac or getMID, which use context directly.
 */
package com.jaldera.womanhelper.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class DeviceManager {
	private Context context;

	private static DeviceManager deviceManager;
	
	/**
	 * Double-checked locking creates the instance once; the Context is not set here.
	 */
	public static DeviceManager getInstance(){
		if (deviceManager == null) {
			synchronized (DeviceManager.class) {
				if (deviceManager == null) {
					deviceManager = new DeviceManager();
				}
			}
		}
		return deviceManager;
	}
	
	public void setContext(Context context) {
	    this.context = context;
    }

	
	/**
	 * 缓存的手机型号
	 */
	private String tempDeviceName;
	/**
	 * 缓存的手机操作系统版本
	 */
	private String tempDeviceVersion;
	/**
	 * 缓存的应用版本名称
	 */
	private String tempAppVersionName;
	/**
	 * 缓存的本地Mac地址
	 */
	private String tempLocalMac;
	/**
	 * 缓存的MID
	 */ 
	private String tempMid;
  
	/**
	 * 获取ClientID
	 * @return
	 */
	public String getCilentID(){
		return "201812";
	}
	
	 /**
     * 大写首字母
     * @param str
     * @return
     */
    private String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        char[] arr = str.toCharArray();
        // Uppercases the first letter at the start and after whitespace; a non-letter does not
        // clear the flag, so "acme 2go" becomes "Acme 2Go".
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }
	
	/**
	 * 获取手机型号
	 * @return
	 */
	public String getDeviceName(){
		if (!StringUtils.isEmpty(tempDeviceName)) {
	        return tempDeviceName;
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the manufacturer only the model is used, so
        // manufacturer "acme" with model "acme x1" gives "Acme X1"; this branch does not store the
        // result in the cache.
        if (model != null && model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        if (manufacturer != null && null != model) {
        	return tempDeviceName = (capitalize(manufacturer) + " " + model);
        }
        // Returned without caching when either Build field is null.
        return "";
	}
	/**
	 * 获取手机操作系统版本
	 * @return
	 */
	public String getDeviceVersion(){
		if (!StringUtils.isEmpty(tempDeviceVersion)) {
	        return tempDeviceVersion;
        }
		return tempDeviceVersion=(Build.VERSION.RELEASE);
	}
	public String getAppVersionName(){
			if(!StringUtils.isEmpty(tempAppVersionName)){
				 return tempAppVersionName;
			}
            try {
            	// API 33 and later use the PackageInfoFlags overload, older releases the int-flags
            	// one. On NameNotFoundException null is returned and nothing is cached, so the
            	// next call tries again.
            	if (Build.VERSION.SDK_INT >= 33) {
            		tempAppVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L)).versionName;
				} else {
					tempAppVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				}
            	
            	
            	return tempAppVersionName;
            } catch (PackageManager.NameNotFoundException e) {
            	return null;
            }
	}
	
	/**
	 * 获取本地Mac地址
	 * @return
	 */
	public String getLocalMac(){
		if (!StringUtils.isEmpty(tempLocalMac)) {
	        return tempLocalMac;
        }
		return tempLocalMac = (((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
	}
	/**
	 * 获取MID
	 * @return
	 */
	public String getMID(){
		if (!StringUtils.isEmpty(tempMid)) {
	        return tempMid;
        }
		return tempMid = (Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}
	
	/**
	 * 获取系统可用内存
	 * @return
	 */
	public float getSystemAvailableMemorySize(){
		try {
			ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo(); 
			am.getMemoryInfo(mi); 
			// availMem is in bytes; dividing by 1024 three times gives GiB, so 1,610,612,736 bytes
			// gives 1.5.
			return mi.availMem/1024f/1024f/1024f;
		} catch (Exception e) {
			// On failure an analytics event with the device name and version is sent and -1 is
			// returned, which getCompressLevelByAvailableMemory maps to level 2.
			MobclickAgent.onEvent(context, "ceshi", "异常-获取内存-可用-"+getDeviceName()+"-"+getDeviceVersion());
		}
		return -1;
	}
	
	
	/**
	 * 根据可用内存选择压缩程序进度
	 * @return 0~5 分别对应不同压缩程度
	 */
	public int getCompressLevelByAvailableMemory(){
		// Returns 0 to 5: under 0.5 GiB gives 0, 0.5 to 1 gives 1, 1 to 1.3 gives 2, 1.3 to 1.5
		// gives 3, 1.5 to 1.8 gives 4, 1.8 GiB or more gives 5; failures give 2.
		float memo = getSystemAvailableMemorySize();
		if (memo<0) {//获取内存异常 给个固定值
			return 2;
		}
		
		if (memo<0.5) {//极小内存  宁可质量差 保证不OOM
			return 0;
		}
		if (memo<1) {
			return 1;
		}
		if (memo<1.3) {
			return 2;
		}
		if (memo<1.5) {
			return 3;
		}
		if (memo<1.8) {
			return 4;
		}
		if (memo<2) {
			return 5;
		}
		return 5;
	}
	
}

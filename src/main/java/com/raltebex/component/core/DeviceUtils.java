/*
 * Static helpers for density conversion, network and WiFi state, and a device identifier. The
 * density must be loaded with initDensity or setDensity before dipToPx is used. The network and
 * identifier methods read the Context stored in ContextHolder.
 */
package com.raltebex.component.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class DeviceUtils {




    private static float density;

    private static boolean initialized = false;

    /**
     * Reads the screen density from the given context.
     */
    public static void initDensity(Context context) {
        
        
        
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();  
        DeviceUtils.setDensity(dm.density); 
    }

    public static float getDensity() {
        return density;
    }

    /**
     * Stores the density as it is, so 2.75 and 1.5 keep their fractions.
     */
    public static void setDensity(float dens) {
        density = dens;
    }



    /**
     * Converts dip to pixels using the stored density.
     */
    public static int dipToPx(float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dip at
        // density 2.75 is 27.5 + 0.5 = 28.0, giving 28. Before any density is set the field is 0,
        // so every result is 0.
        return (int) (dip * density + 0.5f);
    }

    /**
     * Whether there is an active, available network.
     */
    public static boolean isNetworkAvailable() {
        boolean result = false;
        Context context = ContextHolder.getContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both yield false.
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        if (networkInfo != null && networkInfo.isAvailable()) {
            result = true;
        }	
        return result;
    }
    
    /**
     * Whether WiFi is switched on.
     */
    public static boolean isWifiEnabled(Context context) {
  	  WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
  	  return wifiManager.isWifiEnabled();
    }

    public static int proportion(int sampleHeight, int sampleWidth, int width) {
	      // Uses integer arithmetic and multiplies first: sample 9 by 16 with width 1080 gives
	      // 9720 / 16 = 607, with the fraction dropped. A sampleWidth of 0 throws
	      // ArithmeticException.
	      return width * sampleHeight / sampleWidth;
    }
    
    /**
     * Android id and device id joined by "mt".
     */
    public static String getDeviceIdentifier() {
    	String androidId="";
    	// Each lookup can fail on its own without aborting the call, which leaves that part empty.
    	// A null value from either source is concatenated as the text null.
    	try {
    	androidId=Settings.Secure.getString(ContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    	}catch(Exception ex)
    	{
    		
    	}
		String imei="";
    	try {
    		TelephonyManager tm = (TelephonyManager) ContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    		imei=tm.getDeviceId();
    	}catch(Exception ex)
    	{
    	}
		return androidId+'m'+'t'+imei;
	}
}

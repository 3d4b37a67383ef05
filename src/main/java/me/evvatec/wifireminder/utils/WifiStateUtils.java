/*
 * Thin static wrappers over the system WifiManager, each looked up from the Application passed in.
 * When the service is unavailable, reads fall back to an empty list or false, and the scan request
 * is skipped.
 */
package me.evvatec.wifireminder.utils;

import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class WifiStateUtils {
    private WifiStateUtils() {

    }

    public static List<ScanResult> getScanResultList(Application applicationContext) {
        WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        // Returns the results of the last completed scan, not a fresh one; startWifiScan only
        // requests a scan.
        return  wifiManager == null ? new ArrayList<>() : wifiManager.getScanResults();
    }

    public static void startWifiScan(Application application) {
        WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null)
            wifiManager.startScan();
    }

    public static boolean isWifiEnabled(Application applicationContext) {
        WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static boolean isScanAlwaysAvailable(Application applicationContext) {
        WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        // True when the platform can scan for networks even while Wi-Fi itself is switched off.
        return wifiManager != null && wifiManager.isScanAlwaysAvailable();
    }
}

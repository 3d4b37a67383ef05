/*
 * Keeps the networks from the latest Wi-Fi scan as WifiModel values, one per SSID, each with a
 * signal level from 0 to MAX_WIFI_LEVEL minus 1.
 */
package me.evvatec.wifireminder.feature.database;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.evvatec.wifireminder.model.WifiModel;

@Singleton
public class WifiRepo {

    private List<WifiModel> wifiList = null;

    @Inject
    public WifiRepo() {
        this.wifiList = new ArrayList<>();
    }

    /**
     * Replaces the previous list entirely; when several access points share an SSID, only the
     * first in scanList is kept, with its BSSID and level, so two "Home" results give one entry.
     */
    public void updateWifiList(List<ScanResult> scanList) {
        wifiList.clear();

        for (ScanResult wifi : scanList) {
            if (!alreadyAdded(wifi.SSID))
                wifiList.add(new WifiModel(wifi.SSID, wifi.BSSID,
                        WifiManager.calculateSignalLevel(wifi.level, WifiModel.MAX_WIFI_LEVEL)));
        }
    }

    /**
     * Returns the list itself, so its contents are cleared and refilled by the next
     * updateWifiList.
     */
    public List<WifiModel> getWifiList() {
        return wifiList;
    }

    private boolean alreadyAdded(String wifiName) {
        for (WifiModel wifi : wifiList) {
            if (wifi.getName().equals(wifiName))
                return true;
        }
        return false;
    }
}

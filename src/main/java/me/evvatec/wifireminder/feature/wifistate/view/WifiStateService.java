/*
 * Watches the WiFi networks in range while the app is installed: asks for a scan when it starts and
 * again every SCAN_INTERVAL_MS, and on each scan result puts the networks into WifiRepo and hands
 * WifiStatePresenterImpl the networks of the previous scan and of this one. The first scan after a
 * start only sets what is in range.
 */
package me.evvatec.wifireminder.feature.wifistate.view;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.evvatec.wifireminder.ApplicationComponent;
import me.evvatec.wifireminder.WifiReminderApplication;
import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.WifiRepo;
import me.evvatec.wifireminder.feature.wifistate.WifiStatePresenterImpl;
import me.evvatec.wifireminder.model.WifiModel;
import me.evvatec.wifireminder.utils.WifiStateUtils;

public class WifiStateService extends Service {
    private static final long SCAN_INTERVAL_MS = 60 * 1000;

    @Inject Analytics analytics;
    @Inject WifiRepo wifiRepo;

    private WifiStatePresenterImpl presenter = null;

    /**
     * Networks of the previous scan; null until the first scan after the start.
     */
    private List<WifiModel> previousWifiList = null;

    private final Handler handler = new Handler();

    private final Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            WifiStateUtils.startWifiScan(getApplication());
            handler.postDelayed(this, SCAN_INTERVAL_MS);
        }
    };

    private final BroadcastReceiver scanResultsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onScanResults();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationComponent component = WifiReminderApplication.get(this).getApplicationComponent();
        component.inject(this);
        presenter = new WifiStatePresenterImpl(this);
        component.inject(presenter);

        if (getSystemService(Context.WIFI_SERVICE) == null) {
            analytics.sendEvent(Analytics.ERR_WIFI_SERVICE_IS_NULL);
        }

        registerReceiver(scanResultsReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        scanRunnable.run();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(scanRunnable);
        unregisterReceiver(scanResultsReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void onScanResults() {
        wifiRepo.updateWifiList(WifiStateUtils.getScanResultList(getApplication()));
        // A copy, since WifiRepo refills its own list in place on the next scan.
        List<WifiModel> wifiList = new ArrayList<>(wifiRepo.getWifiList());
        if (previousWifiList != null) {
            presenter.onWifiListChanged(previousWifiList, wifiList);
        }
        previousWifiList = wifiList;
    }
}

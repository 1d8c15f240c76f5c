/*
 * Shows the devices found on the current Wi-Fi network and blocks leaving the screen until a scan
 * finishes. loadData creates the WifiScanner and, only when on Wi-Fi, schedules a single scan one
 * second later on a Timer thread; otherwise it clears the scanning flag and shows a toast. The
 * scan callback moves to the UI thread to show the SSID, device count and scan time, fill the list
 * and pop a dialog. The scanning flag, shared by that callback, onClick and dispatchKeyEvent,
 * decides whether the back key and return icon may close the activity, and onDestroy cancels the
 * timer.
 */
package com.zalvofen.smartcommunity.ui.wifimanage.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.v7.widget.DefaultItemAnimator;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.speedtest.SettingsEntry;
import app.speedtest.WifiScanner;
import mu.SettingsItemCreator;
import app.util.NetworkUtils;
import strutil.StringUtils;
import app.dialog.DialogHelper;
import recycler.RecyclerAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PreventNetActivity extends BaseMyActivity implements View.OnClickListener {

    @BindView(R.id.title_white_tv)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_return_iv)
    ImageView import_return_iv;
    @BindView(R.id.prevent_net_rlv)
    RecyclerView recyclerView;

    private ListView wifiListView;
    private ArrayAdapter<String> wifiAdapter;
    private RecyclerAdapter<SettingsEntry> deviceAdapter;
    private Timer scanTimer;
    private WifiScanner scanner;
    /**
     * Starts true so back and return are refused until the scan delivers a non-null result or
     * loadData finds no Wi-Fi.
     */
    boolean scanning = true;

    /**
     * Runs on the Timer's own thread; as a single TimerTask instance it can be scheduled only
     * once, which loadData does.
     */
    private TimerTask scanTask = new TimerTask() {

        @Override
        public void run() {
            startScan();
        }

    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_prevent_net;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("防蹭网");
        // The adapter starts empty; rows appear only when the scan callback hands results to its
        // data observer.
        deviceAdapter = new RecyclerAdapter<SettingsEntry>(new SettingsItemCreator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(deviceAdapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        }
        // Requests location and storage permissions under request code 102; the second request is
        // made only when one of the two storage checks around the first one reports not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean fineLocation = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            boolean coarseLocation = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!coarseLocation || !fineLocation) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            }

        }
    }

    /**
     * Returns true only when an active network exists and its type is TYPE_WIFI; a missing
     * ConnectivityManager or no active network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mWiFiNetworkInfo != null) {
                return mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            }
        }

        return false;
    }

    /**
     * 开始扫描Wifi
     */
    private void startScan() {
        // The callback may arrive off the UI thread, so all view and adapter work is posted with
        // runOnUiThread.
        scanner.scan(new WifiScanner.ScanCallback() {
            @Override
            public void onScanResult(final List<SettingsEntry> scanResults) {
                // Stops before posting anything when getCurrentActivityContext returns null.
                if (getCurrentActivityContext() == null) {
                    return;
                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        String ssid=getCurrentSsid();
                        if (ssid!=null){
                            TextView textview = (TextView) findViewById(R.id.activity_prevent_tv);
                            textview.setText(ssid);
                        }
                        // A null result leaves the list, labels and scanning flag unchanged, so
                        // back and return stay blocked.
                        if(scanResults!=null){
                            TextView textview = (TextView) findViewById(R.id.activity_prevent_tv1);
                            textview.setText("当前设备数："+scanResults.size());
                            TextView textview2 = (TextView) findViewById(R.id.activity_prevent_tv2);
                            textview2.setText("上次扫描时间："+StringUtils.now());
                            deviceAdapter.getDataObserver().setItems(scanResults);
                            // The dialog count is one less than the list size: 5 entries give 4,
                            // and an empty list gives -1.
                            int deviceSize=scanResults.size()-1;
                            new DialogHelper().showViewDialog(getCurrentActivityContext(), "您的WiFi有" + deviceSize + "设备正在使用", new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm(int position) {

                                }
                            });
                            // Cleared last, after the dialog is shown, which unblocks the back key
                            // and the return icon.
                            scanning = false;
                        }
                    }
                });
            }
        });
    }

    /**
     * While scanning, the back key is consumed with a toast for both press and release; every
     * other key, and back once scanning is false, goes to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean answer;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (scanning) {
                showToast("扫描中，稍后再进行操作");
                answer = true;
            } else {
                answer = super.dispatchKeyEvent(event);
            }
        } else {
            answer = super.dispatchKeyEvent(event);
        }
        return answer;
    }

    private String getCurrentSsid(){
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // getConnectionInfo describes the network the device is joined to now; its SSID becomes
        // the label text.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getSSID();
    }

    @Override
    protected void setViewListener() {
    }

    @Override
    protected void loadData() {
        scanner = new WifiScanner();
        // Only a Wi-Fi connection schedules the scan, one second after loadData; any other network
        // type skips scanning entirely.
        if (NetworkUtils.getNetworkType(getCurrentActivityContext())==ConnectivityManager.TYPE_WIFI){
            scanTimer = new Timer();
            scanTimer.schedule(scanTask,1000);
        }else {
            scanning = false; //未连接wifi时不扫描，允许返回
            showToast("请打开您的wifi并连接");
        }
    }

    /**
     * Reached through the binding's listener for the return icon; finish is refused with a toast
     * while a scan is pending.
     */
    @Override
    @OnClick({R.id.import_return_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_return_iv:
                if (scanning) {
                    showToast("扫描中，稍后再进行操作");
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // scanTimer is null when loadData found no Wi-Fi; cancel drops a scan that has not started
        // yet, though a scan already running is not interrupted.
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        super.onDestroy();

    }
}

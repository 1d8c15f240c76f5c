/*
 * Downloads a new APK in the background and hands it to the installer. onStartCommand copies the
 * URL from the "newAppUrl" extra into a field, then downloadApk starts an OkGo GET that writes
 * HDCommunity.apk into the app's external upgrade_apk directory. The FileCallback builds a
 * notification in onStart and updates its progress bar as bytes arrive. On success it vibrates,
 * stops the service, installs the file and removes the notification; on failure it empties the
 * notification text and toasts the error. The notification objects are created in onStart, so the
 * later callbacks rely on it having run first.
 */
package com.zalvofen.smartcommunity.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.AppUtils;

import com.lzy.okgo.callback.FileCallback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.Progress;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.request.GetRequest;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 更新下载
 */

public class UpDataApkService extends Service {

    // 通知栏ID
    private final int notificationId = 1 << 16;
    // 通知栏界面+消息管理
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Stays null until the download's onStart fills it; the progress, success and error callbacks
     * all use it.
     */
    private NotificationManager notificationManager = null;
    private String downloadUrl = "";

    public UpDataApkService() {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent,int flags,int startId) {

        // Stored in a field because downloadApk reads downloadUrl instead of taking it as a
        // parameter, so this assignment must come before that call.
        downloadUrl = intent.getStringExtra("newAppUrl");//用户选择的最新版本app的下载地址

        String saveDir = getExternalFilesDir("upgrade_apk") + "";

        downloadApk(saveDir, "HDCommunity.apk");
        // If the process is killed, the system restarts the service and redelivers this same
        // intent, so onStartCommand runs again and the download restarts with the same URL.
        return START_REDELIVER_INTENT;
    }

    /**
     * 判断sd卡是否被挂载
     */
    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // 下载APK
    private void downloadApk(String saveDir, final String downloadFileName) {
        ((GetRequest) OkGo.get(downloadUrl).tag(this))
        .execute(new FileCallback(saveDir, downloadFileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
                notificationBuilder.setSmallIcon(R.drawable.logo);
                notificationBuilder.setTicker("正在下载新版本");
                notificationBuilder.setContentTitle(getAppName());
                notificationBuilder.setContentText("正在下载,请稍后...");
                notificationBuilder.setNumber(0);
                notificationBuilder.setAutoCancel(true);
                // Every notify call uses notificationId, 1 << 16 = 65536, so each progress update
                // replaces this notification instead of adding a new one.
                notificationManager.notify(notificationId,notificationBuilder.build());
            }

            @Override
            public void onSuccess(Response<File> response) {
                Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                // Vibrates for 1000 ms to signal that the download finished.
                vibrator.vibrate(1000);
                UpDataApkService.this.stopSelf();
                // The downloaded File from the response body goes to AppUtils for installation;
                // the stopSelf call above does not interrupt this callback.
                AppUtils.installApk(response.body());
                notificationManager.cancel(notificationId);
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);

                // Byte counts are narrowed from long to int for setProgress; a file larger than
                // Integer.MAX_VALUE bytes (about 2 GB) would wrap.
                int currentSize = Long.valueOf(progress.currentSize).intValue();
                int totalSize = Long.valueOf(progress.totalSize).intValue();
                notificationBuilder.setProgress(totalSize,currentSize,false);
                // For 512000 of 1024000 bytes, formatProgress returns "50.00%", shown as the
                // notification's content info.
                notificationBuilder.setContentInfo(formatProgress(currentSize,totalSize));

                notificationManager.notify(notificationId,notificationBuilder.build());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);

                // The notification stays but its text is emptied, and the exception message
                // appears as a toast.
                notificationBuilder.setContentText("");
                notificationManager.notify(notificationId,notificationBuilder.build());

                Toast.makeText(getApplicationContext(),response.getException().getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    // 格式化进度
    private String formatProgress(int currentSize,int totalSize) {
        DecimalFormat percentFormator = new DecimalFormat("0.00%");
        // Multiplying by 1.0 forces double division; with totalSize 0 the result is NaN or
        // Infinity, not an exception.
        Double percentValue = currentSize * 1.0 / totalSize;
        String percentText = percentFormator.format(percentValue);
        return percentText;
    }

    // 获得app的名字
    private String getAppName() {
        PackageManager packageManager = null;
        ApplicationInfo appInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            appInfo = packageManager.getApplicationInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // getApplicationLabel returns a CharSequence, which is cast to String.
        return (String) packageManager.getApplicationLabel(appInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();

    }
}

/*
 * Static helpers that read this app's package metadata, read version data from an APK file on
 * disk, install a downloaded upgrade APK, and inspect or raise the app's running task. Helpers
 * without a Context parameter use HDApplication.getInstance() as their Context, so they work only
 * after the application's onCreate has stored that instance. The upgrade flow shares apkPath:
 * getApkVersionCode reads the archive there, and installDownloadedApk passes the same file to
 * installApk. When a lookup throws NameNotFoundException, the helper shows a toast and returns a
 * fallback value instead of throwing.
 */
package com.zalvofen.smartcommunity.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.util.ToastUtil;

public class AppUtils {

    /**
     * Fixed location of the upgrade APK, inside the "upgrade_apk" folder of the app's external
     * files directory. It is computed once, when the class is first loaded, through
     * HDApplication.getInstance(). That means AppUtils must first be touched only after onCreate
     * has set the instance.
     */
    private static final String apkPath = HDApplication.getInstance().getExternalFilesDir("upgrade_apk") + "/HDCommunity.apk";

    /**
     * 获得应用版本号
     */
    public static int getVersionCode(Context context) {
        // Stays -1 when the lookup fails, so callers can tell a failed lookup apart from a real
        // version code.
        int versionCode = -1;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.showToast(context, e.getMessage());
        }
        return versionCode;
    }

    /**
     * 获取apk包版本名称
     */
    public static String getArchiveVersionName(Context context, String archiveFilePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(archiveFilePath
                , PackageManager.GET_ACTIVITIES);
        // getPackageArchiveInfo returns null when the file is missing or cannot be parsed as an
        // APK, and "0.0" is returned in that case.
        return packageInfo == null ? "0.0" : packageInfo.versionName;
    }

    /**
     * 获取版本升级包版本号
     */
    public static int getApkVersionCode() {
        // If no readable archive exists at apkPath the result is -1, which ranks below any real
        // version code.
        return getArchiveVersionCode(apkPath);
    }

    public static int getArchiveVersionCode(String archiveFilePath) {
        PackageManager pm = HDApplication.getInstance().getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(archiveFilePath
                , PackageManager.GET_ACTIVITIES);
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }

    /**
     * 判断Intent是否存在
     */
    public static boolean canHandleIntent(Intent intent) {
        PackageManager packageManager = HDApplication.getInstance().getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity that accepts the default category matches the intent.
        return activities.size() > 0;
    }

    /**
     * 安装已下载的apk升级包
     */
    public static void installDownloadedApk() {
        // 安装Apk
        installApk(new File(apkPath));
    }

    /**
     * 安装Apk
     */
    public static void installApk(File apkFile) {
        // NEW_TASK is needed because the intent is started from the application context, not from
        // an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 安卓7.0及以上
            Uri fileUri = FileProvider.getUriForFile(HDApplication.getInstance(),
                    "com.zalvofen.smartcommunity.provider", apkFile);
            // Lets the package installer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            // 安卓7.0以下
            Uri apkUri = Uri.fromFile(apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        HDApplication.getInstance().startActivity(intent);
    }

    /**
     * Same lookup as getArchiveVersionName, but returns the whole PackageInfo, which is null when
     * the archive cannot be read.
     */
    public static PackageInfo getArchivePackageInfo(Context context, String archiveFilePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(archiveFilePath
                , PackageManager.GET_ACTIVITIES);
        return packageInfo;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // 获取软件版本名称，对应AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.showToast(context, e.getMessage());
        }
        return versionName;
    }

    public static String getAppName(Context cxt) {
        Resources res = cxt.getResources();
        // Resolves "app_name" by name at run time in the caller's package rather than through R.
        // getIdentifier returns 0 when no such string exists, and getText(0) then throws
        // Resources.NotFoundException.
        return res.getText(res.getIdentifier("app_name", "string", cxt.getPackageName())).toString();
    }

    public static Drawable getAppIcon(Context cxt) {
        Drawable appIcon = null;
        try {
            PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            appIcon = applicationInfo.loadIcon(cxt.getPackageManager());

        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.showToast(cxt, e.getMessage());
        }
        return appIcon;
    }

    public static long getFirstInstallTime(Context cxt) {
        // firstInstallTime and lastUpdateTime are milliseconds since the epoch. Both helpers
        // return 0 when the lookup fails.
        long installTime = 0;
        try {
            PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.showToast(cxt, e.getMessage());
        }
        return installTime;
    }

    public static long getLastUpdateTime(Context cxt) {
        long installTime = 0;
        try {
            PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);
            installTime = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.showToast(cxt, e.getMessage());
        }
        return installTime;
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Requests only the most recently active task; the package of its top activity decides the
        // result.
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(1);

        if (taskList == null || taskList.isEmpty()) {
            return false;
        }

        // 获取栈顶的Activity
        ComponentName runningActivity = taskList.get(0).topActivity;
        String runningName = runningActivity.getPackageName();

        return runningName != null && runningName.equals(context.getPackageName());
    }

    /**
     * 应用是否debugable
     */
    public static boolean isDebuggable() {
        HDApplication application = HDApplication.getInstance();
        // Tests the FLAG_DEBUGGABLE bit, which reflects the android:debuggable setting of the
        // built app.
        return application.getApplicationInfo() != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Does nothing when the top task already shows this app. Otherwise it scans up to 100 running
     * tasks for one whose top activity belongs to this package and starts that activity again.
     * When no such task is found, it starts the app from its launch intent instead.
     */
    public static void bringAppToFront(Context context) {
        List<ActivityManager.RunningTaskInfo> appTaskList;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        appTaskList = activityManager.getRunningTasks(100);

        // An empty task list also enters this branch; the loop then finds no elements and goes
        // straight to the launch intent.
        if (appTaskList.isEmpty() || !appTaskList.get(0).topActivity.getPackageName()
                .equals(context.getPackageName())) {
            Iterator<ActivityManager.RunningTaskInfo> appTaskInfoIter = appTaskList.iterator();

            ActivityManager.RunningTaskInfo appTaskInfo;
            // The loop walks the iterator until it reaches a task whose top activity is in this
            // package. The first task is checked again here, but on the non-empty path it cannot
            // match.
            do {
                if (!appTaskInfoIter.hasNext()) {
                    Intent launchIntent = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());
                    context.startActivity(launchIntent);
                    return;
                }

                appTaskInfo = appTaskInfoIter.next();
            } while (!appTaskInfo.topActivity.getPackageName().equals(context.getPackageName()));

            Intent bringIntent = new Intent();
            bringIntent.setComponent(appTaskInfo.topActivity);
            // SINGLE_TOP reuses the activity instance if it is already on top of its task, instead
            // of creating a new one.
            bringIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A non-Activity context has no task of its own, so starting an activity from it
            // requires NEW_TASK.
            if(!(context instanceof Activity))
                bringIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(bringIntent);
        }
    }

}

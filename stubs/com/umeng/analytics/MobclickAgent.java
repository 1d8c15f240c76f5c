// Stand-in for Umeng analytics com.umeng.analytics.MobclickAgent. The served jar
// (com.umeng.umsdk:analytics) reports to Umeng's servers, which this app must not reach here;
// this plain stand-in records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}

/*
 * Static accessors for locale and device facts: the default language code, installed locales, OS
 * release, model, brand and the telephony device id.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceUtil {
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns null when no telephony service is available. getDeviceId needs the
        // READ_PHONE_STATE permission and throws SecurityException without it.
        return telephonyManager == null ? null : telephonyManager.getDeviceId();
    }
}

/*
 * Stores strings in named private SharedPreferences files, passing each value through AesUtil with
 * one key held by the class; reads reverse the process. Every method goes through
 * HDApplication.getInstance(), so the application object must exist before any call.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvofen.smartcommunity.application.HDApplication;

import crypto.AesUtil;

public class SpUtil {
    /**
     * Every value is written and read with this key. Changing it means values saved earlier no
     * longer read back as written.
     */
    private static String secretKey = "0123456789abcdef";

    public static void putEncryptedString(String name, String key, String value) {
        SharedPreferences sharedPreferences = HDApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String encryptString = "";

        try {
            encryptString = AesUtil.encrypt(secretKey, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If encryption failed, an empty string is written, replacing any earlier value under this
        // key. apply saves to disk in the background.
        editor.putString(key, encryptString);
        editor.apply();
    }

    public static String getDecryptedString(String name, String key) {
        SharedPreferences sharedPreferences = HDApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        String savedString = sharedPreferences.getString(key, "");

        // A missing key and a stored empty string both return an empty string without calling
        // decrypt. A decrypt failure also yields an empty string.
        if ("".equals(savedString)) {
            return "";
        }

        String decryptString = "";
        try {
            decryptString = AesUtil.decrypt(secretKey, savedString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptString;
    }

    public static void clearPreferences(String prefName) {
        HDApplication.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}

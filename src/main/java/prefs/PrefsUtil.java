/*
 * Thin wrappers over private SharedPreferences files, each one opened by name through the
 * application context. putString stores one key with apply, getString2 reads a key back and falls
 * back to an empty string when it is missing, and clear2 removes every key in the named file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
	
	public static void putString(Context context, String name, String key, String value) {
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        editor.apply();
    }
	
	public static String getString2(Context context, String name, String key){
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }
	
	public static void clear2(Context context, String name){
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        pref.edit().clear().apply();
    }
	
}

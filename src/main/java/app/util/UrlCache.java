/*
 * Persists a URL and a once-per-day marker in the encrypted urlInfo preferences through SpUtil.
 */
package app.util;

import strutil.StringUtils;

public class UrlCache {
    private static final String PREF_NAME = "urlInfo";

    public static void saveUrl(String url) {
        SpUtil.putEncryptedString(PREF_NAME, "url", url);
    }

    public static String getUrl() {
        return SpUtil.getDecryptedString(PREF_NAME, "url");
    }

    public static boolean isNewDay() {
        String savedTime = SpUtil.getDecryptedString(PREF_NAME, "eventTime");
        // Compares only the part of StringUtils.now() before the first space, so calling
        // saveEventTime marks the rest of that day as seen.
        String currentTime = StringUtils.now().split(" ")[0];
        return !savedTime.equals(currentTime);
    }

    public static void saveEventTime() {
        SpUtil.putEncryptedString(PREF_NAME, "eventTime", StringUtils.now().split(" ")[0]);
    }
}

// Stand-in for OkGo 3.0.4 com.lzy.okgo.cookie.store.SPCookieStore (not served by any registry):
// cookies kept per host in SharedPreferences, so they last across runs until they expire.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore implements CookieStore {
    private static final String PREFS_NAME = "okgo_cookie";

    private final SharedPreferences prefs;
    /** host -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String host = entry.getKey();
            HttpUrl url = HttpUrl.parse("https://" + host + "/");
            if (url == null || !(entry.getValue() instanceof String)) continue;
            Map<String, Cookie> forHost = new LinkedHashMap<>();
            for (String line : ((String) entry.getValue()).split("\n")) {
                Cookie cookie = line.isEmpty() ? null : Cookie.parse(url, line);
                if (cookie != null) forHost.put(key(cookie), cookie);
            }
            cookies.put(host, forHost);
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        Map<String, Cookie> forHost = cookies.get(url.host());
        if (forHost == null) {
            forHost = new LinkedHashMap<>();
            cookies.put(url.host(), forHost);
        }
        long now = System.currentTimeMillis();
        for (Cookie cookie : newCookies) {
            if (cookie.expiresAt() < now) {
                forHost.remove(key(cookie));
            } else {
                forHost.put(key(cookie), cookie);
            }
        }
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : forHost.values()) {
            // Only cookies with an expiry outlive the run.
            if (!cookie.persistent()) continue;
            if (text.length() > 0) text.append('\n');
            text.append(cookie.toString());
        }
        prefs.edit().putString(url.host(), text.toString()).apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> forHost = cookies.get(url.host());
        if (forHost == null) return result;
        long now = System.currentTimeMillis();
        for (Cookie cookie : new ArrayList<>(forHost.values())) {
            if (cookie.expiresAt() < now) {
                forHost.remove(key(cookie));
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}

// Stand-in for OkGo 3.0.4 com.lzy.okgo.OkGo (not served by any registry): holds the shared
// OkHttpClient, global cache policy and common headers, makes requests, and cancels them by tag.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private Handler delivery;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private int retryCount = 3;
    private HttpHeaders commonHeaders;

    /** Replies kept by cache key, in memory. */
    private final Map<String, CacheEntry> cache = new ConcurrentHashMap<>();
    /** Requests that have started and not yet ended, so cancelTag can reach them. */
    private final List<Request<?, ?>> running = new ArrayList<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setCacheMode(CacheMode mode) {
        this.cacheMode = mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** -1 keeps cached replies forever. */
    public OkGo setCacheTime(long millis) {
        this.cacheTime = millis;
        return this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public OkGo setRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        if (commonHeaders == null) commonHeaders = new HttpHeaders();
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** Callbacks are handed to the main thread through this. */
    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }

    /** Cancels every request made with this tag; a cancelled request calls back nothing more. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        List<Request<?, ?>> hits = new ArrayList<>();
        synchronized (running) {
            for (Request<?, ?> request : running) {
                if (tag.equals(request.getTag())) hits.add(request);
            }
        }
        for (Request<?, ?> request : hits) request.cancel();
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void addRunning(Request<?, ?> request) {
        synchronized (running) {
            running.add(request);
        }
    }

    public void removeRunning(Request<?, ?> request) {
        synchronized (running) {
            running.remove(request);
        }
    }

    /** The cached reply for this key, or null when there is none or it is older than the cache time. */
    public CacheEntry getCache(String key, long cacheTime) {
        CacheEntry entry = cache.get(key);
        if (entry == null) return null;
        if (cacheTime >= 0 && System.currentTimeMillis() - entry.savedAt > cacheTime) {
            cache.remove(key);
            return null;
        }
        return entry;
    }

    public void putCache(String key, CacheEntry entry) {
        cache.put(key, entry);
    }

    /** A reply as it came from the server: its code, message, headers and body bytes. */
    public static final class CacheEntry {
        public final int code;
        public final String message;
        public final okhttp3.Headers headers;
        public final String contentType;
        public final byte[] body;
        final long savedAt = System.currentTimeMillis();

        public CacheEntry(int code, String message, okhttp3.Headers headers, String contentType, byte[] body) {
            this.code = code;
            this.message = message;
            this.headers = headers;
            this.contentType = contentType;
            this.body = body;
        }
    }
}

// Stand-in for OkGo 3.0.4 com.lzy.okgo.request.base.Request (not served by any registry): a
// request being built (tag, cache key) and run through OkGo's OkHttpClient by execute.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected long cacheTime;
    protected int retryCount;
    protected HttpHeaders headers = new HttpHeaders();

    private volatile Call rawCall;
    private volatile boolean canceled;

    protected Request(String url) {
        OkGo okGo = OkGo.getInstance();
        this.url = url;
        this.cacheMode = okGo.getCacheMode();
        this.cacheTime = okGo.getCacheTime();
        this.retryCount = okGo.getRetryCount();
        headers.put(okGo.getCommonHeaders());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /** The OkHttp request with this request's method and body. */
    protected abstract okhttp3.Request.Builder generateRequestBuilder();

    public okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = generateRequestBuilder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.getHeadersMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    /** Stops the request; nothing more is called back for it. */
    public void cancel() {
        canceled = true;
        Call call = rawCall;
        if (call != null) call.cancel();
    }

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final okhttp3.Request request = generateRequest();
        rawCall = okGo.getOkHttpClient().newCall(request);
        okGo.addRunning(this);
        onMain(new Runnable() {
            @Override
            public void run() {
                if (!canceled) callback.onStart(Request.this);
            }
        });
        okGo.getOkHttpClient().dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    perform(request, callback);
                } finally {
                    okGo.removeRunning(Request.this);
                }
            }
        });
    }

    private void perform(okhttp3.Request request, final Callback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        // Only FIRST_CACHE_THEN_REQUEST reads or writes the cache in this stub, and every other
        // CacheMode behaves as no cache. OkGo gives each mode its own policy. A null cacheKey also
        // turns caching off here, whereas OkGo builds a key from the URL.
        boolean useCache = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null;
        if (useCache) {
            OkGo.CacheEntry entry = okGo.getCache(cacheKey, cacheTime);
            if (entry != null) {
                okhttp3.Response cached = rebuild(request, entry);
                try {
                    T data = callback.convertResponse(cached);
                    final Response<T> reply = Response.success(true, data, rawCall, cached);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (!canceled) callback.onCacheSuccess(reply);
                        }
                    });
                } catch (Throwable ignored) {
                    // An unreadable cached reply is skipped; the network reply follows.
                }
            }
        }
        if (canceled) return;

        Call call = rawCall;
        okhttp3.Response raw = null;
        Throwable error = null;
        for (int attempt = 0; ; attempt++) {
            try {
                raw = call.execute();
                break;
            } catch (IOException e) {
                if (canceled || attempt >= retryCount) {
                    error = e;
                    break;
                }
                call = call.clone();
                rawCall = call;
            }
        }
        if (canceled) {
            if (raw != null) raw.close();
            return;
        }
        Response<T> reply;
        if (error != null) {
            reply = Response.error(false, call, null, error);
        } else if (!raw.isSuccessful()) {
            raw.close();
            reply = Response.error(false, call, raw, new IllegalStateException("network error! http response code is " + raw.code() + "!"));
        } else {
            try {
                okhttp3.Response toConvert = raw;
                OkGo.CacheEntry entry = null;
                if (useCache) {
                    ResponseBody body = raw.body();
                    MediaType type = body == null ? null : body.contentType();
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    entry = new OkGo.CacheEntry(raw.code(), raw.message(), raw.headers(), type == null ? null : type.toString(), bytes);
                    toConvert = rebuild(request, entry);
                }
                T data = callback.convertResponse(toConvert);
                if (entry != null) okGo.putCache(cacheKey, entry);
                reply = Response.success(false, data, call, raw);
            } catch (Throwable e) {
                reply = Response.error(false, call, raw, e);
            }
        }
        final Response<T> result = reply;
        post(new Runnable() {
            @Override
            public void run() {
                if (canceled) return;
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }

    private static okhttp3.Response rebuild(okhttp3.Request request, OkGo.CacheEntry entry) {
        MediaType type = entry.contentType == null ? null : MediaType.parse(entry.contentType);
        return new okhttp3.Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(entry.code)
                .message(entry.message == null ? "" : entry.message)
                .headers(entry.headers)
                .body(ResponseBody.create(type, entry.body))
                .build();
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    private static void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}

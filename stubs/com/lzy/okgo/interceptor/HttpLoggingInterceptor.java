// Stand-in for OkGo 3.0.4 com.lzy.okgo.interceptor.HttpLoggingInterceptor (not served by any
// registry): logs each request and reply through java.util.logging under the given tag.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Bodies longer than this are not logged. */
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);

        boolean headers = printLevel == Level.HEADERS || printLevel == Level.BODY;
        boolean bodies = printLevel == Level.BODY;
        log("--> " + request.method() + ' ' + request.url());
        if (headers) logHeaders(request.headers());
        RequestBody requestBody = request.body();
        if (bodies && requestBody != null && isText(requestBody.contentType()) && requestBody.contentLength() <= MAX_LOGGED_BODY) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            log("\t" + buffer.readString(charset(requestBody.contentType())));
        }
        log("--> END " + request.method());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (headers) logHeaders(response.headers());
        ResponseBody responseBody = response.body();
        if (bodies && responseBody != null && isText(responseBody.contentType())) {
            // At most the first 64 KB of the reply body is logged here, read with peekBody. OkGo's
            // own interceptor reads the whole body, logs it and rebuilds the response around those
            // bytes.
            log("\t" + response.peekBody(MAX_LOGGED_BODY).string());
        }
        log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, n = headers.size(); i < n; i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}

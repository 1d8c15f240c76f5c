/*
 * Fetches an image's bytes for Glide by running a blocking OkHttp call for a GlideUrl, with the
 * URL's headers copied onto the request. loadStream keeps the response body and the wrapped stream
 * in fields, so cleanup can close both once Glide has read the data or after a failure.
 */
package com.zalvofen.smartcommunity.util.okhttp2;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher {
    private final OkHttpClient client;
    private final GlideUrl model;
    private InputStream stream;
    private ResponseBody responseBody;

    /**
     * DataFetcher is used raw here, so loadData returns Object and simply delegates to loadStream.
     */
    @Override
    public Object loadData(Priority priority)throws Exception
    {
        return loadStream(priority);
    }
    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl model) {
        this.client = client;
        this.model = model;
    }

    public InputStream loadStream(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().url(model.toStringUrl());
        for (Map.Entry<String, String> headerEntry : model.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // execute blocks the calling thread until the response headers arrive, so loadStream must
        // not run on the main thread.
        Response response = client.newCall(request).execute();
        // Stored before the status check so that when, say, a 404 makes the next line throw,
        // cleanup still closes the body.
        responseBody = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }
        // contentLength is -1 when the server sends no length; the wrapper lets Glide compare the
        // bytes read with the declared size.
        long contentLength = responseBody.contentLength();
        stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        return stream;
    }

    /**
     * Closes the stream, then the body; either may be null if loadStream failed early, and a close
     * error on the stream is swallowed so the body is still closed.
     */
    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored
            }
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * The GlideUrl's cache key identifies this load in Glide's caches.
     */
    @Override
    public String getId() {
        return model.getCacheKey();
    }

}

/*
 * Plugs OkHttp into Glide as the loader for GlideUrl models. The Factory supplies a client, each
 * loader it builds keeps that client, and every fetch gets a fresh OkHttpStreamFetcher. Factories
 * made with the no-argument constructor all share one lazily created client, while the other
 * constructor lets a caller pass its own.
 */
package com.zalvofen.smartcommunity.util.okhttp2;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * A simple model loader for fetching media over http/https using OkHttp.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * The default factory for {@link com.zalvofen.smartcommunity.util.okhttp2.OkHttpUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * volatile lets the double-checked lock in getSharedClient hand a fully built client to
         * other threads.
         */
        private static volatile OkHttpClient sharedClient;
        private OkHttpClient client;

        private static OkHttpClient getSharedClient() {
            // The first check skips locking once the client exists; the second, under the lock,
            // stops two threads that both saw null from each creating a client.
            if (sharedClient == null) {
                synchronized (Factory.class) {
                    if (sharedClient == null) {
                        sharedClient = new OkHttpClient();
                    }
                }
            }
            return sharedClient;
        }

        public Factory() {
            this(getSharedClient());
        }

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing
        }
    }

    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Width and height are not used; each call builds a new fetcher that ties this loader's client
     * to the one URL.
     */
    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        return new OkHttpStreamFetcher(client, model);
    }

}

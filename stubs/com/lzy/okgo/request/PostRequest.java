// Stand-in for OkGo 3.0.4 com.lzy.okgo.request.PostRequest (not served by any registry): a POST
// whose body is the JSON given to upJson.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.body = RequestBody.create(JSON, json);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequestBuilder() {
        return new okhttp3.Request.Builder().post(body != null ? body : RequestBody.create(null, new byte[0]));
    }
}

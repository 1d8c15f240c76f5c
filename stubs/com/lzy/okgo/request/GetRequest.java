// Stand-in for OkGo 3.0.4 com.lzy.okgo.request.GetRequest (not served by any registry).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequestBuilder() {
        return new okhttp3.Request.Builder().get();
    }
}

// Stand-in for OkGo 3.0.4 com.lzy.okgo.callback.Callback (not served by any registry): what a
// request reports. convertResponse runs on a background thread, every other method on the main
// thread: onStart, then onCacheSuccess (a cached reply), then onSuccess or onError, then onFinish.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Turns the raw reply into T; throwing sends the request to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}

/*
 * Routes both cached and network string replies from OkGo's StringCallback into one abstract
 * onResult with body, raw call and raw response. handleError goes the other way: it wraps a raw
 * call, response and exception into an OkGo Response and hands it to the library's onError.
 */
package app.callback;


import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback extends com.lzy.okgo.callback.StringCallback {

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
        onResult(response.body(), response.getRawCall(), response.getRawResponse());
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        onResult(response.body(), response.getRawCall(), response.getRawResponse());
    }

    public abstract void onResult(String s, Call call, Response response);
    public void handleError(Call call, Response response, Exception e) {
        com.lzy.okgo.model.Response<String> error = new com.lzy.okgo.model.Response<>();
        error.setException(e);
        error.setRawCall(call);
        error.setRawResponse(response);
        super.onError(error);
    }
}

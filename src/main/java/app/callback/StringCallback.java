package app.callback;

import model.HttpResponse;
import net.BaseStringCallback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback extends BaseStringCallback {

    /**
     * Cache results go straight to onResult with the raw call and response.
     */
    @Override
    public void onCacheSuccess(HttpResponse<String> response) {
        onResult(response.body(), response.getRawCall(), response.getRawResponse());
    }

    public abstract void onResult(String s, Call call, Response response);
    public void handleError(Call call, Response response, Exception e) {
        // Wraps the parts in an HttpResponse so BaseStringCallback.onError receives them.
        HttpResponse<String> error = new HttpResponse<>();
        error.setException(e);
        error.setRawCall(call);
        error.setRawResponse(response);
        super.onError(error);
    }
}

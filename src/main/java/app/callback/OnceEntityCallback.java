/*
 * Parses a reply the same way as EntityCallback but accepts only codes 0 and 2003, and hands every
 * result to one abstract onResult. Network successes go through deliverOnce, which passes null as
 * the raw Response, while cache results pass the raw response. Errors go from onError to the
 * public handleError, which subclasses can extend; it maps exception messages to toasts, or to an
 * otherUserLogin event after code 707 has cleared user data.
 */
package app.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zalvofen.smartcommunity.application.HDApplication;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import account.AccountManager;
import app.event.EventBusHelper;
import app.event.EventMessage;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import app.util.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses a BaseEntity-wrapped reply for onResult. Cache results always reach onResult; network
 * results reach it every time, or only the first when onlyOnce is set.
 */
public abstract class OnceEntityCallback<T> extends AbsCallback<T> {
    /**
     * Shared by onSuccess and any direct caller of deliverOnce; it turns false on the first
     * delivery and is never reset.
     */
    private boolean pending = true;
    private boolean onlyOnce;

    public OnceEntityCallback() {

    }

    /**
     * The no-argument constructor leaves onlyOnce false, so every network result reaches onResult.
     */
    public OnceEntityCallback(boolean onlyOnce) {
        this.onlyOnce = onlyOnce;

    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        // The raw response is dropped here: deliverOnce passes null, so onResult cannot use its
        // third argument for network results.
        deliverOnce(response.body(), response.getRawCall());
    }

    // 仅在 onlyOnce 时回调一次
    public void deliverOnce(T data, Call call) {
        // With onlyOnce false the pending test is skipped and every call delivers; with it true,
        // the second and later calls return without calling onResult.
        if (!onlyOnce || pending) {
            onResult(data, call, null);
            pending = false;
        }
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        // Cache hits bypass the pending gate and do not consume it, so with onlyOnce a cached
        // result followed by a network one delivers both.
        onResult(response.body(), response.getRawCall(), response.getRawResponse());
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        //主要用于解析泛型
        Type genType = getClass().getGenericSuperclass();
        // As in EntityCallback, the direct superclass must name the argument, e.g.
        // BaseEntity<Foo>; a plain class argument fails the check below.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("没有填写泛型参数");

        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null) throw new IllegalStateException("服务器正在开小差");

        JsonReader jsonReader = new JsonReader(body.charStream());
        jsonReader.setLenient(true);  //设置可接受畸形Json

        BaseEntity entity = null;
        // BaseEntity<Void> replies are converted from EmptyEntity without a code check.
        if (typeArgument == Void.class) {
            EmptyEntity emptyEntity;
            try {
                emptyEntity = new Gson().fromJson(jsonReader, EmptyEntity.class);
            } finally {
                response.close();
            }
            entity = emptyEntity.toBaseEntity();
        } else {
            if (rawType != BaseEntity.class) {
                response.close();
                throw new IllegalStateException("基类错误无法解析!");
            }
            try {
                entity = new Gson().fromJson(jsonReader, type);
            } finally {
                // close sits in finally so the response is released even when Gson throws.
                response.close();
            }
            if (entity == null) throw new IllegalStateException("服务器数据异常");
            //当并不是接受步空的情况下，需要处理错误
            int code = entity.code;
            // Stricter than EntityCallback: 2001 and 2002 are not listed, so a reply with code
            // 2001 throws with its msg and ends in handleError as a toast of that msg.
            switch (code) {
                case 0:
                    break;
                case 707:
                    AccountManager.getInstance().clearUserData();
                    throw new IllegalStateException("otherUserLogin");
                case 2003:
                    break;
                default:
                    throw new IllegalStateException(entity.msg);
            }
        }
        return (T)entity;
    }

    /**
     * t is the parsed entity; response is null for network results and the raw response for cached
     * ones.
     */
    public abstract void onResult(T t, Call call, Response response);

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        // The base onError runs first; the raw call, raw response and exception are then passed on
        // to handleError.
        handleError(response.getRawCall(), response.getRawResponse(), (Exception) response.getException());
    }

    public void handleError(final Call call, final Response response, Exception e) {
        // A null exception message gets the generic toast; matching is by substring, and the first
        // matching branch wins.
        if (e.getMessage() == null) {
            ToastUtil.showToast(HDApplication.getInstance(), "服务器正在开小差");
        } else if (e.getMessage().contains("No address associated with hostname")) {
            ToastUtil.showToast(HDApplication.getInstance(), "网络异常，请检查网络设置");
        } else if (e.getMessage().contains("timeout") || e.getMessage().contains("timed out")) {
            ToastUtil.showToast(HDApplication.getInstance(), "服务器连接超时，请重试");
        } else if (e.getMessage().contains("Network is unreachable")) {
            ToastUtil.showToast(HDApplication.getInstance(), "网络无连接");
        } else if (e.getMessage().contains("服务器数据异常") || e.getMessage().contains("http response code is 404")) {
            ToastUtil.showToast(HDApplication.getInstance(), "服务器正在开小差");
        } else if ("otherUserLogin".equals(e.getMessage())) {
            // The message thrown after code 707 posts an event instead of a toast.
            EventBusHelper.post(new EventMessage("otherUserLogin", "otherUserLogin"));
        } else {
            ToastUtil.showToast(HDApplication.getInstance(), e.getMessage());
        }
    }
}

/*
 * Turns an OkGo reply into a BaseEntity-shaped result by reading the target type from the
 * callback's generic superclass, parsing the body with Gson, and rejecting replies whose code is
 * not accepted. Rejections become exceptions whose messages onError maps to toasts or a logout
 * event. Results reach subclasses through onCacheSuccess: onSuccess forwards to it, limited to the
 * first network success when onlyOnce is set, and the pending flag records whether that first
 * delivery has happened.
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
import app.util.ToastUtil;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class EntityCallback<T> extends AbsCallback<T> {
    /**
     * Set false after the first forwarded success and never reset, so with onlyOnce a reused
     * callback stays silent on later successes.
     */
    private boolean pending = true;
    private boolean onlyOnce;

    public EntityCallback() {

    }

    public EntityCallback(boolean onlyOnce) {
        this.onlyOnce = onlyOnce;

    }

    // 仅在 onlyOnce 时回调一次
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        // With onlyOnce false (the default), every network success goes to onCacheSuccess. With it
        // true, only the first does, so subclasses handle both sources there.
        if (!onlyOnce || pending) {
            onCacheSuccess(response);
            pending = false;
        }
    }
    @Override
    public T convertResponse(Response response) throws Throwable {
        //主要用于解析泛型
        Type genType = getClass().getGenericSuperclass();
        // Reads the type argument of the runtime class's direct superclass; for new
        // EntityCallback<BaseEntity<Foo>>(){} this is BaseEntity<Foo>, giving rawType BaseEntity
        // and typeArgument Foo. A plain class argument such as String fails the check below.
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
        // With BaseEntity<Void> the body is read as EmptyEntity and converted, and its code is not
        // checked, so any code is returned as a result.
        if (typeArgument == Void.class) {
            EmptyEntity emptyEntity;
            try {
                emptyEntity = new Gson().fromJson(jsonReader, EmptyEntity.class);
            } finally {
                // close sits in finally so the response is released even when Gson throws.
                response.close();
            }
            entity = emptyEntity.toBaseEntity();
        } else {
            // Only BaseEntity itself passes this identity test; a subclass of it is rejected.
            if (rawType != BaseEntity.class) {
                response.close();
                throw new IllegalStateException("基类错误无法解析!");
            }
            try {
                entity = new Gson().fromJson(jsonReader, type);
            } finally {
                response.close();
            }
            if (entity == null) throw new IllegalStateException("服务器数据异常");
            //当并不是接受步空的情况下，需要处理错误
            int code = entity.code;
            // Codes 0, 2001, 2002 and 2003 return the entity; 707 clears stored user data and
            // throws otherUserLogin; any other code throws with the server's msg, so code 500 with
            // msg "busy" reaches onError as a toast of "busy", and a null msg gives the generic
            // toast.
            switch (code) {
                case 0:
                case 2001:
                case 2002:
                case 2003:
                    break;
                case 707:
                    AccountManager.getInstance().clearUserData();
                    throw new IllegalStateException("otherUserLogin");
                default:
                    throw new IllegalStateException(entity.msg);
            }
        }
        return (T)entity;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        Throwable e = response.getException();
        // A null exception message shows a generic toast; matching is by substring, and the first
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
            // Reached after code 707 in convertResponse; an event is posted instead of a toast.
            EventBusHelper.post(new EventMessage("otherUserLogin", "otherUserLogin"));
        } else {
            ToastUtil.showToast(HDApplication.getInstance(), e.getMessage());
        }
    }
}

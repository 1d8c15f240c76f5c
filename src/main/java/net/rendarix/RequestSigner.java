/*
 * Serializes request parameters to JSON after adding common fields to the same map the caller
 * passed in. userId is added only when the user is logged in, while appVersion (suffixed
 * "_android") and sign are always added. sign encodes token + "/userApp" + resource + userId with
 * PasswordEncoder and appends a fixed version suffix. For resource "/order/list", the encoded
 * string is token + "/userApp/order/list" + userId.
 */
package net.rendarix;

import com.google.gson.Gson;

import java.util.Map;

import app.util.UserSession;

import crypto.PasswordEncoder;

public abstract class RequestSigner {
    protected static String toSignedJson(String resource, Map<Object, Object> params) {

        //添加公共参数 userId, sign, appVersion
        params = addCommonParams(resource, params);
        return new Gson().toJson(params);
    }

    private static Map<Object, Object> addCommonParams(String resource, Map<Object, Object> params) {

        //根据缓存内的用户信息获取签名
        String userId = UserSession.getValue("userId");
        String serectKey1= UserSession.getValue("token");
        String sign = buildSign(serectKey1, resource, userId);
        // The sign is built before this check, so it is computed from the cached values whether or
        // not a user is logged in.
        if (UserSession.isLoggedIn()) {
            params.put("userId", userId);
        }
        //添加app版本
        params.put("appVersion",UserSession.getAppVersion()+"_android");
        params.put("sign", sign);
        return params;
    }

   //生成签名
    private static String buildSign(String serectKey, String resource, String username) {
        String res = "/userApp" + resource;
        String data = serectKey + res + username;
        String sign = PasswordEncoder.encode(data);

        //在后面添加版本号
        String sign1 = sign+"_2.6.0";
        return sign1;
    }
}

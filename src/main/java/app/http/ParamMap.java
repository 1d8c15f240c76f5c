package app.http;

import java.util.LinkedHashMap;

/**
 * 请求参数：ApiRequest.postForm会在其中添加公共参数和签名，所以必须可修改
 */
public class ParamMap<K, V> extends LinkedHashMap<K, V> {
}

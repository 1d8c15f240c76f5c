// Stand-in for OkGo 3.0.4 com.lzy.okgo.model.HttpHeaders (not served by any registry): headers
// added to requests.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }
}

// Stand-in for OkGo 3.0.4 com.lzy.okgo.cache.CacheMode (not served by any registry).
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Only the network. */
    NO_CACHE,
    /** The cached reply first (when there is one), then the network reply. */
    FIRST_CACHE_THEN_REQUEST
}

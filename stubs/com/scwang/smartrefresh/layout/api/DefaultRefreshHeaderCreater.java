// Stand-in for SmartRefreshLayout 1.0.5 com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater
// (not served by any registry): makes the header of every layout that has none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}

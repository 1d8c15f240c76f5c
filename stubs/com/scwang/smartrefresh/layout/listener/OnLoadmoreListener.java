// Stand-in for SmartRefreshLayout 1.0.5 com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
// (not served by any registry): the 1.0.x spelling of the load-more listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshLayout);
}

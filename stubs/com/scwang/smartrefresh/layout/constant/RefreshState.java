// Stand-in for SmartRefreshLayout 1.0.5 com.scwang.smartrefresh.layout.constant.RefreshState (not
// served by any registry): the states a SmartRefreshLayout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}

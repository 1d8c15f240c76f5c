// Stand-in for SmartRefreshLayout com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
// (not served by any registry): both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}

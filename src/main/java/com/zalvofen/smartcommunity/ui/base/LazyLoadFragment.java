/*
 * A fragment that calls loadData only once its view exists and setUserVisibleHint marks it
 * visible. onCreateView and setUserVisibleHint both route into dispatchVisibility. When a page
 * that has loaded becomes hidden, onInvisible is called. onDestroyView clears both flags, so the
 * next view created loads again.
 */
package com.zalvofen.smartcommunity.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

abstract public class LazyLoadFragment extends Fragment {
    protected boolean viewCreated = false;
    protected boolean dataLoaded = false;
    protected final String logTag = "LazyLoadFragment";
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        viewCreated = true;
        // Covers a hint set to true before the view existed, when dispatchVisibility did nothing.
        dispatchVisibility();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    /**
     * loadData runs on every dispatch while visible, not just the first. For example, hint true
     * loads, hint false calls onInvisible, and hint true again loads again. A hint that arrives
     * before onCreateView is deferred by the viewCreated check.
     */
    private void dispatchVisibility() {
        if (viewCreated) {
            if (getUserVisibleHint()) {
                loadData();
                dataLoaded = true;
            } else if (dataLoaded) {
                onInvisible();
            }
        }
    }

    /**
     * 已加载过数据的页面变为不可见时回调，子类可重写以释放资源
     */
    protected void onInvisible() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Both flags are reset, so a later onCreateView loads again and a false hint before then
        // does not call onInvisible.
        dataLoaded = false;
    }

    protected abstract int getLayoutId();

    /**
     * 加载数据
     *
     */
    protected abstract void loadData();

    protected void showToast(String text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    protected View getContentView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        // Unchecked cast, so the caller's target type must match the view or a ClassCastException
        // occurs at the assignment. Call only after onCreateView, since rootView is null before
        // then.
        return (T) getContentView().findViewById(viewId);
    }
}

/*
 * Pager adapter over a fixed list of views built ahead of time. Each page is the view object
 * itself, and pages are added to the container or removed from it as the pager asks.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    private List<View> pageViews;

    public GuidePageAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // The page count is the size of the list, so an empty list gives zero pages.
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is added back each time the page is instantiated, so destroyItem
        // must remove it first.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position; the view stays in the list for later reuse.
        container.removeView(pageViews.get(position));
    }

}

/*
 * Shows a three-page image walkthrough and then hands off to MainActivity. After the base activity
 * calls initActivity, setupPages builds one center-cropped ImageView per drawable and gives the
 * list to a ViewPager adapter. The user leaves by tapping the last page or the skip button. Both
 * go through openActivity, which carries over any data URI from the launching intent and finishes
 * this screen so it drops out of the back stack.
 */
package com.zalvofen.smartcommunity.ui.launcher.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import viewpager.ViewPagerAdapter;

public class GuideActivity extends BaseMyActivity {
    @BindView(R.id.guide_skip_btn)
    Button guideSkipBtn;
    @BindView(R.id.guide_viewpager)
    ViewPager guideViewpager;

    /**
     * Drawable IDs in display order. setupPages appends to this list, so its size decides how many
     * pages exist and which one counts as last.
     */
    List<Integer> pageIds=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initActivity() {
        setupPages();
    }

    /**
     * 设置引导页
     */
    private void setupPages(){
        pageIds.add(R.drawable.guide_page_1);
        pageIds.add(R.drawable.guide_page_2);
        pageIds.add(R.drawable.guide_page_3);


        List<View> pageViews = new ArrayList<View>();
        for (int i = 0; i < pageIds.size(); i++) {
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageResource(pageIds.get(i));
            // 最后一页点击进入主页
            if (i+1 == pageIds.size()){
                // Only the final page gets a click handler: with three drawables, i runs 0 to 2
                // and only i=2 satisfies i+1 == 3.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(MainActivity.class);
                    }
                });
            }
            pageViews.add(view);
        }
        ViewPagerAdapter myPagerAdapter = new ViewPagerAdapter(pageViews);
        guideViewpager.setAdapter(myPagerAdapter);
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.guide_skip_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_skip_btn:
                openActivity(MainActivity.class);

                break;

        }
    }
    /**
     * Copying the incoming data URI keeps a link that opened this screen available to the next
     * one, and finish() means Back does not return here.
     */
    private void openActivity(Class<? extends Activity> aimActivity) {
        Intent intent = new Intent(this, aimActivity);
        Uri uri = getIntent().getData();
        if (uri != null) {
            intent.setData(uri);
        }
        startActivity(intent);
        finish();
    }
}

/*
 * Hosts the user's collections screen, which has a title bar with a back control and a tab strip
 * over a pager holding two collection pages, news first and goods second. initActivity relies on
 * the bound views already being set. setViewListener and loadData do nothing here, since each page
 * loads its own list.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.usercollect.view.frag.MyCollectGoodsFragment;
import com.zalvofen.smartcommunity.ui.user.usercollect.view.frag.MyCollectNewsFragment;

import family.manage.FragmentsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--我的收藏
 */
public class MyCollectActivity extends BaseMyActivity {


    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.mycollect_manager_tablayout)
    TabLayout mycollectManagerTablayout;
    @BindView(R.id.mycollect_manager_pager)
    ViewPager mycollectManagerPager;

    @Override
    protected void setViewListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("");

        // Page order fixes tab order: index 0 is the news list and index 1 the goods list, and the
        // second newInstance argument matches that index.
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(MyCollectNewsFragment.newInstance("", 0));
        listFragment.add(MyCollectGoodsFragment.newInstance("", 1));
        mycollectManagerPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), listFragment));
        // Must follow setAdapter, because the tab strip builds its tabs from the pager's current
        // adapter.
        mycollectManagerTablayout.setupWithViewPager(mycollectManagerPager);
    }

    @Override
    protected void loadData() {

    }


    /**
     * Wired by MyCollectActivityUnbinder through a debouncing click listener on the title bar's
     * back area.
     */
    @OnClick({R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout: //返回键
                finish();
                break;
            default:
                break;
        }
    }

}

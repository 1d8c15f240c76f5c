/*
 * Shows the user's community addresses as three swipeable tabs and offers a menu for registering a
 * new one. initActivity sets up the title bar and builds three CommunityAddressListFragment pages,
 * with indices 0, 1 and 2, behind a ViewPager linked to the TabLayout. When the launching intent
 * asks for it, initActivity also overlays a highlight guide pointing at the add icon. Tapping that
 * icon opens an OptionPopupWindow with three choices. The choice arrives in onSelected, which
 * records it in the static selectedTypeIndex and opens the community selector.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectorCommunityActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter.FragmentTabAdapter;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.frag.CommunityAddressListFragment;
import com.zalvofen.smartcommunity.widget.OptionPopupWindow;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface.OnClickCallback;
import zhy.com.highlight.interfaces.HighLightInterface.OnLayoutCallback;
import zhy.com.highlight.shape.RectLightShape;

public class CommunityAddressActivity extends BaseMyActivity implements OptionPopupWindow.OptionSelectedListener {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.address_manager_tablayout)
    TabLayout addressManagerTabLayout;
    @BindView(R.id.address_manager_pager)
    ViewPager addressManagerViewPager;
    @BindView(R.id.activity_manager_adress)
    LinearLayout activityManagerAdress;
    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;


    /**
     * Filled once by initFragments; its order sets the tab order, so position 0 is the first tab.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The layout and click callbacks in showPopupMenu read this field rather than a local, so it
     * must hold the HighLight those callbacks belong to.
     */
    private HighLight popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_adress;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("管理小区");
        ((ImageView) (findViewById(R.id.import_titlebar_complete_more_iv))).setImageResource(R.drawable.address_add);
        // The title-bar icon is reused as the add button: it is the click target handled in
        // onClick and the anchor of the highlight guide.
        findViewById(R.id.import_titlebar_complete_more_iv).setVisibility(View.VISIBLE);
        initFragments();
        //添加小区功能
        Intent intent = getIntent();
        // Defaults to false, so the guide appears only when the caller sets withoutHouse to true.
        boolean withoutHouse = intent.getBooleanExtra("withoutHouse", false);
        if (withoutHouse) {
            showPopupMenu();
        }
    }

    private void initFragments() {

        CommunityAddressListFragment auditedFragment = CommunityAddressListFragment.newInstance("已审核", 0);
        CommunityAddressListFragment auditingFragment = CommunityAddressListFragment.newInstance("审核中", 1);
        CommunityAddressListFragment invalidedFragment = CommunityAddressListFragment.newInstance("已失效", 2);

        fragments.add(auditedFragment);
        fragments.add(auditingFragment);
        fragments.add(invalidedFragment);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        addressManagerViewPager.setAdapter(adapter);
        addressManagerTabLayout.setupWithViewPager(addressManagerViewPager);
        // -1 stands for an absent extra, which leaves the pager on its first tab; a currentPager
        // of 2 opens the third tab.
        int currentPager = getIntent().getIntExtra("currentPager", -1);
        if (currentPager != -1) {
            addressManagerViewPager.setCurrentItem(currentPager);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_more_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;

            case R.id.import_titlebar_complete_more_iv:
                // Three fixed choices. Because this activity is passed as the listener, a pick
                // comes back through onSelected.
                List<String> list = new ArrayList<>();
                list.add("我是户主");
                list.add("我是家人");
                list.add("我是租客");
                new com.zalvofen.smartcommunity.widget.OptionPopupWindow(this, addressManagerViewPager, list, this);
                break;

        }
    }

    public void showPopupMenu() {
        // With autoRemove(false) the guide does not remove itself on a tap; instead the click
        // callback steps it on with next(), which enableNext allows.
        popupWindow = new HighLight(this).autoRemove(false).enableNext().setOnLayoutCallback(new
                OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        // The highlight is added inside the layout callback because the anchor
                        // icon's on-screen position is known only after layout has run.
                        popupWindow.addHighLight(R.id.import_titlebar_complete_more_iv,
                                R.layout.info_gravity_left_down3,
                                new OnBottomPosCallback(), new RectLightShape());
                        popupWindow.show();
                    }
                }).setClickCallback(new OnClickCallback() {
            @Override
            public void onClick() {
                popupWindow.next();
            }
        });
    }


    //注册小区点击事件
    @Override
    public void onSelected(int position) {
        // Stored before leaving this screen, so the chosen index is still available after the
        // selector activity starts.
        selectedTypeIndex = position;
        Intent intent = new Intent(this, SelectorCommunityActivity.class);
        intent.putExtra("choseType", 1);
        startActivity(intent);
    }

    /**
     * Static, so every instance shares it and it outlives this activity. It starts at -1, meaning
     * nothing has been chosen, and is never reset here, so it keeps the last choice.
     */
    public static int selectedTypeIndex = -1;
}

/*
 * Builds the personal-center screen: a vertical list whose header shows login state, profile
 * details and a four-cell service grid, with menu rows below it. initView creates the list
 * adapter, fills the menu, adds the header and attaches the adapter. setupViews applies login
 * state, and loadData attaches click handlers to both adapters, so both must run after initView
 * has created them. Profile data comes from the cached session profile and from a server request,
 * and either path may prompt the user to bind a phone or set a password. Event-bus messages named
 * "login" and "upPersonInfo" refresh the header while the subscription is active.
 */
package com.zalvofen.smartcommunity.ui.main.my.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.user.PersonalCenterEntity;
import com.zalvofen.smartcommunity.bean.utilentity.MyFrgListItemEntity;
import com.zalvofen.smartcommunity.bean.utilentity.MyServerEntity;
import com.zalvofen.smartcommunity.ui.appfunction.view.FunctionAdviceActivity;
import com.zalvofen.smartcommunity.ui.appfunction.view.FunctionMoreActivity;
import com.zalvofen.smartcommunity.ui.appfunction.view.FunctionSettingActivity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairCallBackActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletActivity;
import com.zalvofen.smartcommunity.ui.main.my.adapter.MyFrgMultiLayoutAdapter;
import com.zalvofen.smartcommunity.ui.main.my.adapter.MyServerAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentManagerAllIndentActivity;
import com.zalvofen.smartcommunity.ui.user.card.MyCardActivity;
import com.zalvofen.smartcommunity.ui.user.card.view.CardRechargeActivity;
import com.zalvofen.smartcommunity.ui.user.message.view.MessageActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity;
import com.zalvofen.smartcommunity.ui.user.usercollect.view.MyCollectActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.MyFamilyActivity;
import com.zalvofen.smartcommunity.ui.user.userinfo.BindNewPhoneActivity;
import com.zalvofen.smartcommunity.ui.user.userinfo.PersonInfoActivity;

import com.yalantis.ucrop.entity.LocalMedia;
import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.util.CallCenterDialog;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.image.ImageLoader;

import com.luck.picture.lib.model.PictureConfig;

import adapter.GoodsHeaderAdapter;
import recycler.RecyclerAdapter;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ApiRequest;

/*
 *
 *
 * 我的模块
 * */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Injected by the generated binder; it is null until binding runs and is set back to null by
     * unbind.
     */
    @BindView(R.id.my_fragment_recycler_rv)
    RecyclerView recyclerView;

    /**
     * Wraps the multi-layout menu adapter so that a header view can sit at position 0, ahead of
     * the menu rows.
     */
    private GoodsHeaderAdapter<MyFrgListItemEntity> listAdapter;
    /**
     * Adapter for the four-cell service grid in the header; its click positions follow the order
     * of the entries added in bindHeadViews.
     */
    private RecyclerAdapter<MyServerEntity> serverAdapter;
    /**
     * Menu entries in display order; item clicks index into this list after subtracting the header
     * slot.
     */
    private List<MyFrgListItemEntity> listItems;

    private ImageView headPortrait;
    private LinearLayout loginLayout;
    private LinearLayout personInfoLayout;
    private TextView nicknameView;
    private TextView levelView;
    private RecyclerView headGridView;
    /**
     * Single-entry list holding the current avatar for full-screen preview; it stays null until a
     * profile has been applied.
     */
    private List<LocalMedia> avatarImages;
    /**
     * Last bind or password prompt shown, kept so that a second profile update does not open
     * another prompt over a visible one.
     */
    private AlertDialog dialog;

    private String emptyTitle = "";

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view.
        EventBusHelper.register(this);

        // Must exist before loadMenuItems and initHeadView run, because both of them call into
        // this adapter.
        listAdapter = new GoodsHeaderAdapter<>(new MyFrgMultiLayoutAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivityContext(), LinearLayoutManager.VERTICAL, false));

        loadMenuItems();

        initHeadView();
        // The header is added before the adapter is attached, so it is already in place when the
        // list first binds.
        recyclerView.setAdapter(listAdapter);
    }

    private void initHeadView() {
        // Inflated with no parent, so explicit layout params are set below to make the header fill
        // the width.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.myfrg_headview, null);
        bindHeadViews(headView);
        headView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        listAdapter.addHeaderView(headView);
    }

    private void bindHeadViews(View headView) {
        ImageView myMsg = (ImageView) headView.findViewById(R.id.myfrg_myMsg);
        headPortrait = (ImageView) headView.findViewById(R.id.myfrg_myheadportrait);
        loginLayout = (LinearLayout) headView.findViewById(R.id.myfrg_sign_login_rl);
        personInfoLayout = (LinearLayout) headView.findViewById(R.id.myfrg_person_info_rl);
        nicknameView = (TextView) headView.findViewById(R.id.myfrg_mynickname);
        levelView = (TextView) headView.findViewById(R.id.myfrg_mylv);
        headGridView = (RecyclerView) headView.findViewById(R.id.myfrg_headview_grid);

        // Order matters: positions 0 to 3 here are the positions handled by the serverAdapter
        // click switch in loadData.
        List<MyServerEntity> serverList=new ArrayList<>();
        serverList.add(new MyServerEntity("帮帮", R.drawable.tab_my_bangbang,""));
        serverList.add(new MyServerEntity("服务", R.drawable.tab_my_maintenance,""));
        serverList.add(new MyServerEntity("订单", R.drawable.tab_my_order,""));
        serverList.add(new MyServerEntity("钱包", R.drawable.tab_my_wallet,""));

        headGridView.setLayoutManager(new GridLayoutManager(getCurrentActivityContext(),4, GridLayoutManager.VERTICAL, false));
        serverAdapter=new RecyclerAdapter<>(new MyServerAdapter());
        headGridView.setAdapter(serverAdapter);
        serverAdapter.getInnerAdapter().setItems(serverList);

        // Every header click target routes to this fragment's onClick, which dispatches on the
        // view id.
        headView.findViewById(R.id.myfrg_qr_code).setOnClickListener(this);
        personInfoLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        myMsg.setOnClickListener(this);
        headPortrait.setOnClickListener(this);
        levelView.setOnClickListener(this);

        LinearLayout tab_card = (LinearLayout) headView.findViewById(R.id.tab_card);
        LinearLayout tab_top_up = (LinearLayout) headView.findViewById(R.id.tab_top_up);
        tab_card.setOnClickListener(this);
        tab_top_up.setOnClickListener(this);
    }


    private void refreshLoginState() {
        // When logged in, the cached profile is shown first and a fresh copy is then requested, so
        // applyUserInfo can run twice in a row. When logged out, the header falls back to the
        // login prompt and the default avatar.
        if (UserSession.isLoggedIn()) {
            personInfoLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            if (UserSession.getProfile() != null) {
                applyUserInfo(UserSession.getProfile());
            }
            fetchUserInfo();
        } else {
            nicknameView.setText("");
            personInfoLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            headPortrait.setImageResource(R.drawable.person_info_head_photo);
        }
    }

    private void loadMenuItems() {
        // Title and drawable arrays are read in parallel by index, so the drawable array must be
        // at least as long as the title array wherever titles are non-empty.
        listItems = new ArrayList<>();
        String[] my_frg_lv_title = MyFrgListItemEntity.getTitleArray(getActivity());
        Integer[] my_frg_lv_image3 = MyFrgListItemEntity.getDrawableLeftArray(getActivity());
        for (int i = 0; i < my_frg_lv_title.length; i++) {
            // An empty title becomes a row with no icon or title; the click handler ignores such
            // rows.
            if ("".equals(my_frg_lv_title[i])) {
                listItems.add(new MyFrgListItemEntity("", null, null));
                continue;
            }
            MyFrgListItemEntity listItemEntity = new MyFrgListItemEntity(my_frg_lv_title[i],
                    my_frg_lv_image3[i],
                    my_frg_lv_title[i]);

            listItems.add(listItemEntity);
        }
        listAdapter.getInnerAdapter().setItems(listItems);
    }


    @Override
    public void setupViews() {
        refreshLoginState();
    }

    private void fetchUserInfo() {
        // The request sends no parameters. The callback acts only when the response carries data,
        // so a null data payload leaves the header and the cached profile unchanged.
        Map<String, Object> params = new ArrayMap<>();
        ApiRequest.postForm(getActivity(), "/user/getInfo", params,
                new OnceEntityCallback<BaseEntity<PersonalCenterEntity>>() {

                    @Override
                    public void onResult(BaseEntity<PersonalCenterEntity> entity, Call call, Response response) {
                        if (entity.data != null) {
                            // Saved before display so that later refreshLoginState calls can show
                            // it straight from the session.
                            UserSession.saveProfile(entity.data);
                            applyUserInfo(entity.data);
                        }
                    }
                });

    }

    private void applyUserInfo(PersonalCenterEntity data) {
        // isBindAccount 0 prompts phone binding; isBindAccount 1 together with isPasswordNull 1
        // prompts setting a password; any other combination shows no prompt. In either branch a
        // new prompt opens only when none exists yet or the previous one is no longer showing. For
        // example, the cached profile opens the prompt, and the fetched profile that follows finds
        // it visible and skips it.
        if (data.getIsBindAccount() == 0) {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    showBindDialog("未绑定手机号，现在绑定？",
                            "去绑定",
                            BindNewPhoneActivity.class);
                }
            } else {
                showBindDialog("未绑定手机号，现在绑定？",
                        "去绑定",
                        BindNewPhoneActivity.class);
            }
        } else if (data.getIsBindAccount() == 1 && data.getIsPasswordNull() == 1) {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    showBindDialog("未设置密码，立即设置？",
                            "去设置",
                            BindNewPhoneActivity.class);
                }
            } else {
                showBindDialog("未设置密码，立即设置？",
                        "去设置",
                        BindNewPhoneActivity.class);
            }
        }
        // The avatar list is rebuilt on every call, so the header preview always uses the latest
        // avatar URL.
        ImageLoader.displayImage(getActivity(), data.getAvatar(), headPortrait);
        avatarImages = new ArrayList<>();
        avatarImages.add(new LocalMedia(data.getAvatar(), 0L, 0L, 0));

        nicknameView.setText(data.getName());
        // For example, a level of 3 is shown as "Lv.3".
        levelView.setText("Lv." + data.getLevel());
    }

    private void showBindDialog(String message, String detail,
                                final Class<? extends Activity> classes) {
        // The returned dialog is stored so that applyUserInfo can check whether it is still
        // visible. Confirming starts the given activity with bindType set to 1004.
        dialog = new DialogHelper().showDialog(getActivity(), message, "提示", detail, "下次再说", 0, new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm(int count) {
                getActivity().startActivity(new Intent(getActivity(), classes).putExtra("bindType", 1004));
            }
        });
    }


    @Override
    public void loadData() {
        // Both listeners use adapters created in initView, so this method fails if it is called
        // before initView.
        listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemHolder, int position) {
                // For example, adapter position 1 is the first menu row, listItems[0]. Titles are
                // matched by exact text, so changing a title in the resource array removes its
                // action without any error.
                String title = listItems.get(itemHolder.getItemPosition() - 1).getTitle();//因为有头布局，位置减 1
                if (!"".equals(title)) {
                    if ("我的家人".equals(title)) {
                        checkLoginGotoActivity(MyFamilyActivity.class);//我的家人
                    } else if ("我的小区".equals(title)) {
                        checkLoginGotoActivity(CommunityAddressActivity.class);//自己的小区
                    } else if ("我的收藏".equals(title)) {
                        checkLoginGotoActivity(MyCollectActivity.class);
                    } else if ("设置".equals(title)) {
                        // Settings, feedback and more use gotoActivity, whereas the family,
                        // community and collection rows go through checkLoginGotoActivity.
                        gotoActivity(FunctionSettingActivity.class);
                    } else if ("客服中心".equals(title)) {
                        CallCenterDialog.callServicePhone(getCurrentActivityContext());
                    } else if ("意见反馈".equals(title)) {
                        gotoActivity( FunctionAdviceActivity.class);
                    } else if ("更多".equals(title)) {
                        gotoActivity(FunctionMoreActivity.class);
                    }
                }
            }
        });

        serverAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemHolder, int position) {
                // Positions match the order of serverList in bindHeadViews; the first cell only
                // shows a toast.
                switch (position){
                    case 0:
                        //帮帮
                        DialogHelper.showToast("  敬请期待  ");
                        break;
                    case 1:
                        //服务：物业服务
                        checkLoginGotoActivity(RepairCallBackActivity.class);
                        break;
                    case 2:
                        //订单
                        checkLoginGotoActivity(IndentManagerAllIndentActivity.class);
                        break;
                    case 3:
                        checkLoginGotoActivity(WalletActivity.class);
                        //钱包
                        break;

                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myfrg_myMsg:
                checkLoginGotoActivity(MessageActivity.class);
                break;
            case R.id.myfrg_myheadportrait:
                if (UserSession.isLoggedIn()) {
                    // avatarImages is null until a profile has been applied, so a logged-in user
                    // whose profile has not been applied yet gets no preview.
                    if (avatarImages != null) {
                        PictureConfig.getInstance().externalPicturePreview(getActivity(), 0, avatarImages);
                    }
                } else {
                    gotoLoginActivity();
                }
                break;
            case R.id.myfrg_sign_login_rl:
                gotoLoginActivity();
                break;
            case R.id.myfrg_person_info_rl:
            // The info row and the QR code icon open the same screen.
            case R.id.myfrg_qr_code:

                gotoActivity(PersonInfoActivity.class);

                break;
            case R.id.tab_card:
                checkLoginGotoActivity(MyCardActivity.class);
                break;
            case R.id.tab_top_up:
                // Top-up opens through gotoActivity, while the card tab goes through
                // checkLoginGotoActivity.
                gotoActivity(CardRechargeActivity.class);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the superclass teardown, so upUserInfo cannot reach the header views
        // once they are torn down.
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    //更新用户资料
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upUserInfo(EventMessage message) {
        // A "login" message re-evaluates login state for the whole header, while "upPersonInfo"
        // only refetches and reapplies the profile. The handler runs on the main thread because it
        // updates views.
        if ("login".equals(message.getName())) {
            refreshLoginState();
        }
        if ("upPersonInfo".equals(message.getName())) {
            fetchUserInfo();
        }
    }

}

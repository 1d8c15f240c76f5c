/*
 * Screen where the user picks a socket on one charging pile and then a charging time, with a
 * banner on top. initActivity reads the pile code ("cpid") and an optional socket number
 * ("channel") from the intent, puts a socket page and a time page in a two-page ViewPager, and
 * starts the auto-turning banner. loadData then sends three independent requests: pile detail,
 * unfinished orders and banners. The detail result fills the header and hands the socket list to
 * the socket fragment. Event bus messages move between the two pages or close the screen, and back
 * on the time page returns to the socket page.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.CarWashBannerEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.ChargingPileDetailEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.ChargingSocketEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.UnFinishIndentEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag.ChargingChooseSocketFragment;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag.ChargingChooseTimeFragment;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag.ChargingUnFinishIndentActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessVipCardBuyListActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.DeviceWalletRechargeActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import family.manage.FragmentsPagerAdapter;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;

import app.http.ParamMap;

import app.dialog.DialogHelper;

import app.event.EventBusHelper;
import app.event.EventMessage;

import app.image.ImageLoader;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import strutil.StringUtils;

import app.util.ScreenUtils;

/**
 * 选择充电界面
 */
public class ChargingChooseActivity extends BaseMyActivity {


    @BindView(R.id.qrscan_return_iv)
    ImageView qrscanReturnIv;
    @BindView(R.id.qrscan_title_tv)
    TextView qrscanTitleTv;
    @BindView(R.id.qrscan_gallery_tv)
    TextView qrscanGalleryTv;
    /**
     * Page 0 is the socket fragment and page 1 the time fragment, set by the order they are added
     * in initActivity.
     */
    @BindView(R.id.charging_choose_vp)
    ViewPager viewPager;
    @BindView(R.id.charging_pile_number_tv)
    TextView chargingPileNumberTv;
    @BindView(R.id.charging_pile_address_tv)
    TextView chargingPileAddressTv;
    @BindView(R.id.charging_pile_banner)
    ConvenientBanner<CarWashBannerEntity.BannerBean> convenientBanner;


    /**
     * Null until the detail request succeeds; chosenSocket reads its minimum cost and service time
     * without a null check, so it relies on the detail having arrived first.
     */
    private ChargingPileDetailEntity pileDetail;
    /**
     * The activity pushes the socket list into this fragment with setSockets and reads the user's
     * pick back with getSelectedSocket.
     */
    public ChargingChooseSocketFragment socketFragment;
    private ChargingChooseTimeFragment timeFragment;

    /**
     * -1 means no socket was passed or it did not parse.
     */
    private int channelNumber = -1;// 带上的插座号
    /**
     * Sent as "cpid" in the detail request and as "deviceCode" in the banner request; it is null
     * when the intent carries no such extra.
     */
    private String pileCode;// 带上的充电桩编号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_choose;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        // Paired with unregister in onDestroy; registration is what lets chosenSocket receive page
        // and close messages.
        EventBusHelper.register(this);
        setText(qrscanTitleTv, "智能充电桩");
        qrscanGalleryTv.setVisibility(View.GONE);

        // A missing or empty extra leaves channelNumber at -1. "3" gives 3, while text that does
        // not parse, such as "a3", also falls back to -1.
        String channelString = getIntent().getStringExtra("channel");
        if (!StringUtils.isNullOrEmpty(channelString)) {
            try {
                channelNumber = Integer.parseInt(channelString);
            } catch (NumberFormatException e) {
                channelNumber = -1;
            }

        }
        pileCode = getIntent().getStringExtra("cpid");

        // The order of adding fixes the socket page at index 0 and the time page at index 1, which
        // onBackPressed and chosenSocket depend on.
        socketFragment = ChargingChooseSocketFragment.newInstance();
        timeFragment = ChargingChooseTimeFragment.newInstance();
        List<Fragment> frags = new ArrayList<>();
        frags.add(socketFragment);
        frags.add(timeFragment);
        FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(getSupportFragmentManager(), frags);
        viewPager.setAdapter(adapter);
        //  Head Banners
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth((Context) this) * 0.32f));
        // The banner is sized to 32% of the screen width; on a 1080 px wide screen that is (int)
        // 345.6 = 345 px.
        convenientBanner.setLayoutParams(lpp);
        convenientBanner.setPageIndicator(
                new int[]{
                        R.drawable.banner_indicator_n, R.drawable.banner_indicator_s
                });

        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        //开始自动翻页
        convenientBanner.startTurning(bannerInterval);
        // bannerList is still empty here, so setupBanner inserts one blank entry and the banner
        // shows a single page until the banner request answers.
        setupBanner();
    }

    /**
     * Time between automatic page turns, passed to startTurning.
     */
    int bannerInterval = 5000;
    /**
     * Holds the pages shown by the banner; the click listener indexes into this same list by
     * position.
     */
    List<CarWashBannerEntity.BannerBean> bannerList = new ArrayList<>();


    @Override
    public void onStop() {
        super.onStop();
        // Turning stops in both onStop and onPause and restarts in onResume, so the banner does
        // not flip while the screen is hidden.
        convenientBanner.stopTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        convenientBanner.startTurning(bannerInterval);
    }

    @Override
    public void onDestroy() {
        // With the banner nulled, setupBanner's null check makes a banner response that arrives
        // after destroy do nothing.
        convenientBanner = null;
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setViewListener() {

    }

    @Override
    protected void loadData() {
        // Three separate requests; each callback updates only its own part of the screen. The
        // detail fills the socket page, so it is asked for once the pager has laid its pages out
        // (a cached detail is handed back at once).
        viewPager.post(this::loadPileDetail);
        loadUnfinishedOrders();
        loadBanners();
    }

    /**
     * The banner list is requested for this pile's code, using the device type value the endpoint
     * expects.
     */
    private void loadBanners() {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("deviceType", "2");
        params.put("deviceCode", pileCode);
        ApiRequest.postForm(this, "/deviceAgentBanner/list", params, new OnceEntityCallback<BaseEntity<CarWashBannerEntity>>() {
            @Override
            public void onResult(BaseEntity<CarWashBannerEntity> entity, Call call, Response response) {
                CarWashBannerEntity carWashBannerEntity = entity.data;
                // A null payload or a null list keeps the current banners. A non-null list, even
                // an empty one, replaces them.
                if (carWashBannerEntity != null) {
                    List<CarWashBannerEntity.BannerBean> list = carWashBannerEntity.getList();
                    if (list != null) {
                        // Clearing first drops the blank placeholder or the earlier banners before
                        // the new ones are added.
                        bannerList.clear();
                        bannerList.addAll(list);
                        setupBanner();
                    }
                }
            }
        });
    }

    private void setupBanner() {
        if (convenientBanner != null) {
            // An empty list gets one blank bean, so the banner always has at least one page to
            // show.
            if (bannerList.size() == 0) {
                bannerList.add(new CarWashBannerEntity.BannerBean());
            }
            // The creator builds a new holder for each page, and each holder keeps the views of
            // its own page.
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public ChargingBannerHolder createHolder() {
                    return new ChargingBannerHolder();
                }
            }, bannerList);
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(final int position) {
                    // position indexes bannerList, the same list handed to setPages, so the
                    // clicked page and the bean match.
                    CarWashBannerEntity.BannerBean bannerBean = bannerList.get(position);
                    // Type 1 opens the bean's content URL in the web screen with its title. Any
                    // other type routes by module: 2 opens the VIP card list, 5 the wallet, and 6
                    // the wallet recharge screen with userWalletType 2; any other module does
                    // nothing.
                    if (bannerBean.getType() == 1) {
                        String url = bannerBean.getContentUrl();
                        String title = bannerBean.getTitle();
                        Intent intent = new Intent(getCurrentActivityContext(), MyWebActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        switch (bannerBean.getModule()) {
                            case 2:
                                gotoActivity(BusinessVipCardBuyListActivity.class, false);
                                break;
                            case 5:
                                gotoActivity(WalletActivity.class, false);
                                break;
                            case 6:
                                Intent intent = new Intent(getCurrentActivityContext(), DeviceWalletRechargeActivity.class);
                                intent.putExtra("userWalletType", 2);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

            convenientBanner.setPageIndicator(
                    new int[]{
                            R.drawable.banner_indicator_n, R.drawable.banner_indicator_s
                    });

            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            //开始自动翻页
            convenientBanner.startTurning(bannerInterval);
        }
    }

    /**
     * Runs from viewPager.post in loadData, so the request starts after the pager has laid out its
     * pages.
     */
    private void loadPileDetail() {
        Map<Object, Object> params = new ParamMap<>();
        params.put("cpid", pileCode);
        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPile/detail", params, new OnceEntityCallback<BaseEntity<ChargingPileDetailEntity>>() {
            @Override
            public void onResult(BaseEntity<ChargingPileDetailEntity> entity, Call call, Response response) {
                // fillPileInfo reads the code, community and channels from this value without
                // checking it for null.
                pileDetail = entity.data;
                fillPileInfo();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // On error the socket page still receives a call, with a null list and no chosen
                // socket.
                socketFragment.setSockets(null, -1);
            }
        });
    }

    private void loadUnfinishedOrders() {
        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPileOrder/listUnfinished", new ParamMap<>(), new OnceEntityCallback<BaseEntity<UnFinishIndentEntity>>() {
            @Override
            public void onResult(BaseEntity<UnFinishIndentEntity> entity, Call call, Response response) {
                final UnFinishIndentEntity unFinishIndentEntity = entity.data;
                // Exactly one unfinished order shows a dialog whose confirm fetches that order by
                // number. More than one opens the unfinished order list. A null or empty list
                // shows nothing.
                final List<UnFinishIndentEntity.IndentBean> orderList = unFinishIndentEntity.getOrderList();
                if (orderList != null) {
                    if (orderList.size() == 1) {
                        new DialogHelper().showViewDialog(getCurrentActivityContext(), "您有一个正在进行中的订单", new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(int which) {
                                // The order number is read only when the user confirms, from the
                                // list captured by this callback.
                                String orderNo = orderList.get(0).getOrderNo();
                                queryOrderByNo(orderNo);
                            }
                        });
                    } else if (orderList.size() > 1) {
                        new DialogHelper().showViewDialog(getCurrentActivityContext(), "您有多个正在进行中的订单", new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(int which) {
                                startActivity(new Intent(getCurrentActivityContext(), ChargingUnFinishIndentActivity.class));
                            }
                        });
                    }
                }
            }
        });
    }

    private void queryOrderByNo(String orderNo) {
        ParamMap<Object, Object> params = new ParamMap<>();
        params.put("orderNo", orderNo);
        // The dialog callback shows the given loading text while the request runs.
        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPileOrder/getByOrderNo", params, new DialogBaseCallback<BaseEntity<UnFinishIndentEntity>>(this, "数据获取中") {
            @Override
            public void onResult(BaseEntity<UnFinishIndentEntity> entity, Call call, Response response) {
                UnFinishIndentEntity data = entity.data;
                UnFinishIndentEntity.IndentBean chargingIndentBean = data.getChargingPileOrder();
                if (chargingIndentBean != null) {
                    // Only an order with status 0 opens the charging screen, with the order bean
                    // passed as the "chargingIndentBean" extra. Any other status shows a toast,
                    // and a null order does nothing.
                    if (chargingIndentBean.getOrderStatus() == 0) {
                        Intent intent = new Intent(getCurrentActivityContext(), ChargingActivity.class);
                        intent.putExtra("chargingIndentBean", chargingIndentBean);
                        startActivity(intent);
                    } else {
                        showToast("该订单已完成");
                    }
                }

            }
        });

    }

    /**
     * A null channel list becomes an empty one and is passed with no socket chosen.
     */
    private void fillPileInfo() {
        int chosenIndex = -1;
        setText(chargingPileNumberTv, "编号:" + pileDetail.getCode());
        setText(chargingPileAddressTv, pileDetail.getCommunity());

        List<ChargingSocketEntity> channels = pileDetail.getChannels();
        if (channels == null) {
            channels = new ArrayList<>();
        } else {
            // Only a socket with the given number and status 0 is matched. It is set to 3, and its
            // index is passed on. With no match, no socket is chosen.
            if (channelNumber != -1) {
                // The search runs only when the list has at least channelNumber entries. For
                // example, with channel 2 and four sockets where index 1 has number 2 and status
                // 0, that socket is set to 3 and chosenIndex becomes 1. With channel 2 and one
                // socket, the search is skipped and the index stays -1.
                if (channels.size() >= channelNumber) {
                    for (int i = 0; i < channels.size(); i++) {
                        ChargingSocketEntity socketEntity = channels.get(i);
                        // A socket whose number matches but whose status is not 0 does not stop
                        // the loop; later sockets with the same number are still checked.
                        if (socketEntity.getNumber() == channelNumber) {
                            if (socketEntity.getStatus() == 0) {
                                socketEntity.setStatus(3);
                                chosenIndex = i;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // The fragment always gets a non-null list here, along with either the matched index or
        // -1.
        socketFragment.setSockets(channels, chosenIndex);
    }

    /**
     * Returns null until the detail request has succeeded.
     */
    public ChargingPileDetailEntity getPileDetail() {
        return pileDetail;
    }

    public String getPileCode() {
        return pileCode;
    }

    /**
     * Only the return icon is bound to this method. It goes through onBackPressed, so back on the
     * time page moves to the socket page instead of closing.
     */
    @OnClick({R.id.qrscan_return_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrscan_return_iv:
                onBackPressed();
                break;
        }
    }

    /**
     * The time page (index 1) steps back to the socket page; any other page finishes the screen
     * directly, without calling the superclass.
     */
    @Override
    public void onBackPressed() {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 1) {
            viewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }


    /**
     * Delivered on the main thread, so the pager and fragments can be changed here directly.
     * Messages with any other name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chosenSocket(EventMessage message) {
        if ("chosenChargingPileSocket".equals(message.getName())) {
            viewPager.setCurrentItem(1);
            // The selected socket's number, together with the pile's minimum cost and minimum
            // service time, is handed to the time page it has just moved to.
            ChargingSocketEntity selectedSocket = socketFragment.getSelectedSocket();
            timeFragment.showSelection(selectedSocket.getNumber(), pileDetail.getMinCost(), pileDetail.getMinServiceTime());
        } else {
            if ("reChosenChargingPileSocket".equals(message.getName())) {
                viewPager.setCurrentItem(0);
            }
            // Lets another screen close this one by posting "finishChargingActivity".
            if ("finishChargingActivity".equals(message.getName())) {
                finish();
            }
        }
    }


    /**
     * One instance backs one banner page: createView inflates the page and keeps its image and
     * title views, and UpdateUI fills them from the bean for that position.
     */
    static class ChargingBannerHolder implements Holder<CarWashBannerEntity.BannerBean> {
        private ImageView coverView;
        private TextView titleView;

        @Override
        public View createView(Context context) {//返回展示的view
            View view = LayoutInflater.from(context).inflate(R.layout.item_homefrg_banner_layout, null);
            // Each page view is sized to 40% of the screen width; on a 1080 px screen that is 432
            // px.
            LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(context) * 0.4f));
            view.setLayoutParams(lpp);
            coverView = (ImageView) view.findViewById(R.id.homebanner_image_iv);
            titleView = (TextView) view.findViewById(R.id.homebanner_title_tv);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, CarWashBannerEntity.BannerBean data) {//绑定数据
            // A null bean leaves the page's views as they were inflated.
            if (data != null) {
                ImageLoader.load(context, data.getCover(), coverView);
                titleView.setText(data.getTitle());
            }
        }
    }
}

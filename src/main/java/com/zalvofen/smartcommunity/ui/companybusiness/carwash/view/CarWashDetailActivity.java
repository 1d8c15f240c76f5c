/*
 * Shows a self-service car wash machine, lets the user pick a wash time and starts payment. The
 * wxCode extra is posted to the device detail endpoint. The result fills carWashMachine and the
 * labels, and it triggers a banner request by device code whose items replace bannerList and
 * rebuild the banner. The plus and minus buttons step the time by the machine's minimum wash time
 * and recompute the price. The two pay buttons first check the machine status, then open either
 * the card or the wallet payment screen with the chosen time, and a finishCarWash event, posted
 * after a card payment succeeds, closes the screen.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.CarWashBannerEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.WashCarMachineDetailEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.WashCarStatusEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessVipCardBuyListActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.DeviceWalletRechargeActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletMoneyPayActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.MathUtils;
import app.util.ScreenUtils;

import app.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 汽车自助洗车界面
 */
public class CarWashDetailActivity extends BaseMyActivity {
    @BindView(R.id.car_wash_banner)
    ConvenientBanner<CarWashBannerEntity.BannerBean> convenientBanner;
    @BindView(R.id.qrscan_title_tv)
    TextView qrscanTitleTv;
    @BindView(R.id.qrscan_gallery_tv)
    TextView qrscanGalleryTv;
    @BindView(R.id.activity_car_wash_pay_number)
    TextView activityCarWashPayNumber;
    @BindView(R.id.activity_car_wash_pay_location)
    TextView activityCarWashPayLocation;
    @BindView(R.id.activity_shop_indent_shop_num_ll)
    LinearLayout activityShopIndentShopNumLl;
    @BindView(R.id.activity_car_wash_pay_num_jian)
    ImageView activityCarWashPayNumJian;
    @BindView(R.id.activity_car_wash_pay_num_jia)
    ImageView activityCarWashPayNumJia;
    @BindView(R.id.activity_car_wash_pay_time_num)
    TextView activityCarWashPayTimeNum;
    @BindView(R.id.activity_car_wash_pay_money)
    TextView activityCarWashPayMoney;
    @BindView(R.id.activity_car_wash_pay_wallet_yue)
    TextView activityCarWashPayWalletYue;
    @BindView(R.id.activity_car_wash_pay_recharge)
    TextView activityCarWashPayRecharge;
    private DecimalFormat moneyFormat;//钱数格式
    /**
     * Milliseconds between automatic page turns, passed to startTurning in initBanner.
     */
    int bannerInterval = 5000;//banner时间间隔
    /**
     * Shared by initBanner, the item click listener and loadBanner; when it is empty, initBanner
     * puts a blank placeholder in it.
     */
    List<CarWashBannerEntity.BannerBean> bannerList = new ArrayList<>();//banner列表
    /**
     * Null until the detail request succeeds; pay guards against that, while the time buttons read
     * its minimum time and amount directly.
     */
    private WashCarMachineDetailEntity carWashMachine;//洗车机对象

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_wash_pay;
    }

    @Override
    protected void initActivity() {
        // Registered here and unregistered in onDestroy so finashActivity can receive the
        // finishCarWash event.
        EventBusHelper.register(this);
        setText(qrscanTitleTv, "");
        qrscanGalleryTv.setVisibility(View.GONE);
        // Always two decimals with at least one integer digit, so 5 becomes 5.00 and 0.5 becomes
        // 0.50.
        moneyFormat = new DecimalFormat("######0.00");
        // Sizes the banner to 32% of the screen width; on a 1080-pixel-wide screen that is 345
        // pixels, since the cast drops the fraction of 345.6.
        convenientBanner.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenWidth(getCurrentActivityContext()) * 0.32F)));
        // Builds the banner right away so it shows a placeholder page before any banner data
        // arrives.
        initBanner();
    }

    @Override
    protected void loadData() {
        // Only the detail is requested here; the banner request follows from updateView once the
        // device code is known.
        loadDetail();
    }

    /**
     * Fetches banners for the given device with device type 1; a null data block or list leaves
     * the current banner as it is, otherwise the list is replaced and the banner rebuilt.
     */
    private void loadBanner(String deviceCode) {
        Map<Object, Object> formbody = new ArrayMap<>();
        formbody.put("deviceType", "1");
        formbody.put("deviceCode", deviceCode);
        ApiRequest.postForm(this, "/deviceAgentBanner/list", formbody, new OnceEntityCallback<BaseEntity<CarWashBannerEntity>>() {
            @Override
            public void onResult(BaseEntity<CarWashBannerEntity> databeen, Call call, Response response) {
                CarWashBannerEntity data = databeen.data;
                if (data != null) {
                    List<CarWashBannerEntity.BannerBean> bannerBeen = data.getList();
                    if (bannerBeen != null) {
                        // Clearing first also drops the blank placeholder added by initBanner.
                        bannerList.clear();
                        bannerList.addAll(bannerBeen);
                        initBanner();
                    }
                }
            }
        });
    }

    /**
     * 洗车机详情
     */
    private void loadDetail() {
        // The wxCode extra is the only key sent to look up the machine.
        String wxCode = getIntent().getStringExtra("wxCode");
        Map<Object, Object> formbody = new ArrayMap<>();
        formbody.put("wxCode", wxCode);
        ApiRequest.postForm(this, "/carWashDevice/detail", formbody, new DialogBaseCallback<BaseEntity<WashCarMachineDetailEntity>>(this,"") {
            @Override
            public void onResult(BaseEntity<WashCarMachineDetailEntity> databeen, Call call, Response response) {
                if (databeen != null) {
                    carWashMachine = databeen.data;
                    updateView();
                }
                // Posted on every successful response, even when databeen is null, so qrScanFinish
                // signals that the detail call has returned.
                EventBusHelper.post(new EventMessage("qrScanFinish", "qrScanFinish"));
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                //出错，跳转到异常界面
                Intent intent = new Intent(getCurrentActivityContext(), CarWashStateActivity.class);
                intent.putExtra("state", 0);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 更新显示界面
     */
    private void updateView() {
        // The banner request is chained here because it needs the device code from the detail.
        loadBanner(carWashMachine.getDeviceCode());
        setText(activityCarWashPayNumber, carWashMachine.getDeviceCode());
        setText(activityCarWashPayLocation, carWashMachine.getCommunity());
        // The time label starts at the minimum wash time; onViewClicked later parses this text as
        // the current time.
        setText(activityCarWashPayTimeNum, carWashMachine.getMinWashCarTime());
        // For example, a minimum amount of 5 is shown as 5.00.
        setText(activityCarWashPayMoney, moneyFormat.format(carWashMachine.getMinWashCarAmount()));
    }

    /**
     * Banner page view: createView inflates the item layout at 40% of the screen width and keeps
     * its image and title views, which UpdateUI then fills for each position.
     */
    static class BannerViewHolder implements Holder<CarWashBannerEntity.BannerBean> {
        private ImageView imageView;
        private TextView titleView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homefrg_banner_layout, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(context) * 0.4F)));
            imageView = (ImageView) view.findViewById(R.id.homebanner_image_iv);
            titleView = (TextView) view.findViewById(R.id.homebanner_title_tv);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, CarWashBannerEntity.BannerBean data) {
            // A null item leaves the page as it was inflated.
            if (data != null) {
                ImageLoader.load(context, data.getCover(), imageView);
                titleView.setText(data.getTitle());
            }
        }
    }

    /**
     * Called once at start-up and again after each banner load; each call rebinds the pages, click
     * handling, indicator and auto-turning.
     */
    void initBanner() {
        if (convenientBanner != null) {
            // An empty list gets one blank BannerBean so the banner always has a page to show.
            if (bannerList.size() == 0) {
                bannerList.add(new CarWashBannerEntity.BannerBean());
            }
            //设置数据
            convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createHolder() {
                    return new BannerViewHolder();
                }
            }, bannerList);
            //设置banner点击事件监听
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions index bannerList directly, so the listener relies on the same list
                    // that was passed to setPages.
                    CarWashBannerEntity.BannerBean bannerBean = bannerList.get(position);
                    // Type 1 opens a web page with the banner's URL and title; any other type is
                    // routed by module number, and modules other than 2, 5 and 6 do nothing.
                    if (bannerBean.getType() == 1) {//跳转到显示网址的网页界面
                        String url = bannerBean.getContentUrl();
                        String title = bannerBean.getTitle();
                        Intent intent = new Intent(getCurrentActivityContext(), MyWebActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {//不同的模块分开处理
                        switch (bannerBean.getModule()) {
                            case 2:
                                gotoActivity(BusinessVipCardBuyListActivity.class, false);
                                break;
                            case 5:
                                gotoActivity(WalletActivity.class, false);
                                break;
                            case 6:
                                Intent intent = new Intent(getCurrentActivityContext(), DeviceWalletRechargeActivity.class);
                                intent.putExtra("userWalletType", 1);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            convenientBanner.setPageIndicator(new int[]{R.drawable.banner_indicator_n, R.drawable.banner_indicator_s});
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            convenientBanner.startTurning(bannerInterval);
        }
    }

    @Override
    protected void setViewListener() {

    }

    @Override
    protected void assistActivity() {

    }

    @OnClick({R.id.qrscan_return_iv, R.id.activity_car_wash_pay_num_jian, R.id.activity_car_wash_pay_num_jia, R.id.activity_car_wash_pay_recharge, R.id.car_wash_pay_money_pay_tv, R.id.car_wash_pay_card_pay_tv})
    public void onViewClicked(View view) {
        // The current time is parsed from the label on every click, before the switch, and is the
        // base for both step buttons.
        int num = Integer.parseInt(activityCarWashPayTimeNum.getText().toString());
        switch (view.getId()) {
            case R.id.qrscan_return_iv:
                finish();
                break;
            case R.id.activity_car_wash_pay_num_jian:

                int minTime = carWashMachine.getMinWashCarTime();
                // At or below one minimum step the time is left unchanged and a toast is shown,
                // but the price below is still recomputed from it.
                if (num <= minTime) {
                    showToast("洗车时间不能少于" + minTime + "");
                } else {
                    // With a minimum of 10, 30 becomes 20.
                    num = num - minTime;
                    activityCarWashPayTimeNum.setText(num + "");
                }
                // The step count is num divided by the minimum time in integer division, so 20
                // minutes at a 10-minute minimum gives 2; it is passed with the minimum amount to
                // MathUtils.multiply2 and the result is formatted to two decimals.
                activityCarWashPayMoney.setText(moneyFormat.format(MathUtils.multiply2(carWashMachine.getMinWashCarAmount(), num / carWashMachine.getMinWashCarTime())));
                break;
            case R.id.activity_car_wash_pay_num_jia:
                // Adds one minimum step: 20 becomes 30, and the step count passed for the price
                // becomes 3.
                num = num + carWashMachine.getMinWashCarTime();
                activityCarWashPayTimeNum.setText(num + "");
                activityCarWashPayMoney.setText(moneyFormat.format(MathUtils.multiply2(carWashMachine.getMinWashCarAmount(), num / carWashMachine.getMinWashCarTime())));
                break;

            case R.id.car_wash_pay_card_pay_tv://会员卡支付
                pay(0);
                break;
            case R.id.car_wash_pay_money_pay_tv://钱包支付
                pay(1);
                break;
        }
    }

    /**
     * payType 0 leads to card payment and any other value to wallet payment, but only after the
     * status request for this device reports status 0; a non-zero status shows its statusStr
     * instead.
     */
    private void pay(int payType) {
        if (carWashMachine == null) {
            showToast("");
            return;
        }
        final ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("deviceCode", carWashMachine.getDeviceCode());
        ApiRequest.postForm(getCurrentActivityContext(), "/carWash/status", arrayMap, new DialogBaseCallback<BaseEntity<WashCarStatusEntity>>(this,"") {
            @Override
            public void onResult(BaseEntity<WashCarStatusEntity> databeen, Call call, Response response) {
                WashCarStatusEntity data = databeen.data;
                if (data.getStatus() == 0) {//代表没有异常
                    if (payType == 0) {
                        gotoVipCardPay();
                    } else {
                        gotoWalletPay();
                    }
                } else {
                    showToast(data.getStatusStr());
                }
            }
        });

    }

    /**
     * 钱包支付
     */
    private void gotoWalletPay() {
        // Passes the displayed time and the formatted price text as strings, plus business type
        // 1001, so the wallet screen receives what the user sees.
        String carWashTime = activityCarWashPayTimeNum.getText().toString();
        Intent intent = new Intent(getCurrentActivityContext(), WalletMoneyPayActivity.class);
        intent.putExtra("deviceCode", carWashMachine.getDeviceCode());
        intent.putExtra("carWashMoney", activityCarWashPayMoney.getText().toString());
        intent.putExtra("businessType", 1001);
        intent.putExtra("carWashTime", carWashTime);
        startActivity(intent);

    }

    /**
     * 会员卡支付
     */
    private void gotoVipCardPay() {
        // The minimum time is sent along so CarWashVipCardPayActivity can turn the chosen time
        // into a card count.
        String carWashTime = activityCarWashPayTimeNum.getText().toString();
        //选择会员卡
        Intent intent = new Intent(getCurrentActivityContext(), CarWashVipCardPayActivity.class);
        intent.putExtra("deviceCode", carWashMachine.getDeviceCode());
        intent.putExtra("carWashTime", carWashTime);
        intent.putExtra("minCarWashTime", carWashMachine.getMinWashCarTime());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finashActivity(EventMessage message) {
        // finishCarWash is posted by CarWashVipCardPayActivity after a card payment succeeds.
        if ("finishCarWash".equals(message.getName())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register in initActivity so the bus stops delivering to a destroyed
        // activity.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }


}

/*
 * Builds the community app's home screen as a two-column goods grid with one full-width header
 * view. The header holds a top banner, a paged service-icon banner, two news tickers, a headline
 * card, a weather panel and shortcut buttons. initView builds the views and a placeholder banner,
 * and loadData wires the scroll, refresh and item-click listeners. setupViews fires separate
 * requests for banners and news, today's hotspot, the first goods page, a one-time membership
 * check, weather and a system event popup; the banner, hotspot and goods callbacks each end the
 * refresh or load-more state. Pull-down reruns setupViews, pull-up fetches the next goods page,
 * and EventBus messages trigger partial reloads.
 */
package com.zalvofen.smartcommunity.ui.main.home.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.homebean.HomeBannerNewsEntity;
import com.zalvofen.smartcommunity.bean.homebean.HomeInformationEntity;
import com.zalvofen.smartcommunity.bean.homebean.HomeServiceEntity;
import com.zalvofen.smartcommunity.bean.homebean.SystemEventEntity;
import com.zalvofen.smartcommunity.bean.homebean.WeatherEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import com.zalvofen.smartcommunity.bean.dravolix.ShopGoodsEntity;
import com.zalvofen.smartcommunity.bean.manager.IsHouseJoinedEntity;
import com.zalvofen.smartcommunity.bean.oauth.OAuthRequestEntity;
import com.zalvofen.smartcommunity.bean.oauth.OAuthResultEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectorCommunityActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.InformationActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewAndHotNotiActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view.DoorControlOpenTheDoorActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view.PayMoldActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairDetailActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessMapActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletActivity;
import com.zalvofen.smartcommunity.ui.near.map.view.SearchActivity;
import com.zalvofen.smartcommunity.ui.near.yellowpage.view.YellowPagesActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;
import com.zalvofen.smartcommunity.ui.utils.QRScanActivity;
import com.zalvofen.smartcommunity.ui.wifimanage.view.NetSpeedActivity;
import com.zalvofen.smartcommunity.ui.wifimanage.view.PreventNetActivity;
import com.zalvofen.smartcommunity.widget.EventPopupWindow;
import com.zalvofen.smartcommunity.widget.TranslucentActionBar;

import app.callback.DialogStringCallback;
import app.callback.OnceEntityCallback;
import app.callback.StringCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiPaths;
import app.net.ApiRequest;
import app.util.UserSession;
import app.util.ScreenUtils;
import app.util.ToastUtil;
import app.util.WeatherIconMapper;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import dravolix.GoodsItemAdapter;
import app.location.LocationManager;
import app.image.ImageLoader;
import adapter.GoodsHeaderAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the action-bar buttons and the header views, dispatching on view
 * id in onClick. It registers on EventBus in initView and unregisters in onDestroy, so
 * updateHomeData receives messages for the fragment's whole lifetime.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.fragment_home)
    RelativeLayout homeRl;
    @BindView(R.id.home_fragment_rv)
    RecyclerView recyclerView;
    @BindView(R.id.home_fragment_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.homefragment_actionbar)
    TranslucentActionBar actionbar;

    /**
     * Each page of this banner is a whole list of service entries, which HomeServiceHolder lays
     * out as a five-column grid.
     */
    ConvenientBanner<List<HomeServiceEntity.ServiceBean>> serviceBanner;
    LinearLayout newsLayout;
    TextView newsTitleText, newsBodyText, newsTimeText;
    ImageView newsPic;
    ImageView cityImage;
    TextView cityNameText;

    private View carServiceView;
    private TextView windText, weatherTimeText, weatherStateText, temperatureNumText, temperatureLabelText, weatherAreaText,
            weatherHumidityText, emergedNewsText, latestNewsText;
    private TextView weatherInfoText;
    private ImageView weatherIconSmall, weatherIcon;
    private RelativeLayout weatherDetailLayout, weatherLayout;
    private ConvenientBanner bannerView;
    /**
     * Backing list passed to bannerView.setPages. initBannerData seeds it, and loadBannersAndNews
     * refills it with either the server banners or the placeholder, so it never becomes empty. The
     * banner click guard depends on that when it reads index 0.
     */
    private List<HomeBannerNewsEntity.BannersBean> bannerList = new ArrayList<>();
    private GoodsHeaderAdapter<GoodsEntity> adapter;
    private HomeInformationEntity todayInformation;
    /**
     * bannerInterval is the auto-turn period in milliseconds. screenHeight is the display height
     * in pixels, captured in initView and used as the divisor in updateActionBarAlpha.
     */
    private int bannerInterval = 5000, screenHeight;
    private View guessLikeView;
    private AlertDialog joinDialog;
    private boolean communityReady = false;
    /**
     * 1-based index of the most recently requested goods page. A refresh resets it to 1, a
     * load-more increments it, and a failed load-more rolls it back.
     */
    private int page = 1;

    private boolean initialized;
    /**
     * 社区状态检测
     */
    private boolean communityChecked;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        EventBusHelper.register(this);
        // This must be set before any scroll event arrives, because updateActionBarAlpha divides
        // by it.
        screenHeight = getCurrentActivityContext().getResources().getDisplayMetrics().heightPixels;

        setupActionBar();
        // The order matters. initRecyclerView creates the adapter that initHeadView adds its
        // header to. initHeadView finds bannerView and serviceBanner, which setupBanner and
        // setupServiceBanner then fill; either banner setup would silently do nothing if its view
        // were still null.
        initRecyclerView();
        initHeadView();
        initBannerData();
        setupServiceBanner();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The goods item adapter is wrapped so that header views come before the goods items in
        // the same list.
        adapter = new GoodsHeaderAdapter<>(new GoodsItemAdapter());
        GridLayoutManager manager = new GridLayoutManager(getCurrentActivityContext(),
                2, GridLayoutManager.VERTICAL, false);
        // Header positions span both grid columns and goods items take one column each. With the
        // single header, position 0 is full width and positions 1 and 2 share the first row of
        // goods.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < adapter.getHeaderCount() ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void initBannerData() {
        // Placeholder shown before the banner response arrives. Its empty id is what the banner
        // click guard uses to recognise it and ignore clicks.
        bannerList.add(new HomeBannerNewsEntity.BannersBean("", "安居智慧平台上线了", ""));
        setupBanner();
    }

    /**
     * 初始化头部布局
     */
    private void initHeadView() {
        // With a null parent, no layout params from the XML root are applied, so the sizes below
        // are set explicitly in code.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_home_listview_head, null);
        // The smart-door entry is 35% of the screen width; on a 1080 px wide screen that is (int)
        // 378.0 = 378 px.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.35f), LinearLayout.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.home_listview_head_iv_smartdoor).setLayoutParams(params1);
        bannerView = view.findViewById(R.id.homefragment_banner);
        // The top banner is 32% of the screen height; on a 1920 px screen, 1920 × 0.32 = 614.4,
        // which truncates to 614 px.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) ((ScreenUtils.getScreenHeight(getActivity())) * 0.32f));
        bannerView.setLayoutParams(params);
        serviceBanner = view.findViewById(R.id.homeFragment_banner2);
        emergedNewsText = view.findViewById(R.id.homefragment_tv_fast);
        emergedNewsText.setOnClickListener(this);
        emergedNewsText.setSelected(true);  //设置文本显示模式
        latestNewsText = view.findViewById(R.id.homefragment_tv_new);
        latestNewsText.setOnClickListener(this);
        latestNewsText.setSelected(true);
        initWeatherView(view);
        view.findViewById(R.id.home_listview_head_iv_pay).setOnClickListener(this);
        view.findViewById(R.id.home_listview_head_iv_fix).setOnClickListener(this);
        carServiceView = view.findViewById(R.id.home_listview_head_iv_car);
        carServiceView.setOnClickListener(this);
        view.findViewById(R.id.home_listview_head_iv_smartdoor).setOnClickListener(this);
        view.findViewById(R.id.homefragment_tv_new).setOnClickListener(this);
        view.findViewById(R.id.textView5).setOnClickListener(this);
        view.findViewById(R.id.textView6).setOnClickListener(this);
        view.findViewById(R.id.homefragment_tv_fast).setOnClickListener(this);
        view.findViewById(R.id.home_listview_head_cimg_iv).setOnClickListener(this);
        view.findViewById(R.id.home_listview_head_cname_tv).setOnClickListener(this);
        cityImage = view.findViewById(R.id.home_listview_head_cimg_iv);
        cityNameText = view.findViewById(R.id.home_listview_head_cname_tv);
        initNewsView(view);
        guessLikeView = view.findViewById(R.id.include_guess_you_like_ll);
        // This is the adapter's only header, so every goods item sits one position after its index
        // in the item list. The item click listener in loadData corrects for that.
        adapter.addHeaderView(view);
    }

    /**
     * 初始化时事热点的布局
     */
    private void initNewsView(View view) {
        newsLayout = view.findViewById(R.id.home_head_news_ll);
        newsTitleText = view.findViewById(R.id.home_fragment_listview_news_title);
        newsBodyText = view.findViewById(R.id.home_fragment_listview_news_body);
        newsTimeText = view.findViewById(R.id.home_fragment_listview_news_time);
        newsPic = view.findViewById(R.id.home_fragment_listview_news_pic);
        view.findViewById(R.id.home_head_news_ll).setOnClickListener(this);
    }

    /**
     * 初始化天气视图
     */
    private void initWeatherView(View view) {
        // Both the large weather icon and the summary text toggle the detail panel in onClick. The
        // day or night colour scheme is chosen once here, from the hour when the view is built.
        weatherIcon = view.findViewById(R.id.homefragment_weather_icon_pic);
        weatherDetailLayout = view.findViewById(R.id.homefragment_weather_detail);
        view.findViewById(R.id.homefragment_weather_icon_pic).setOnClickListener(this);
        view.findViewById(R.id.homefragment_weather_info).setOnClickListener(this);
        weatherInfoText = view.findViewById(R.id.homefragment_weather_info);
        weatherAreaText = view.findViewById(R.id.item_weather_area);
        weatherHumidityText = view.findViewById(R.id.item_weather_humidity);
        weatherLayout = view.findViewById(R.id.item_weather_rl);
        temperatureLabelText = view.findViewById(R.id.item_weather_temperature);
        temperatureNumText = view.findViewById(R.id.item_weather_temperature_num);
        weatherTimeText = view.findViewById(R.id.item_weather_time);
        windText = view.findViewById(R.id.item_weather_wind);
        weatherStateText = view.findViewById(R.id.item_weather_state);
        weatherIconSmall = view.findViewById(R.id.item_weather_icon);
        updateWeatherColor();
    }

    /**
     * 根据时间设置天气界面的颜色
     */
    private void updateWeatherColor() {
        Time time = new Time();
        time.setToNow();
        int hour = time.hour;

        // Daytime means hours 7 through 17 inclusive. Hour 6 gets the dark scheme, 17 the light
        // one and 18 the dark one again; the night scheme pairs light text with a dark background
        // drawable.
        if (hour > 6 && hour < 18) {
            weatherAreaText.setTextColor(Color.parseColor("#929292"));
            weatherHumidityText.setTextColor(Color.parseColor("#929292"));
            windText.setTextColor(Color.parseColor("#929292"));
            temperatureLabelText.setTextColor(Color.parseColor("#929292"));
            temperatureNumText.setTextColor(Color.parseColor("#929292"));
            weatherTimeText.setTextColor(Color.parseColor("#929292"));
            weatherStateText.setTextColor(Color.parseColor("#929292"));
            weatherLayout.setBackground(getResources().getDrawable(R.drawable.weather_bg_light));
        } else {
            weatherAreaText.setTextColor(Color.parseColor("#eee9e9"));
            weatherHumidityText.setTextColor(Color.parseColor("#eee9e9"));
            windText.setTextColor(Color.parseColor("#eee9e9"));
            temperatureLabelText.setTextColor(Color.parseColor("#eee9e9"));
            temperatureNumText.setTextColor(Color.parseColor("#eee9e9"));
            weatherTimeText.setTextColor(Color.parseColor("#eee9e9"));
            weatherStateText.setTextColor(Color.parseColor("#eee9e9"));
            weatherLayout.setBackground(getResources().getDrawable(R.drawable.weather_bg));
        }
    }

    @Override
    public void setupViews() {
        // These requests run independently and their callbacks may arrive in any order. Each
        // callback touches only its own views, so no ordering between them is needed. setupViews
        // also runs on pull-to-refresh and on the upCid event.
        loadBannersAndNews();
        loadTodayHotspots();
        // pageIndex 0 means "refresh": the goods list restarts from page 1 and its items are
        // replaced, not appended.
        loadGoodsPage(0);
        markCommunityReady();
        // communityChecked guards this call, so the membership check runs from setupViews only
        // once per fragment instance. Later refreshes skip it, and updateHomeData calls
        // checkCommunityJoin directly when needed.
        if (!communityChecked) {
            checkCommunityJoin();
            // This line runs only while the flag is false, so the negation always sets it to true.
            communityChecked = !communityChecked;
        }
        loadWeatherByLocation();
        loadSystemEvent();
    }

    /**
     * Logged-in users only. The server returns at most one current system event, and a non-null
     * result is handed to an EventPopupWindow anchored on the root layout.
     */
    private void loadSystemEvent() {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        ArrayMap<Object, Object> map = new ArrayMap<>();
        map.put("deviceType", "1");
        ApiRequest.postForm(getCurrentActivityContext(), "/recommendSystemActivity/getNew", map, new OnceEntityCallback<BaseEntity<SystemEventEntity>>() {
            @Override
            public void onResult(BaseEntity<SystemEventEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    // The fragment may have been detached by the time the response arrives; then
                    // there is no context and the popup is skipped.
                    if (getCurrentActivityContext() != null) {
                        new EventPopupWindow(getCurrentActivityContext(), homeRl, entity.data);
                    }
                }
            }
        });
    }

    /**
     * 检测用户是否入户了当前小区,如果没有加入这个小区弹出提示框
     */
    private void checkCommunityJoin() {
        // Any open dialog is dismissed first, even for a logged-out user, so repeated checks from
        // setupViews and EventBus messages never stack dialogs or leave a stale one on screen.
        if (joinDialog != null && joinDialog.isShowing()) {
            joinDialog.dismiss();
        }
        if (!UserSession.isLoggedIn()) {
            return;
        }
        ArrayMap<Object, Object> map = new ArrayMap<>();
        map.put("communityId", UserSession.getUserIdOrZero());
        ApiRequest.postForm(getCurrentActivityContext(), "/community/isUserJoined", map, new OnceEntityCallback<BaseEntity<IsHouseJoinedEntity>>() {
            @Override
            public void onResult(BaseEntity<IsHouseJoinedEntity> entity, Call call, Response response) {
                IsHouseJoinedEntity data = entity.data;
                if (data == null) {
                    return;
                }
                // Only a check value of 0 opens the dialog; any other value leaves the screen
                // unchanged. The dialog is kept in joinDialog so that the next check can dismiss
                // it.
                if (data.getCheck() == 0) {
                    //没有加入当前社区
                    joinDialog = new DialogHelper().showConfirmDialog(getCurrentActivityContext(),
                            "您未入户当前小区，是否入户?", -1, new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm(int extra) {
                                    gotoActivity(CommunityAddressActivity.class);
                                }
                            });
                }
            }
        });
    }

    /**
     * 标记社区已经准备就绪
     */
    private void markCommunityReady() {
        // Sets communityReady once for a logged-in user. Further calls, and calls while logged
        // out, change nothing.
        if (!UserSession.isLoggedIn()) {
            return;
        }
        if (communityReady) {
            return;
        }
        communityReady = true;
    }

    private void loadWeatherByLocation() {
        AMapLocation lastLocation = LocationManager.getInstance().getLastLocation();
        // Falls back to a fixed default city when no location has been recorded yet, or when the
        // last location carries no city name.
        final String city = (lastLocation == null || lastLocation.getCity() == null) ? "武汉" : lastLocation.getCity();
        loadWeather(city);
    }

    private void loadBannersAndNews() {
        ApiRequest.postForm(getCurrentActivityContext(), "/home/getBannersAndNews",
                buildParams(true), new OnceEntityCallback<BaseEntity<HomeBannerNewsEntity>>(true) {

                    @Override
                    public void onResult(BaseEntity<HomeBannerNewsEntity> entity, Call call, Response response) {
                        if (entity.data != null) {
                            cityNameText.setText(entity.data.getCname());
                            // The community name and id from the response are saved into
                            // UserSession along with updating the header's name text and logo.
                            UserSession.saveCommunityInfo(entity.data.getCname(), entity.data.getCid());    //保存小区名、id
                            ImageLoader.load(getCurrentActivityContext(), entity.data.getBnLogo(), cityImage);
                            // The list is cleared only after the response has data. A null payload
                            // leaves the banner showing whatever it showed before.
                            bannerList.clear();
                            List<HomeBannerNewsEntity.BannersBean> banners = entity.data.getBanners();
                            if (banners != null && banners.size() != 0) {
                                bannerList.addAll(banners);
                            } else {
                                bannerList.add(new HomeBannerNewsEntity.BannersBean("", "安居智慧平台上线了", ""));
                            }
                            // setupBanner reinstalls the pages from the refilled list and restarts
                            // auto-turning.
                            setupBanner();
                            if (entity.data.getLatestNews() != null) {
                                latestNewsText.setText(entity.data.getLatestNews().getTitle() + "");
                                latestNewsText.setTag(entity.data.getLatestNews().getId() + "");
                            } else {
                                latestNewsText.setText("暂无服务");
                                // The tag is set to "0" when no news exists, so each ticker always
                                // carries a string tag next to its text.
                                latestNewsText.setTag("0");
                            }
                            if (entity.data.getEmergedNews() != null) {
                                emergedNewsText.setText(entity.data.getEmergedNews().getTitle() + "");
                                emergedNewsText.setTag(entity.data.getEmergedNews().getId() + "");
                            } else {
                                emergedNewsText.setText("暂无服务");
                                emergedNewsText.setTag("0");
                            }
                            HomeBannerNewsEntity.SmartCarWashingSupplierBean car = entity.data.getSmartCarWashingSupplier();
                            // The tag must be a String, because onClick casts it with (String).
                            // Car-wash navigation proceeds only when the tag equals "1"; a missing
                            // supplier gives "0".
                            carServiceView.setTag(car == null ? "0" : car.getHaveCommunitySupplier() + ""); //设置tag,不能为null

                        }
                        // This runs even when data is null, so a refresh started by pull-down
                        // always stops its header animation.
                        finishRefresh();
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        // The base handler deals with the error first; the refresh state is then
                        // ended so the spinner does not hang on failure.
                        super.handleError(call, response, e);
                        finishRefresh();
                    }
                });

    }

    private void loadGoodsPage(final int pageIndex) {
        Map<Object, Object> params = new HashMap<>(5);
        params.put("communityId", UserSession.getUserIdOrZero());
        // Example: after two pull-ups, page is 3. A new pull-up makes it 4, and a pull-down resets
        // it to 1.
        if (pageIndex == 0) {   //刷新查询第一页
            page = 1;
        } else {
            page++; //上拉加载下一页
        }
        params.put("page", page + "");
        // Six goods per page, combined with the two-column grid, gives three rows per page.
        params.put("pageSize", "6");
        ApiRequest.postForm(getCurrentActivityContext(), "/communityGoods/listByPage", params,
                new OnceEntityCallback<BaseEntity<ShopGoodsEntity>>(page == 1) {
                    @Override
                    public void onResult(BaseEntity<ShopGoodsEntity> entity, Call call, Response response) {
                        ShopGoodsEntity data = entity.data;
                        if (data != null) {
                            List<GoodsEntity> list = data.getList();
                            // A refresh replaces every item. The "guess you like" section is
                            // hidden when page 1 comes back null or empty and shown otherwise.
                            if (pageIndex == 0) { //刷新重新加载完第一页数据
                                if (list == null || list.size() == 0) {
                                    guessLikeView.setVisibility(View.GONE); //没有数据的时候隐藏“猜你喜欢”
                                } else {
                                    guessLikeView.setVisibility(View.VISIBLE);
                                }
                                adapter.getDataObserver().replaceItems(list);
                            } else {  //上拉加载下一页
                                // Load-more appends the returned list to the existing items.
                                adapter.getDataObserver().addItems(list);
                            }
                        }
                        finishRefresh();
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        // The page number is rolled back only for a failed load-more. Example:
                        // page 3 → pull-up sets 4 → error resets to 3, so the next pull-up asks
                        // for page 4 again. The page > 1 condition keeps page at 1 or above.
                        if (pageIndex != 0 && page > 1) {
                            page--;
                        }
                        finishRefresh();
                    }
                });
    }

    /**
     * 从高德api网站获取天气数据
     */
    private void loadWeather(String city) {
        // Builds a GET URL for live ("base") weather in JSON for the given city through
        // ApiPaths.outsideUrl. The response body is handled as a raw string rather than through
        // the app's entity callbacks.
        String api = ApiPaths.outsideUrl(ApiPaths.weatherInfoUrl + "?key=YOUR_AMAP_WEB_KEY&city=" + city + "&extensions=base&output=json");
        ApiRequest.get(getCurrentActivityContext(), api, new StringCallback() {
            @Override
            public void onResult(String result, Call call, Response response) {
                Gson gson = new Gson();
                if (result != null) {
                    WeatherEntity weatherEntity = gson.fromJson(result, WeatherEntity.class);
                    if (weatherEntity != null) {
                        if (weatherEntity.getLives() != null && weatherEntity.getLives().size() != 0) {
                            // Only the first live entry is shown. A null result, null entity, or
                            // null or empty lives list leaves every weather view unchanged.
                            WeatherEntity.WeatherBean weatherBean = weatherEntity.getLives().get(0);
                            if (weatherBean != null) {
                                weatherAreaText.setText(weatherBean.getCity() + "");
                                weatherHumidityText.setText("湿度:" + weatherBean.getHumidity() + "RH");
                                windText.setText(weatherBean.getWinddirection() + "风:" + weatherBean.getWindpower() + "级");
                                temperatureLabelText.setText("温度:");
                                temperatureNumText.setText(weatherBean.getTemperature() + "℃");
                                weatherTimeText.setText(weatherBean.getReporttime() + "");
                                weatherStateText.setText(weatherBean.getWeather() + "");
                                weatherInfoText.setText(weatherBean.getWeather() + "/" + weatherBean.getTemperature() + "℃");
                                // Activity.isDestroyed exists only from API 17, so on older
                                // devices the weather icons are never loaded. The destroyed check
                                // keeps Glide from being started on an activity that is already
                                // finished, which Glide rejects.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    if (getActivity() != null && !getActivity().isDestroyed()) {
                                        // The same icon URL, chosen from the weather description,
                                        // goes into both the small and the large icon. Each shows
                                        // the no-data drawable until the image loads.
                                        Glide.with(getActivity()).load(WeatherIconMapper.getIconUrl(weatherBean.getWeather())).placeholder(R.drawable.weather_nodata).centerCrop().into(weatherIconSmall); //加载天气状态相应的天气图标
                                        Glide.with(getActivity()).load(WeatherIconMapper.getIconUrl(weatherBean.getWeather())).placeholder(R.drawable.weather_nodata).centerCrop().into(weatherIcon); //加载天气状态相应的天气图标
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void loadTodayHotspots() {
        ApiRequest.postForm(getActivity(), "/home/getTodayHotspots",
                buildParams(false), new OnceEntityCallback<BaseEntity<HomeInformationEntity>>(true) {
                    @Override
                    public void onResult(BaseEntity<HomeInformationEntity> entity,
                                         Call call, Response response) {
                        // Stored even when null, so todayInformation always reflects the latest
                        // response. A null value leaves the headline card's views unchanged.
                        todayInformation = entity.data;
                        if (todayInformation != null) {
                            newsTitleText.setText(todayInformation.getTitle());
                            newsBodyText.setText(todayInformation.getContent());
                            newsTimeText.setText(todayInformation.getTimeShow());
                            ImageLoader.load(getCurrentActivityContext(), todayInformation.getCover(), newsPic);
                        }
                        finishRefresh();
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        finishRefresh();
                    }
                });
    }

    /**
     * Shared by the refresh and load-more callbacks, so it ends both states; ending a state that
     * is not active is harmless here. The null check covers a response that arrives after the
     * bound views are gone.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            // ends the load-more state
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Both branches put "cid" and "communityId" with the value of UserSession.getUserIdOrZero(),
     * so the returned map has the same contents whatever the flag is.
     */
    private Map<Object, Object> buildParams(boolean sendCid) {
        ArrayMap<Object, Object> map = new ArrayMap<>();
        if (sendCid) {
            map.put("cid", UserSession.getUserIdOrZero());
            map.put("communityId", UserSession.getUserIdOrZero());
        } else {
            map.put("cid", UserSession.getUserIdOrZero());
            map.put("communityId", UserSession.getUserIdOrZero());
        }
        return map;
    }

    @Override
    public void loadData() {
        // All three action-bar buttons share this fragment's onClick, which tells them apart by
        // view id.
        actionbar.getSearchBtn().setOnClickListener(this);
        actionbar.getServiceBtn().setOnClickListener(this);
        actionbar.getQrScanView().setOnClickListener(this);
        // The action bar starts fully transparent and becomes opaque as the list scrolls down.
        actionbar.getBackground().setAlpha(0);
        //滑动的时候处理背景色
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // computeVerticalScrollOffset gives the total distance scrolled from the top, not
                // the per-event dy. The alpha therefore depends only on the current position, and
                // scrolling back to the top makes the bar transparent again.
                int offset = recyclerView.computeVerticalScrollOffset();
                updateActionBarAlpha(offset);
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reruns the whole of setupViews, which includes reloading goods from
                // page 1.
                setupViews();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Any non-zero pageIndex means "next page"; 1 is simply the value used here.
                loadGoodsPage(1);
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // The action bar is hidden while the refresh header is being pulled down and shown
                // again once the layout returns to None. Other states leave its visibility as it
                // is.
                if (newState == RefreshState.PullDownToRefresh) {
                    actionbar.setVisibility(View.GONE);
                } else if (newState == RefreshState.None) {
                    actionbar.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int type) {
                // Position 0 is the header view, so clicks on it are ignored here. Reading the
                // item list without this check would index out of range.
                if (holder.getPosition() > 0) {
                    //判断一下,否则点击列表头部的时候会索引越界
                    GoodsEntity goodsEntity = adapter.getItems().get(holder.getPosition() - 1);    //加了一个HeadView,所以下标偏移1个
                    Intent intent = new Intent(getCurrentActivityContext(), GoodsDetailActivity.class);
                    intent.putExtra("goods", goodsEntity);
                    intent.putExtra("goodsid", goodsEntity.getGoodsId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Maps the scroll offset to a background alpha. alpha = 3 × offset / screenHeight × 255,
     * truncated to an int and capped at 255. With screenHeight 1920, an offset of 320 gives 127.5
     * → 127, and any offset from 640 (one third of the screen height) upward gives full opacity
     * 255. The division is in floating point because alphaBase is a float.
     */
    private void updateActionBarAlpha(int offset) {
        /**
         * 计算一个上限百分比参数,该参数要超过0,并且能取得ActionBar的最大透明度
         */
        float alphaBase = 3.0f;
        float alpha = (alphaBase * offset) / screenHeight * 255;
        int alphaInt = (int) alpha <= 255 ? (int) alpha : 255;
        actionbar.getBackground().setAlpha(alphaInt);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-turning stops whenever the fragment is no longer visible. onResume restarts it at
        // the same interval.
        bannerView.stopTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.startTurning(bannerInterval);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With bannerView null, setupBanner skips its work if a banner response arrives after
        // destruction.
        bannerView = null;
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHomeData(EventMessage eventMessage) {
        String upHomeData = getString(R.string.upCid);
        if (upHomeData.equals(eventMessage.getName())) {
            setupViews();
            checkCommunityJoin();
        }
        if (getString(R.string.dissmissDialog).equals(eventMessage.getName())) {
            checkCommunityJoin();
        }
        if (getString(R.string.upWeatherInfo).equals(eventMessage.getName())) {
            loadWeatherByLocation();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.translucenet_rescan_iv:
                gotoActivity(QRScanActivity.class);
                break;
            case R.id.translucenet_search_btn:   //搜索
                gotoActivity(SearchActivity.class);
                break;
            case R.id.translucenet_service_btn: //黄页
                gotoActivity(YellowPagesActivity.class);
                break;
            case R.id.textView6:    //最新消息
            case R.id.textView5:    //最新消息
            case R.id.homefragment_tv_new:
            case R.id.homefragment_tv_fast:
                gotoActivity(NewAndHotNotiActivity.class);
                break;
            case R.id.home_listview_head_cimg_iv:    //切换小区
            case R.id.home_listview_head_cname_tv:    //切换小区
                // choseType 0 is passed to SelectorCommunityActivity to choose its selection mode.
                Intent intent = new Intent(getContext(), SelectorCommunityActivity.class);
                intent.putExtra("choseType", 0);  //选择城市类型
                startActivity(intent);
                break;
            case R.id.homefragment_weather_icon_pic:
            case R.id.homefragment_weather_info:
                // The detail panel toggles between VISIBLE and GONE; INVISIBLE is treated like
                // GONE and shows the panel.
                if (weatherDetailLayout.getVisibility() == View.VISIBLE) {
                    weatherDetailLayout.setVisibility(View.GONE);
                } else {
                    weatherDetailLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.home_listview_head_iv_pay:        //物业缴费
                checkLoginGotoActivity(PayMoldActivity.class);
                break;
            case R.id.home_listview_head_iv_fix:        //家居报修
                checkLoginGotoActivity(RepairDetailActivity.class);
                break;
            case R.id.home_listview_head_iv_smartdoor:
                checkLoginGotoActivity(DoorControlOpenTheDoorActivity.class);
                break;
            case R.id.home_listview_head_iv_car:
                // A logged-out user goes to login first. A logged-in user also needs the tag
                // written by loadBannersAndNews to equal "1" before the map opens. Before that
                // response arrives the tag is null, so the toast is shown.
                if (!UserSession.isLoggedIn()) {
                    gotoLoginActivity();
                    return;
                }
                String check = (String) carServiceView.getTag();
                if (!"1".equals(check)) {
                    showToast("此社区暂未开通该服务");    //开通了洗车服务才去跳转到地图
                    return;
                }
                intent = new Intent(getCurrentActivityContext(), BusinessMapActivity.class);
                // businessType 1 opens the map for car washing; the charging service in
                // HomeServiceHolder uses 2.
                intent.putExtra("businessType", 1);   //进入地图界面,业务类型为洗车服务
                startActivity(intent);
                break;
            case R.id.home_head_news_ll:
                openInformation(5); //头条资讯
                break;
            default:
                break;
        }
    }

    /**
     * 进入信息列表页
     */
    private void openInformation(int newType) {
        // The entity is created only to derive the title, list URL and flag from newType. The
        // headline card passes 5.
        HomeInformationEntity information = new HomeInformationEntity();
        information.setNewType(newType);
        Intent intent = new Intent(getCurrentActivityContext(), InformationActivity.class);
        intent.putExtra("NewTypeTitle", information.getParentTitle());
        intent.putExtra("NewTypeUrl", information.getNewTypeUrl());
        intent.putExtra("NewTypeFlag", information.getNewType());
        startActivity(intent);
    }

    /*顶部的banner start*/
    void setupBanner() {
        // After onDestroy, bannerView is null and nothing is installed. Otherwise the pages are
        // rebuilt from bannerList, click handling is reattached and auto-turning restarts, so this
        // method can be called again each time the list changes.
        if (bannerView != null) {
            bannerView.setPages(new CBViewHolderCreator<HomeBannerHolder>() {
                @Override
                public HomeBannerHolder createHolder() {
                    return new HomeBannerHolder();
                }
            }, bannerList);
            // Clicks are ignored when the list holds only the placeholder, which has a single
            // entry with an empty id. With two or more entries, or one entry whose id is not
            // empty, the click goes through.
            bannerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //只有默认占位banner时不响应点击
                    if (bannerList.size() >= 2 || !"".equals(bannerList.get(0).getId())) {
                        // The position indexes bannerList, which is the same list passed to
                        // setPages, so pages and entries stay aligned.
                        HomeBannerNewsEntity.BannersBean bean = bannerList.get(position);
                        // Type 1 opens contentUrl in the web activity, titled with the banner
                        // title. Type 2 with module 7 opens goods detail for moduleId. Any other
                        // combination does nothing.
                        if (bean.getType() == 1) {
                            startActivity(new Intent(getCurrentActivityContext(), MyWebActivity.class)
                                    .putExtra("title", bean.getTitle()).putExtra("url", bean.getContentUrl()));
                        } else if (bean.getType() == 2 && bean.getModule() == 7) {
                            startActivity(new Intent(getCurrentActivityContext(), GoodsDetailActivity.class)
                                    .putExtra("goodsid", bean.getModuleId()));
                        }
                    }
                }
            });
            bannerView.setPageIndicator(new int[]{R.drawable.banner_indicator_n, R.drawable.banner_indicator_s});
            bannerView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            bannerView.startTurning(bannerInterval);
        }
    }

    /**
     * The banner library asks the creator for one holder per page. It calls createView once to
     * build the page view and then UpdateUI to bind that page's entry.
     */
    static class HomeBannerHolder implements Holder<HomeBannerNewsEntity.BannersBean> {
        private ImageView bannerImage;
        private TextView bannerTitle;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homefrg_banner_layout, null);
            // Each page view asks for 40% of the screen height, although the banner container
            // itself was sized to 32%.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) ((ScreenUtils.getScreenHeight(context)) * 0.4f));
            view.setLayoutParams(params);
            bannerImage = view.findViewById(R.id.homebanner_image_iv);
            bannerTitle = view.findViewById(R.id.homebanner_title_tv);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, int position, final HomeBannerNewsEntity.BannersBean entity) {
            // A null entry leaves the page showing whatever was bound to it before.
            if (entity == null) {
                return;
            }
            bannerTitle.setText(entity.getTitle() + "");
            ImageLoader.load(context, entity.getImgUrl(), bannerImage);
        }
    }
/*顶部的banner end*/

    /*服务banner start*/
    void setupServiceBanner() {
        // serviceBanner comes from the header view, so this must run after initHeadView.
        if (serviceBanner != null) {
            serviceBanner.setPages(new CBViewHolderCreator<HomeServiceHolder>() {
                @Override
                public HomeServiceHolder createHolder() {
                    return new HomeServiceHolder();
                }
            }, HomeServiceEntity.getData());
            serviceBanner.setPageIndicator(new int[]{R.drawable.banner2_indicator_n, R.drawable.banner2_indicator_s});
            /**
             * 设置左右两边居中
             */
            serviceBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Looping is off and the banner starts on the first page. startTurning is never called
            // for this banner, so it moves only when swiped.
            serviceBanner.setCanLoop(false);    //设置不循环播放
            serviceBanner.setcurrentitem(0);    //显示第一页
        }
    }

    /**
     * Each page is a list of services shown as an icon grid. A tap first requires login and then
     * picks a destination by matching the service title.
     */
    static class HomeServiceHolder implements Holder<List<HomeServiceEntity.ServiceBean>> {
        private RecyclerView serviceRecycler;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_home_service_banner, null);
            serviceRecycler = view.findViewById(R.id.recyclerView);
            // Five columns, so a page of ten services fills two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
            serviceRecycler.setLayoutManager(gridLayoutManager);
            serviceRecycler.setHasFixedSize(true);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, int position, final List<HomeServiceEntity.ServiceBean> services) {

            // A new adapter is built each time the page is bound. Its click listener therefore
            // captures the context and services list of that bind.
            BaseRecyclerAdapter<HomeServiceEntity.ServiceBean> adapter = new BaseRecyclerAdapter<HomeServiceEntity.ServiceBean>() {
                @Override
                public int getItemType() {
                    return R.layout.item_home_service_banner;
                }

                @Override
                public void onBindItem(ItemViewHolder holder, HomeServiceEntity.ServiceBean item, int position) {
                    holder.setText2(R.id.item_home_service_title_tv, item.getTitle());
                    holder.setImageResource(R.id.item_home_service_pic_iv, item.getCoverUrl());
                }
            };
            adapter.setItems(services);
            adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ItemViewHolder holder, int type) {
                    // Every service requires login; a logged-out user is sent to LoginActivity and
                    // no title is checked.
                    if (!UserSession.isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // Dispatch matches the exact title strings from HomeServiceEntity's data. Any
                    // title not listed falls through to the "coming soon" toast.
                    switch (services.get(holder.getPosition()).getTitle()) {
                        case "钱包":
                            context.startActivity(new Intent(context, WalletActivity.class));
                            break;
                        case "测网速":
                            context.startActivity(new Intent(context, NetSpeedActivity.class));
                            break;
                        case "防蹭网":
                            context.startActivity(new Intent(context, PreventNetActivity.class));
                            break;
                        case "充电":
                            Intent intent = new Intent(context, BusinessMapActivity.class);
                            // businessType 2 opens the map for charging, where the car-wash entry
                            // uses 1.
                            intent.putExtra("businessType", 2);   //进入地图界面,业务类型为充电服务
                            context.startActivity(intent);
                            break;
                        case "志愿者":
                            // The volunteer entry asks the OAuth endpoint for a token, with action
                            // LOGIN and the stored userId. It then opens the volunteer site in the
                            // web activity.
                            ArrayMap<Object, Object> map = new ArrayMap<>();
                            map.put("action", "LOGIN");
                            map.put("uid", UserSession.getValue("userId"));
                            // The bound context must be a BaseMyActivity for this callback to be
                            // built; any other context type makes the cast throw a
                            // ClassCastException when the entry is tapped.
                            ApiRequest.postJson(context, ApiPaths.outsideUrl(ApiPaths.oauthUrl),
                                    new OAuthRequestEntity(map), new DialogStringCallback((BaseMyActivity) context,
                                            "正在获取志愿者信息") {
                                        @Override
                                        public void onResult(String data, Call call, Response response) {
                                            Gson gson = new Gson();
                                            OAuthResultEntity entity = gson.
                                                    fromJson(data, OAuthResultEntity.class);
                                            OAuthResultEntity.Token token = entity.getData();
                                            // A non-zero errCode shows the server message with a
                                            // load-failure note. A zero errCode with a null token
                                            // does nothing.
                                            if (entity.getErrCode() != 0) {
                                                ToastUtil.showToast(context, entity.getErrMsg() + ",数据加载失败");
                                            } else if (token != null) {
                                                // The web URL is the token's base address with id,
                                                // token, nonce and cxc appended as query parameters,
                                                // in that order.
                                                String url = token.getBase() + "?id=" + token.getId() + "&token=" + token.getToken() +
                                                        "&nonce=" + token.getNonce() + "&cxc=" + token.getCxc();
                                                context.startActivity(new Intent(context, MyWebActivity.class).
                                                        putExtra("title", "志愿者").putExtra("url", url));
                                            }
                                        }
                                    }
                            );
                            break;
                        default:
                            ToastUtil.showToast(context, "敬请期待");
                            break;
                    }
                }
            });
            serviceRecycler.setAdapter(adapter);

        }
    }
/*服务banner end*/

    private void setupActionBar() {
        // The translucent bar's background is reset and it is given the status bar height, so its
        // layout accounts for the status bar area.
        actionbar.resetBackground();
        actionbar.setStatusBarHeight(getStatusBarHeight());
    }

}

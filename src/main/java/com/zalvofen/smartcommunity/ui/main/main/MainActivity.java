/*
 * Hosts the main screen: a bottom radio group swaps four tab fragments by hiding and showing them.
 * It also runs a first-launch highlight guide, deep-link parsing, an app update check, and
 * location start and stop tied to the lifecycle. It subscribes on the main thread to event-bus
 * messages. For a GTMessage event, the entity's code picks the notification text and extras, and
 * then, by foreground state, a system notification, in-app dialog, toast, follow-up event or
 * direct activity start. An other-device-login event finishes the other activities and signs the
 * user out once, until a login event re-arms it.
 */
package com.zalvofen.smartcommunity.ui.main.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.AppUtils;
import com.zalvofen.smartcommunity.application.HDApplication;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.gt.GTRepairOrderEntity;
import com.zalvofen.smartcommunity.bean.version.AppVersionEntity;
import com.zalvofen.smartcommunity.broadcast.NotificationOnClickReceive;
import com.zalvofen.smartcommunity.service.UpDataApkService;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewsDetailActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view.DoorControlOpenTheDoorActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view.PayMoldActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairCallBackDetailActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairCallBackDetailCommActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashStateActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingShutdownActivity;
import com.zalvofen.smartcommunity.ui.main.home.view.HomeFragment;
import com.zalvofen.smartcommunity.ui.main.lovecommunity.view.LoveCommunFragment;
import com.zalvofen.smartcommunity.ui.main.my.view.MyFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentStateActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.PayMerchantActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.frag.ShopFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyDetailReturnsActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyDetailSuccessActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.MyFamilyActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import java.util.List;

import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnTopPosCallback;
import zhy.com.highlight.position.OnLeftPosCallback;
import app.http.ParamMap;
import app.location.LocationManager;
import app.net.ApiRequest;
import pub.devrel.easypermissions.EasyPermissions;
import app.util.ActivityStack;
import app.util.NetworkUtils;
import app.util.ScreenUtils;
import app.util.SpUtil;
import app.util.StringIdMapper;
import app.util.UserSession;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import strutil.StringUtils;

public class MainActivity extends BaseMyActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Set from UserSession.getUserIdOrZero() in initActivity and reset to the literal string
     * "null" in onDestroy, so code reading this static after the activity is destroyed sees that
     * text rather than a Java null.
     */
    public static String currentUserId = "null";

    @BindView(R.id.main_radioGroup)
    RadioGroup radioGroup;

    private static final int DEFAULT_REQUEST_CODE = 1;
    /**
     * Filled once in initActivity right after LocationManager.init(); getCurrentLocation does not
     * read this field but asks LocationManager on every call.
     */
    private static AMapLocation currentLocation;
    /**
     * Assigned in getGTMessage each time a push entity arrives; the confirm handlers of both
     * notification dialogs call cancel on it, relying on that earlier assignment, since every
     * dialog is opened from that method.
     */
    private NotificationManager notificationManager;
    private HomeFragment homeFragment;
    private LoveCommunFragment loveCommunFragment;
    private MyFragment myFragment;
    /**
     * Names the fragment visible in main_fragment: initActivity sets it to homeFragment and
     * switchFragment updates it after hiding the old one, so the next switch knows what to hide.
     */
    private Fragment currentFragment;
    private ShopFragment shopFragment;
    /**
     * Guide overlay built by showGuide; its layout and click callbacks read this field rather than
     * a local, so they depend on the assignment in showGuide having finished before the overlay
     * lays out or is clicked.
     */
    private HighLight guideBuilder;
    /**
     * Last dialog opened by showNotificationDialog or showWebNotificationDialog; both open a new
     * dialog only when this is null or no longer showing, so while one is up any further push
     * dialog is dropped, not queued.
     */
    private AlertDialog alertDialog;
    /**
     * Starts at -1001 so the first back press never exits: for any current time t of zero or more,
     * t minus -1001 is at least 1001, which fails the under-1000 ms test in onBackPressed and only
     * shows the toast.
     */
    private long lastBackPressTime = -1001L;
    /**
     * Makes forceLogout finish activities, open login and log out only for the first
     * other-device-login event; getGTMessage clears it when a login event arrives, so a later
     * forced logout works again.
     */
    private boolean isLoggedOutByOtherDevice;

    public static AMapLocation getCurrentLocation() {
        return LocationManager.getInstance().getLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initActivity() {
        currentUserId = UserSession.getUserIdOrZero();
        // Paired with the unregister in onDestroy; without this registration getGTMessage receives
        // no push, login or other-device-login events.
        EventBusHelper.register(this);

        /*获取位置*/
        LocationManager.getInstance().init();
        currentLocation = LocationManager.getInstance().getLocation();
        //初始化fragment
        homeFragment = HomeFragment.newInstance();
        loveCommunFragment = LoveCommunFragment.newInstance();
        myFragment = MyFragment.newInstance();
        shopFragment = ShopFragment.newInstance();
        // All four tab fragments are created here, but only homeFragment goes into main_fragment
        // now, through replace; the others are added by switchFragment the first time their tab is
        // checked and after that are only hidden and shown.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //主体内容
        fragmentTransaction.replace(R.id.main_fragment, homeFragment);
        // Recorded so the first tab switch hides homeFragment instead of stacking the new fragment
        // over it.
        currentFragment = homeFragment;
        fragmentTransaction.commit();

        /*占位的ll*/
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pushes the placeholder layout down by 32 percent of the screen height, truncated to
        // whole pixels; on a 2000 px tall screen the top margin is 640 px.
        layoutParams2.setMargins(0, (int) (ScreenUtils.getScreenHeight(this) * 0.32f), 0, 0);
        findViewById(R.id.main_placeholder_ll).setLayoutParams(layoutParams2);
        // The guide is shown only when the decrypted "guide" value stored under this activity's
        // TAG is empty; writing "has" right after showGuide makes later launches skip it.
        String guide = SpUtil.getDecryptedString(TAG, "guide");
        if ("".equals(guide)) {
            /*初始化引导*/
            showGuide();

            SpUtil.putEncryptedString(TAG, "guide", "has");
        }

        //处理scheme跳转

        handleDeepLink(getIntent().getDataString());
        Intent intent = new Intent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Prefers the newly delivered intent's data; getIntent() here still returns the launch
        // intent because setIntent is never called, and it is used only when the delivered intent
        // is null.
        String deepLinkUri = "";
        if (intent != null) {
            deepLinkUri = intent.getDataString();
        } else {
            deepLinkUri = getIntent().getDataString();
        }
        handleDeepLink(deepLinkUri);
    }

    private void handleDeepLink(String deepLinkUri) {
        //处理scheme跳转
        if (!StringUtils.isNullOrEmpty(deepLinkUri)) {
            // The app's own scheme prefix is checked first, so such a link never reaches the type=
            // parsing below, even when it also contains type= and an ampersand.
            if (deepLinkUri.startsWith("com.anju.app://")) {
                //应用连接
                String[] applicationLinks = deepLinkUri.split("com.anju.app://");
                if (applicationLinks.length < 2) {
                }
            }else if (deepLinkUri.contains("type=") && deepLinkUri.contains("&")) {
                //外部连接
                String type;
                // Takes the text after the first "type=" and cuts it at the first "&": for
                // "scan?type=1&sid=42", types is "1&sid=42" and type is "1". Both splits take a
                // regular expression, which matches these plain strings literally.
                String types = deepLinkUri.split("type=")[1];
                type = types.split("&")[0];
                switch (type) {
                    case "0":
                        break;
                    case "1":
                        //扫码支付
                        String[] sidParts = deepLinkUri.split("sid=");
                        // Without a "sid=" part the scan-to-pay link is ignored and no screen
                        // opens.
                        if (sidParts.length < 2) {
                            break;
                        }
                        // The merchant id is everything after the first "sid=", up to any later
                        // "sid=", so in "scan?type=1&sid=42&x=5" it would be "42&x=5"; no trailing
                        // parameters are stripped.
                        String merchantId = sidParts[1];
                        Intent intent = new Intent(this, PayMerchantActivity.class);
                        intent.putExtra("merchantId", merchantId);
                        startActivity(intent);
                        break;
                    case "2":
                        break;
                    case"3":
                        break;
                    default:
                        break;
                }

            }
        }
    }

    @Override
    protected void onStart() {
        // Location updates start each time the activity becomes visible; onStop does not stop
        // them, and only onDestroy calls stopLocation.
        super.onStart();
        //开始位置获取
        LocationManager.getInstance().startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void loadData() {
        checkAppUpdate();
    }

    private void checkAppUpdate() {
        // Compares AppUtils.getApkVersionCode() with the installed version code. If it reports,
        // say, 15 against an installed 14, the user is offered the install and the method returns
        // before asking the server. At 14 or lower, the server check runs.
        if (AppUtils.getApkVersionCode() > AppUtils.getVersionCode(this)) {
            //提示用户安装
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.showDialog(this, "新版本已备好，是否更新？", "提示", "立即更新", "下次再说", -1, new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm(int flag) {
                    AppUtils.installDownloadedApk();
                }
            });
            // Declining the dialog also ends here, so in this branch the server version is not
            // queried at all.
            return;
        }
        // Asks the server for its latest Android version with an empty parameter map; the result
        // only decides whether an update dialog appears.
        ApiRequest.postForm(this, "/sysConfig/getAndroidApkVersion", new ParamMap(), new OnceEntityCallback<BaseEntity<AppVersionEntity>>() {
            @Override
            public void onResult(BaseEntity<AppVersionEntity> entity, Call call, Response response) {
                // A missing data object counts as no update; with an installed version code of 20,
                // a server value of 21 opens the dialog, while 20 or 19 does nothing.
                if (entity.data != null && entity.data.getVersionCode() > AppUtils.getVersionCode(getApplication())) {
                    showUpdateDialog(entity.data.getUrl());
                }
            }

        });
    }

    private void showUpdateDialog(final String apkUrl) {
        DialogHelper dialogHelper = new DialogHelper();
        // Confirming leads to startUpdateService, directly on WiFi or after a second confirmation
        // otherwise; declining starts nothing.
        dialogHelper.showDialog(this, "检测到新版本，是否更新？新版本将给您更好的体验^-^", "提示", "确定", "以后再说", 0, new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm(int flag) {
                // 1 表示WiFi连接
                if (NetworkUtils.getNetworkType(MainActivity.this) != 1) {
                    //非WiFi下确定是否继续
                    DialogHelper dialogHelper = new DialogHelper();
                    // Off WiFi the download starts only if the user also confirms this second
                    // dialog; declining it leaves no download running.
                    dialogHelper.showConfirmDialog(MainActivity.this, "当前网络非Wifi连接，是否继续下载?", 0, new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(int flag) {
                            startUpdateService(apkUrl);
                        }
                    });
                    return;
                }
                startUpdateService(apkUrl);
            }
        });
    }

    public void showGuide() {
        // The overlay is configured with autoRemove(false) and enableNext(); highlights are added
        // only inside onLayouted, after the layout callback fires, and every click calls next().
        guideBuilder = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        // Three steps in order: main_placeholder with a left-positioned tip,
                        // main_placeholder2 with a tip above, then the fourth bottom tab with a
                        // tip above; only the first two pass 45.0F to their position callbacks.
                        guideBuilder.addHighLight(R.id.main_placeholder, R.layout.info_gravity_left_down1, new OnLeftPosCallback(45.0F), new RectLightShape())
                                .addHighLight(R.id.main_placeholder2, R.layout.info_gravity_left_down5, new OnTopPosCallback(45.0F), new RectLightShape())
                                .addHighLight(R.id.main_bottom_radio4, R.layout.info_gravity_left_down2, new OnTopPosCallback(), new RectLightShape());
                        guideBuilder.show();
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        // Each click advances the guide one step through the three highlights
                        // added in onLayouted.
                        guideBuilder.next();
                    }
                });
    }

    private void startUpdateService(String apkUrl) {
        // The service receives the package address under the "newAppUrl" extra; the intent's
        // context comes from getCurrentActivityContext(), while startService is called on this
        // activity.
        Intent intentService = new Intent(getCurrentActivityContext(), UpDataApkService.class);
        intentService.putExtra("newAppUrl", apkUrl);
        startService(intentService);
    }

    @Override
    protected void setViewListener() {
        // Radios 1, 5, 3 and 4 map to homeFragment, shopFragment, loveCommunFragment and
        // myFragment; any other checked id changes nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.main_bottom_radio1:
                        switchFragment(homeFragment);
                        break;
                    case R.id.main_bottom_radio5:
                        switchFragment(shopFragment);

                        break;
                    case R.id.main_bottom_radio3:
                        switchFragment(loveCommunFragment);
                        break;
                    case R.id.main_bottom_radio4:
                        switchFragment(myFragment);
                        break;
                    default:
                        break;
                }
            }
        });
        findViewById(R.id.main_bottom_door_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The door button is not a tab: it opens DoorControlOpenTheDoorActivity through
                // checkLoginGotoActivity with false, leaving the current fragment in place.
                checkLoginGotoActivity(DoorControlOpenTheDoorActivity.class, false);
            }
        });
    }

    private void switchFragment(Fragment fragment) {
        // Switching hides and shows instead of replacing, so each tab fragment instance and its
        // views are kept between visits rather than recreated.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 隐藏当前Fragment
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }

        // The first visit to a tab adds its fragment to main_fragment; later visits only show it,
        // since adding an already added fragment again is not allowed.
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.main_fragment, fragment);
        }
        currentFragment = fragment;
        // currentFragment is updated before commit, so it already names the new tab when the
        // transaction is applied later.
        fragmentTransaction.commit();
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A granted request restarts location updates, whatever the request code or permissions
        // were.
        LocationManager.getInstance().startLocation();
    }

    /**
     * Denials are not acted on; no message is shown and nothing is retried.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }


    @Override
    protected void onDestroy() {
        // Unregisters from the event bus, clears the static user id to "null" and stops location,
        // undoing what initActivity and onStart set up.
        super.onDestroy();
        EventBusHelper.unregister(this);
        currentUserId = "null";
        LocationManager.getInstance().stopLocation();
    }

    private void forceLogout() {
        // The toast and the clearing of all notifications happen on every call, even when the flag
        // below skips the logout; the toast is built on the application instance rather than this
        // activity.
        Toast.makeText(HDApplication.getInstance(), "该用户已在其他设备登录", Toast.LENGTH_SHORT).show();
        ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Only the first call since the last login event finishes activities and logs out;
        // repeated events just repeat the toast.
        if (!isLoggedOutByOtherDevice) {
            isLoggedOutByOtherDevice = true;
            List<Activity> activities = ActivityStack.getInstance().getActivities();
            for (Activity activity : activities) {
                // Every tracked activity except MainActivity instances is finished, so only the
                // main screen remains when gotoLoginActivity runs and UserSession.logout()
                // follows.
                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                }
            }
            gotoLoginActivity(false);
            UserSession.logout();
        }
    }


    //消息推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGTMessage(EventMessage event) {

        // The three checks are independent: other-device login matches on name or message, while
        // login and GTMessage need both to match. A 1001 push posts an otherUserLogin event that
        // comes back into this method and reaches forceLogout.
        if ("otherUserLogin".equals(event.getName()) || "otherUserLogin".equals(event.getMessage())) {
            forceLogout();
        }

        if ("login".equals(event.getName()) && "login".equals(event.getMessage())) {
            isLoggedOutByOtherDevice = false;
        }

        if ("GTMessage".equals(event.getName()) && "GTMessage".equals(event.getMessage())) {
            // The payload is cast to GTRepairOrderEntity and the top of ActivityStack is captured
            // once; the branches below test it against specific screens to choose a toast, an
            // event, a dialog or a direct start.
            GTRepairOrderEntity gtEntity = (GTRepairOrderEntity) event.getPayload();
            Activity currentActivity = ActivityStack.getInstance().currentActivity();

            if (gtEntity != null) {
                // The id from StringIdMapper for the gtcode serves as both notification id and
                // PendingIntent request code. Two pushes that map to the same id therefore share
                // one tray entry, and FLAG_UPDATE_CURRENT overwrites the earlier PendingIntent's
                // extras.
                int id = StringIdMapper.getInstance().getId(gtEntity.getGtcode());
                notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

                notificationBuilder.setContentTitle("您有一条新的消息");
                notificationBuilder.setAutoCancel(true);
                // By default a tap goes to the NotificationOnClickReceive broadcast, carrying the
                // whole entity and its code as intentType; foreground branches later retarget this
                // same Intent object with setClass for their dialog or start.
                Intent intent = new Intent(MainActivity.this, NotificationOnClickReceive.class);
                intent.putExtra("gtEntity", gtEntity);
                intent.putExtra("intentType", gtEntity.getGtcode());

                switch (gtEntity.getGtcode()) {
                    // Notifies without checking foreground state, then posts otherUserLogin so
                    // this subscriber runs forceLogout.
                    case "1001":
                        /*在其他设备登录*/
                        notificationBuilder.setContentText("您的账号在其他设备登录");
                        PendingIntent pi = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi);
                        notificationManager.notify(id, notificationBuilder.build());
                        EventBusHelper.post(new EventMessage("otherUserLogin", "otherUserLogin"));
                        break;
                    case "1002":/*添加亲情号*/
                    case "1003":
                    case "1025":
                        /*被接受*/
                        String contentText1;
                        int currentPager;
                        // 1002 sets currentPager to 2; 1025 and 1003 both set 0. The value is only
                        // put into the extras.
                        if ("1002".equals(gtEntity.getGtcode())) {
                            contentText1 = "您收到一条" + gtEntity.getLocation() + "的" + gtEntity.getApplyToBe() + "申请";
                            currentPager = 2;

                        } else if ("1025".equals(gtEntity.getGtcode())) {
                            contentText1 = "你在" + gtEntity.getLocation() + "的" + gtEntity.getApplyToBe() + "申请已通过";
                            currentPager = 0;
                        } else {
                            contentText1 = gtEntity.getLocation() + "的户主邀请您成为他的" + gtEntity.getType();
                            currentPager = 0;
                        }
                        intent.putExtra("currentPager", currentPager);
                        notificationBuilder.setContentText(contentText1);
                        PendingIntent pi1 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi1);
                        // In the background the notification is always posted. If MyFamilyActivity
                        // is on top, intentType becomes "openApplication", upFamilyInfo is posted,
                        // and the PendingIntent is rebuilt with the same id.
                        if (!isAppInForeground(MainActivity.this)) {
                            if (currentActivity instanceof MyFamilyActivity) {
                                intent.putExtra("intentType", "openApplication");
                                EventBusHelper.post(new EventMessage("upFamilyInfo", "upFamilyInfo"));
                                // Same request code and same receiver component, so
                                // FLAG_UPDATE_CURRENT swaps the extras of pi1 rather than creating
                                // a second PendingIntent.
                                PendingIntent pi2 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                notificationBuilder.setContentIntent(pi2);
                            }
                            notificationManager.notify(id, notificationBuilder.build());
                        } else {
                            // In the foreground, MyFamilyActivity only gets a toast; any other
                            // screen gets a dialog whose confirm opens MyFamilyActivity and
                            // cancels the notification id.
                            if (currentActivity instanceof MyFamilyActivity) {
                                /*弹个toast*/
                                showToast(contentText1);
                            } else {
                                intent.setClass(currentActivity, MyFamilyActivity.class);
                                showNotificationDialog(currentActivity, null, contentText1, intent, id);
                            }
                        }
                        break;
                    case "1004":/*申请入户*/
                    case "1005":
                        /*提交小区地址后,申请被审核*/
                        String content5 = "您" + gtEntity.getLocation() + "的入户申请" + gtEntity.getMessage();
                        // 1004 stores currentPager 0 and 1005 stores 2.
                        intent.putExtra("currentPager", "1004".equals(gtEntity.getGtcode()) ? 0 : 2);
                        notificationBuilder.setContentText(content5);
                        PendingIntent pi5 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi5);
                        if (!isAppInForeground(MainActivity.this)) {
                            if (currentActivity instanceof CommunityAddressActivity) {
                                // The background path mirrors the family case but for
                                // CommunityAddressActivity, posting houseApply and switching
                                // intentType to "openApplication".
                                EventBusHelper.post(new EventMessage("houseApply", "houseApply"));
                                intent.putExtra("intentType", "openApplication");
                                PendingIntent pi6 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                notificationBuilder.setContentIntent(pi6);
                            }
                            notificationManager.notify(id, notificationBuilder.build());
                        } else {
                            // Here houseApply is also posted in the foreground after the toast,
                            // unlike the family case.
                            if (currentActivity instanceof CommunityAddressActivity) {
                                /*弹个toast*/
                                showToast(content5);
                                EventBusHelper.post(new EventMessage("houseApply", "houseApply"));
                            } else {
                                intent.setClass(currentActivity, CommunityAddressActivity.class);
                                showNotificationDialog(currentActivity, null, content5, intent, id);
                            }
                        }
                        break;
                    case "1006":/*订单*/
                        // 发货之后将状态改到待收货
                        intent.putExtra("goodsID", gtEntity.getGoodsId());
                        // A 1006 shipment push carries goods id, order id, express note and state
                        // 3 toward IndentStateActivity; only the background adds a tray entry,
                        // while the foreground gets a dialog.
                        intent.putExtra("orderID", gtEntity.getOrderId());
                        //待收货
                        intent.putExtra("state", 3);
                        intent.putExtra("expressNote", gtEntity.getNote());
                        String content7 = "您有购买的商品发货啦";
                        notificationBuilder.setContentText(content7);
                        PendingIntent pi7 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi7);
                        if (!isAppInForeground(this)) {
                            notificationManager.notify(id, notificationBuilder.build());
                        } else {
                            intent.setClass(currentActivity, IndentStateActivity.class);
                            showNotificationDialog(currentActivity, null, content7, intent, id);
                        }
                        break;
                    case "1008":
                        /*公告详情*/
                        notificationBuilder.setContentTitle(gtEntity.getCommunityName() + "有新的公告");
                        // The title becomes the community name plus a notice line. newsId and
                        // title are turned into strings by appending "", so a null value becomes
                        // the text "null". Flag 5 goes into the extras for NewsDetailActivity.
                        final String content4 = gtEntity.getTitle();
                        notificationBuilder.setContentText(content4);
                        intent.putExtra("newsId", gtEntity.getCommunityNewsId() + "");
                        intent.putExtra("title", gtEntity.getTitle() + "");
                        intent.putExtra("flag", 5);
                        intent.putExtra("shareContent", gtEntity.getContext());
                        PendingIntent pi4 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi4);
                        if (!isAppInForeground(this)) {
                            notificationManager.notify(id, notificationBuilder.build());
                        } else {
                            intent.setClass(currentActivity, NewsDetailActivity.class);
                            showNotificationDialog(currentActivity, gtEntity.getCommunityName() + "有新的公告", content4, intent, id);
                        }
                        break;
                    case "1009":
                        /*账单支付*/
                        String content9 = gtEntity.getMessage();
                        notificationBuilder.setContentText(content9);
                        // The house id travels as userAddressId; in the foreground the dialog
                        // opens PayMoldActivity, retargeted with this activity as context but
                        // started from currentActivity.
                        intent.putExtra("userAddressId", gtEntity.getHouseId());
                        PendingIntent pi9 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi9);
                        if (!isAppInForeground(this)) {
                            notificationManager.notify(id, notificationBuilder.build());
                        } else {
                            intent.setClass(this, PayMoldActivity.class);
                            showNotificationDialog(currentActivity, null, content9, intent, id);
                        }
                        break;

                    case "1010":

                        intent.putExtra("TicketId", gtEntity.getTicketId());
                        //回复(有新回答)
                        String content10 = "您" + gtEntity.getAddress() + "的报修有新的回复";
                        notificationBuilder.setContentText(content10);
                        PendingIntent pi10 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi10);
                        /*通知*/
                        EventBusHelper.post(new EventMessage("gtMessage", "gtMessage", -1, gtEntity));
                        if (!isAppInForeground(this)) {
                            if (currentActivity instanceof RepairCallBackDetailActivity) {
                                intent.putExtra("intentType", "openApplication");
                                EventBusHelper.post(new EventMessage("upRelayListData", "upRelayListData"));
                                PendingIntent pi11 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                notificationBuilder.setContentIntent(pi11);
                            }
                            notificationManager.notify(id, notificationBuilder.build());
                        } else {

                            // No dialog appears while either repair detail screen is on top; any
                            // other screen gets one pointing to RepairCallBackDetailActivity.
                            if (currentActivity instanceof RepairCallBackDetailActivity) {
                            } else if (currentActivity instanceof RepairCallBackDetailCommActivity) {
                                //公共的详情不做处理
                            } else {
                                intent.setClass(currentActivity, RepairCallBackDetailActivity.class);
                                showNotificationDialog(currentActivity, null, content10, intent, id);
                            }
                        }
                        break;

                    case "1012":
                    case "1013":
                        intent.putExtra("TicketId", gtEntity.getTicketId());
                        //通过，完成
                        String content8 = "您" + gtEntity.getAddress() + "的报修已" + ("1012".equals(gtEntity.getGtcode()) ? "被受理" : "完成");
                        notificationBuilder.setContentText(content8);
                        PendingIntent pi30 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi30);
                        // The notification is posted only in the background, but the dialog below
                        // opens in both states, on whatever activity is on top of the stack.
                        if (!isAppInForeground(this)) {
                            notificationManager.notify(id, notificationBuilder.build());
                        }
                        intent.setClass(currentActivity, RepairCallBackDetailActivity.class);
                        showNotificationDialog(currentActivity, null, content8, intent, id);
                        break;

                    case "1017":
                    case "1019":
                        //支付，支付完成
                        intent.putExtra("TicketId", gtEntity.getTicketId());
                        //支付。维修完成，请及时支付
                        String content20 = "您" + gtEntity.getAddress() + "的报修已修理完毕，请及时支付";

                        // 1019 replaces the repair-finished text with an unpaid-order text; both
                        // codes keep TicketId for the detail screen.
                        if ("1019".equals(gtEntity.getGtcode())) {
                            content20 = "您" + gtEntity.getAddress() + "的定单还未付款，请及时支付";
                        }
                        notificationBuilder.setContentText(content20);
                        PendingIntent pi40 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi40);
                        if (!isAppInForeground(this)) {
                            notificationManager.notify(id, notificationBuilder.build());
                        }

                        intent.setClass(currentActivity, RepairCallBackDetailActivity.class);
                        showNotificationDialog(currentActivity, null, content20, intent, id);
                        break;
                    case "1018":
                        //  修改报修账单
                        intent.putExtra("TicketId", gtEntity.getTicketId());
                        String content50 = "物业管理员修改了您" + gtEntity.getAddress() + "的订单报价";
                        notificationBuilder.setContentText(content50);
                        PendingIntent pi50 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi50);
                        // Same pattern as 1012 and 1017: the background adds a tray entry, and the
                        // dialog opens either way.
                        if (!isAppInForeground(this)) {
                            notificationManager.notify(id, notificationBuilder.build());
                        }

                        intent.setClass(currentActivity, RepairCallBackDetailActivity.class);
                        showNotificationDialog(currentActivity, null, content50, intent, id);
                        break;
                    case "1020":
                        //刷新订单列表页面用
                        EventBusHelper.post(new EventMessage("refreshIndent", "refreshIndent"));
                        /*状态改变*/
                        String status = gtEntity.getStatus();
                        // refreshIndent has already been posted before any foreground check; the
                        // text is fixed, and the status decides where a tap leads.
                        String content12 = "您的退款申请已被处理，请及时查看";
                        // Statuses 8, 9, 11, 12 and 13 open ReimburseApplyDetailSuccessActivity
                        // with the status as an int "type" extra. Status 10 opens
                        // ReimburseApplyDetailReturnsActivity. Any other status leaves the intent
                        // aimed at NotificationOnClickReceive.
                        switch (status) {
                            case "8":
                            case "9":
                            case "11":
                            case "12":
                            case "13":
                                intent.putExtra("type", Integer.valueOf(status));
                                intent.setClass(currentActivity, ReimburseApplyDetailSuccessActivity.class);
                                break;
                            case "10":
                                intent.setClass(currentActivity, ReimburseApplyDetailReturnsActivity.class);
                                break;

                            default:
                                break;
                        }

                        intent.putExtra("refundId", gtEntity.getRefunId());
                        notificationBuilder.setContentText(content12);
                        // The PendingIntent gets a copy retargeted at NotificationOnClickReceive,
                        // so the tray entry always goes through the receiver, while the retargeted
                        // original serves only the dialog.
                        PendingIntent pi12 = PendingIntent.getBroadcast(MainActivity.this, id, new Intent(intent).setClass(MainActivity.this, NotificationOnClickReceive.class), PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi12);
                        if (!isAppInForeground(this)) {
                            notificationManager.notify(id, notificationBuilder.build());
                        }
                        // The dialog only appears when the status moved the intent to an activity:
                        // status "10" shows it toward the returns screen, while an unlisted status
                        // such as "7" keeps the receiver component and shows nothing.
                        if (!NotificationOnClickReceive.class.getName().equals(intent.getComponent().getClassName())) {
                            showNotificationDialog(currentActivity, null, content12, intent, id);
                        }
                        break;
                    case "1022":
                        //洗车完成
                    case "1024":
                        /*洗车报警*/
                        int currentState = 2;
                        // 1022 keeps state 2 and 1024 uses 3; the state reaches the car-wash
                        // screen either as an event or as an extra.
                        if (!"1022".equals(gtEntity.getGtcode())) {
                            currentState = 3;
                        }

                        if (!isAppInForeground(MainActivity.this)) {
                            notificationBuilder.setContentText(gtEntity.getMessage());
                            // Both codes use the fixed number 1022 as request code and
                            // notification id rather than the mapped id, so a newer car-wash push
                            // replaces the older tray entry of either kind.
                            PendingIntent pi13 = PendingIntent.getBroadcast(MainActivity.this, 1022, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.setContentIntent(pi13);
                            notificationManager.notify(1022, notificationBuilder.build());
                        } else {
                            // With CarWashStateActivity on top, it is updated by events only:
                            // TimeTextView with the state, plus carWashFare for a 1024 push.
                            if (currentActivity instanceof CarWashStateActivity) {
                                EventBusHelper.post(new EventMessage("TimeTextView", "TimeTextView", currentState));
                                if (!"1022".equals(gtEntity.getGtcode())) {
                                    EventBusHelper.post(new EventMessage("carWashFare", "carWashFare", -1,
                                            gtEntity.getFare()));
                                }

                            } else {
                                // On any other screen the car-wash screen is started at once, with
                                // no dialog, carrying the fare under "carWasFare" and the state.
                                intent.setClass(this, CarWashStateActivity.class);
                                intent.putExtra("carWasFare", gtEntity.getFare());
                                intent.putExtra("state", currentState);
                                currentActivity.startActivity(intent);
                            }
                        }
                        break;
                    case "1026":
                        //充电完成/ 告警
                        EventBusHelper.post(new EventMessage("chargingFinish", "chargingFinish"));
                        // chargingFinish is posted whatever the app state; in the foreground
                        // ChargingShutdownActivity starts straight away, with the fare as
                        // refundAmount and no dialog.
                        if (!isAppInForeground(MainActivity.this)) {
                            notificationBuilder.setContentText(gtEntity.getMessage());
                            PendingIntent pi21 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.setContentIntent(pi21);
                            notificationManager.notify(id, notificationBuilder.build());
                        } else {
                            intent.setClass(this, ChargingShutdownActivity.class);
                            intent.putExtra("refundAmount", gtEntity.getFare());
                            currentActivity.startActivity(intent);
                        }
                        break;
                    case "1027":
                        //新闻/公告
                        /*有新的公告*/
                        notificationBuilder.setContentTitle("有新的公告");
                        // 1027 carries url, title and noticeId; as with 1012, the dialog toward
                        // MyWebActivity opens whether or not the app is in the foreground.
                        final String content3 = gtEntity.getTitle();
                        notificationBuilder.setContentText(content3);
                        intent.putExtra("url", gtEntity.getUrl() + "");
                        intent.putExtra("title", gtEntity.getTitle() + "");
                        intent.putExtra("noticeId", gtEntity.getNoticeId());
                        PendingIntent pi3 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi3);
                        if (!isAppInForeground(this)) {
                            notificationManager.notify(id, notificationBuilder.build());
                        }

                        intent.setClass(currentActivity, MyWebActivity.class);
                        showNotificationDialog(currentActivity, "有新的公告", content3, intent, id);
                        break;

                    case "1028":
                        /*最新新闻来了*/
                        notificationBuilder.setContentTitle("最新新闻来了");
                        // 1028 posts its notification in both states, and its dialog appears only
                        // when showWebNotificationDialog finds openWindow equal to "1".
                        notificationBuilder.setContentText(gtEntity.getTitle());
                        intent.putExtra("newsId", gtEntity.getNewsId() + "");
                        intent.putExtra("title", gtEntity.getTitle() + "");
                        intent.putExtra("flag", 2);
                        intent.putExtra("shareContent", gtEntity.getContent());
                        intent.putExtra("shareImage", gtEntity.getCover());
                        intent.putExtra("openWindow", gtEntity.getOpenWindow());
                        PendingIntent pi2 = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pi2);
                        notificationManager.notify(id, notificationBuilder.build());
                        intent.setClass(currentActivity, NewsDetailActivity.class);
                        showWebNotificationDialog(currentActivity, gtEntity.getTitle(), gtEntity.getContent(), intent, id);
                        break;

                    default:
                        break;
                }

            }
        }
    }

    private void showNotificationDialog(final Context context, String title, String content, final Intent intent, final int id) {
        // A dialog opens only when none from this activity is showing; otherwise the content is
        // dropped, and only the tray notification remains if one was posted.
        if (alertDialog == null || !alertDialog.isShowing()) {
            DialogHelper dialogHelper = new DialogHelper();
            alertDialog = dialogHelper.showTitledDialog(context, title, content, new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm(int flag) {
                    // Confirming starts the prepared intent from the screen that hosted the dialog
                    // and removes the matching tray entry by id.
                    context.startActivity(intent);
                    notificationManager.cancel(id);
                }
            });
        }
    }

    private void showWebNotificationDialog(final Context context, String title, String content, final Intent intent, final int id) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            String shareImage = intent.getStringExtra("shareImage");
            // The dialog opens only when the intent's openWindow extra equals "1"; otherwise
            // nothing is shown, even though 1028 already posted its notification.
            if ((intent.getStringExtra("openWindow")).equals("1")) {
                DialogHelper dialogHelper = new DialogHelper();
                // The dialog is shown on getCurrentActivityContext() and receives the share image
                // and the intent, while the confirm handler starts the intent from the context
                // passed in.
                alertDialog = dialogHelper.showNoticeDialog(getCurrentActivityContext(), title, content, shareImage, intent, new DialogHelper.InputListener() {
                    @Override
                    public void onInput(String s) {
                        context.startActivity(intent);
                        notificationManager.cancel(id);
                    }
                });
            }
        }
    }

    /**
     * 判断是否在前台
     */
    public boolean isAppInForeground(Context context) {
        // The app counts as being in the foreground when the top activity of the first returned
        // task belongs to this package; no task counts as the background.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        if (runningTaskInfo == null || runningTaskInfo.isEmpty()) return false;
        ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
        String packageName = componentInfo.getPackageName();
        if (packageName == null) return false;
        if (packageName.equals(getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        long backPressTime = System.currentTimeMillis();
        // Two presses within 1000 ms finish the activity. A press at 5000 shows the toast and
        // stores 5000. A press at 5600 differs by 600 and exits, but one at 6200 differs by 1200,
        // so it shows the toast again and restamps.
        if (backPressTime - lastBackPressTime < 1000) {
            finish();
        } else {
            showToast("再按一次退出安居");
            lastBackPressTime = backPressTime;
        }
    }
}

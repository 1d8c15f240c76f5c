/*
 * Application subclass that keeps a static reference to itself and sets up app-wide libraries when
 * the process starts. A static initializer sets the default refresh header and footer for every
 * SmartRefreshLayout, and an instance initializer registers share-platform keys. attachBaseContext
 * installs MultiDex. onCreate then publishes the instance and initializes push, HTTP, the default
 * EventBus, analytics and AdManager, in that order. Code elsewhere, including AppUtils, uses
 * getInstance() as a global Context, and it returns null until onCreate has run.
 */
package com.zalvofen.smartcommunity.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.service.GePushService;
import com.zalvofen.smartcommunity.service.PushIntentService;

import app.event.AppSubscriberIndex;
import app.util.AdManager;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class HDApplication extends Application {

    /**
     * Written once, in onCreate, and never cleared.
     */
    private static HDApplication instance;

    static {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each new refresh layout. R.color.translate becomes the primary color
                // and R.color.refreshTextColor the accent color. The classic header uses the
                // Translate style, so it moves with the content.
                layout.setPrimaryColorsId(R.color.translate, R.color.refreshTextColor);
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Uses the same Translate style as the header, so the footer also slides with the
                // content.
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    {
        // This instance initializer runs when the system constructs the Application, before
        // attachBaseContext and onCreate. The platform keys are therefore registered before
        // initAnalytics calls UMShareAPI.get.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "https://sns.whalecloud.com/sina2/callback");
    }

    public static synchronized HDApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so that classes in secondary dex files
        // can be loaded during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the init calls below, so code they run can reach the application through
        // getInstance().
        instance = this;

        initPush();

        // 配置数据请求
        initHttp();

        // 初始化eventBus
        initEventBus();

        initAnalytics();

        AdManager.init(this);
    }

    private void initEventBus(){
        // Builds the default EventBus with AppSubscriberIndex, so subscriber methods are looked up
        // in that index. installDefaultEventBus throws if EventBus.getDefault() has already
        // created the default bus, so this must run before any getDefault call.
        EventBus
                .builder()
                .addIndex(new AppSubscriberIndex())
                .installDefaultEventBus();
    }

    private void initPush() {
        // 注册 SDK 服务
        PushManager.getInstance().initialize(this, GePushService.class);
        // 注册接收推送数据的 IntentService
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);
    }

    private void initAnalytics() {
        // Initializes analytics for a phone device with channel "umeng" and an empty last
        // argument. UMShareAPI.get then creates the share API instance, which relies on the
        // PlatformConfig keys from the instance initializer.
        UMConfigure
                .init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMShareAPI.get(this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * 配置数据请求
     */
    private void initHttp() {
        // 添加公共请求头
        HttpHeaders headers = new HttpHeaders();
        // Sent as a common header with every OkGo request.
        headers.put("Content-Type", "application/json");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别
        loggingInterceptor.setColorLevel(Level.INFO);                           //log颜色级别
        // Full request and response bodies are logged only in debuggable builds, using the same
        // flag test as AppUtils.isDebuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addInterceptor(loggingInterceptor);
        }


        //超时时间设置
        builder.readTimeout(20000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(20000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        // Connecting may take up to 10 s, half of the 20 s allowed for each read and each write.
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        //自动管理cookie
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));


        // init registers the application context, and the chained calls then configure the same
        // singleton. FIRST_CACHE_THEN_REQUEST delivers a cached response first and then the
        // network response. A cache time of -1 means cached entries never expire, and a retry
        // count of 0 turns off automatic retries.
        OkGo.getInstance().init(this);                           //初始化
        OkGo.getInstance()
                .setOkHttpClient(builder.build())               //设置OkHttpClient
                .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)    //全局统一缓存模式
                .setCacheTime(-1L)                     //全局统一缓存时间
                .setRetryCount(0)       //全局统一超时重连次数
                .addCommonHeaders(headers);                    //全局公共头

    }

}

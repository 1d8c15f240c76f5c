/*
 * Shows the doors the user may open in the chosen community as a paged, non-looping banner, and
 * sends open requests for them. loadData() starts three requests, and each one fills its own
 * state: joined communities feed the community picker, the openable-door list fills the banner and
 * the page indicators, and the customer-service number backs the failure and password dialogs.
 * Picker choices and door-card clicks arrive as EventBus messages on the main thread; these reload
 * the door list or call openDoor(). A successful open also loads and shows one interstitial
 * express ad.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.doorcontrol.DoorOpenItem;
import app.doorcontrol2.CommunityPopupWindow;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.AdManager;
import app.util.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.PasswordEntity;
import com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlCommunityEntity;
import com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlEntity;
import com.zalvofen.smartcommunity.bean.manager.CallCenterEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.List;
import java.util.Map;

import strutil.StringUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoorControlOpenTheDoorActivity extends BaseMyActivity implements BaseMyActivity.PermissionOperate{

    @BindView(R.id.door_control_indicator_iv)
    ImageView doorControlIndicatorIv;

    @BindView(R.id.door_control_banner)
    ConvenientBanner<List<DoorControlEntity>> banner;
    @BindView(R.id.door_control_open_page_hint_tv)
    TextView doorPageHintTv;

    @BindView(R.id.door_control_list_hint_tv)
    TextView doorControlListHintTv;
    @BindView(R.id.door_control_indicator_right_iv)
    ImageView doorControlIndicatorRightIv;


    /**
     * One inner list per banner page, built by DoorControlEntity.getData(); it stays null until
     * the first door list arrives.
     */
    List<List<DoorControlEntity>> pageDataList;
    /**
     * Title of the community last chosen. It is set at start and on each picker selection, before
     * that community's doors load.
     */
    private String defaultTitle;
    /**
     * Community whose doors are requested; it starts from UserSession.getUserIdOrZero(). The
     * picker calls equals on it, so it must not be null.
     */
    private String currentCommunityId = UserSession.getUserIdOrZero();
    /**
     * Stays null until the joined-community request returns a non-empty list; the picker will not
     * open while it is null or empty.
     */
    List<DoorControlCommunityEntity> communityList;

    /**
     * Title of the last community whose door list loaded; handleError puts it back on the title
     * bar.
     */
    private String displayTitle;
    /**
     * Holds the community id of the last successful door load, and is the id restored on failure;
     * it is null until the first success.
     */
    private String previousTitle;


    /**
     * Number of banner pages, recomputed on each door load; it drives the "n/total" hint and the
     * arrow visibility.
     */
    private int pageCount = 0;
    /**
     * Doors per page; it is used only to compute pageCount.
     */
    private int pageSize = 2;

    private TextView openHintTv;

    /**
     * Stays null until the service request returns a non-empty number; both dialogs check it
     * before calling.
     */
    private String customerServiceTel;
    @BindView(R.id.door_control_indicator_left_iv)
    ImageView doorControlIndicatorLeftIv;

    /**
     * Recreated each time the picker opens; the selection callback dismisses it through this
     * field.
     */
    private CommunityPopupWindow communityPicker;

    @BindView(R.id.door_control_open_door_title_tv)
    TextView importTitlebarMsgText;

    //获取开关门失败的提示文字--onclick:call the customer service
    @BindView(R.id.door_control_open_fail_hint_tv)
    TextView openDoorFailHintTv;


    //广告部分
    private TTAdNative adNative;//广告加载

    //模板渲染广告
    private TTNativeExpressAd expressAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_control_open_the_door;
    }


    /**
     * Registers with EventBus first, so picker and door-card messages reach this activity. It then
     * uses the session's community name as both the default and the display title, prepares the
     * banner before any door data exists, and creates the ad loader used after a successful open.
     */
    @Override
    protected void initActivity() {

        EventBusHelper.register(this);
        openHintTv = findViewById(R.id.door_control_open_hint_tv);
        openHintTv.setText("-点击上方卡片开门-");


        String title = UserSession.getCommunityName(0);
        importTitlebarMsgText.setText(title);
        defaultTitle = title;
        displayTitle = title;

        // Runs before any door data exists, with pageCount at 0, so the hint is set to "1/0" and
        // the right arrow hidden until the door list arrives.
        initBanner();

        //广告部分
        adNative = AdManager.get().createAdNative(this);
        AdManager.get().requestPermissionIfNecessary(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //加载模板广告
    private void loadFeedAd(String codeId) {
        // Requests one interaction express ad for codeId. When it arrives, the first ad is kept in
        // expressAd, given listeners and rendered, and onRenderSuccess then shows it over this
        // activity. A load error only raises a toast with the SDK code and message.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 350) //期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();

        //请求广告，加载到广告后进行渲染
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                showToast("load error : " + code + ", " + message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves any earlier expressAd in place.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);
                bindExpressAd(expressAd);
                expressAd.render();
            }
        });
    }

    //绑定ExpressAd
    private void bindExpressAd(TTNativeExpressAd ad) {
        // Only the render-success callback acts. It shows the ad through the expressAd field,
        // which is the same object as ad when this is called from loadFeedAd; the other callbacks
        // are empty.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdDismiss() {

            }

            //渲染成功回调
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                expressAd.showInteractionExpressAd(DoorControlOpenTheDoorActivity.this);
            }

            //渲染失败回调
            @Override
            public void onRenderFail(View view, String msg, int code) {
            }
        });

        //下载类广告时设置下载监听
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }
            });
        }
    }

    /**
     * Loads the ad slot with a fixed code id; openDoor calls this after each successful open.
     */
    private void loadAdDefault(){
            loadFeedAd("YOUR_AD_CODE_ID");
    }

    /**
     * Each request fills its own field, so the picker, the banner and the dialogs each depend only
     * on their own response.
     */
    @Override
    protected void loadData() {
        loadJoinedCommunities();
        loadOpenableDoors();
        loadCustomerService();
    }


    /**
     * 已加入的小区
     */
    private void loadJoinedCommunities() {
        Map<Object, Object> httpParams = new ArrayMap<>();
        ApiRequest.postForm(getCurrentActivityContext(), "/user/listJoinedCommunity", httpParams, new OnceEntityCallback<BaseEntity<List<DoorControlCommunityEntity>>>(true) {
            @Override
            public void onResult(BaseEntity<List<DoorControlCommunityEntity>> results, Call call, Response response) {
                //在此导入数据
                List<DoorControlCommunityEntity> dataList = results.data;
                // An empty or missing list keeps the previous communityList, so the picker shows
                // the last known communities, or refuses if none were ever loaded.
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                communityList = dataList;
            }
        });
    }


    private void loadOpenableDoors(){
        // Sends currentCommunityId with part fixed to "0"; the reply rebuilds the pages, the hints
        // and the banner.
        Map<Object, Object> params = new ArrayMap<>();
        params.put("communityId", currentCommunityId);
        params.put("part", "0");

        ApiRequest.postForm(getCurrentActivityContext(), "/communityDoorControl/listUserOpenable", params, new OnceEntityCallback<BaseEntity<List<DoorControlEntity>>>(true) {
            @Override
            public void onResult(BaseEntity<List<DoorControlEntity>> results, Call call, Response response) {
                List<DoorControlEntity> dataList = results.data;
                // A null list skips the banner update, but the code below still records this
                // community as the last successful one.
                if (dataList != null) {
                    int dataSize = dataList.size();
                    //根据设备数量选择显示模式
                    if(dataSize == 0){
                        doorControlListHintTv.setVisibility(View.VISIBLE);
                        doorControlListHintTv.setText("暂无可操作门禁");
                        openHintTv.setVisibility(View.GONE);

                    }else{
                        doorControlListHintTv.setVisibility(View.GONE);
                        openHintTv.setVisibility(View.VISIBLE);
                    }
                    // pageCount below rounds up: 5 doors with pageSize 2 give 5 % 2 = 1, so 5 / 2
                    // + 1 = 3 pages, while 4 doors give exactly 2.
                    doorPageHintTv.setVisibility(dataSize == 0 ? View.GONE : View.VISIBLE);
                    //按每页pageSize个向上取整计算页数
                    pageCount = dataSize % pageSize == 0 ? dataSize / pageSize : (dataSize / pageSize + 1);
                    // pageCount is computed apart from the pages getData() builds, so the two must
                    // agree for the hint and arrows to match the banner.
                    pageDataList = DoorControlEntity.getData(dataList);

                    refreshBanner();
                }
                // Marks this title and community id as the last good state for handleError to fall
                // back to.
                displayTitle = defaultTitle;
                previousTitle = currentCommunityId;
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                // A failed load after a picker change puts back the title and the id of the last
                // successful load. Before any success there is nothing to restore, so the new id
                // stays.
                super.handleError(call, response, e);
                //请求失败时恢复到上一次成功的小区
                if (previousTitle != null) {
                    importTitlebarMsgText.setText(displayTitle);
                    currentCommunityId = previousTitle;
                }
            }
        });
    }

    /**
     * Keeps the page hint and the left and right arrows in step with the banner page.
     */
    @Override
    protected void setViewListener() {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (doorPageHintTv != null) {
                    // Pages are zero-based. With 3 pages, i = 0 shows "1/3" and hides the left
                    // arrow, and i = 2 shows "3/3" and hides the right arrow.
                    doorPageHintTv.setText((i+1) + "/" + pageCount);
                }

                if(i ==0){
                    //第一页
                    if(doorControlIndicatorLeftIv!=null){
                        doorControlIndicatorLeftIv.setVisibility(View.GONE);
                    }
                }else{
                    if(doorControlIndicatorLeftIv!=null){
                        doorControlIndicatorLeftIv.setVisibility(View.VISIBLE);
                    }
                }

                if(i == pageCount-1){
                    //最后一页
                    if(doorControlIndicatorRightIv!=null){
                        doorControlIndicatorRightIv.setVisibility(View.GONE);
                    }
                }else{
                    if(doorControlIndicatorRightIv!=null){
                        doorControlIndicatorRightIv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Gives the banner a new page holder for each page it builds.
     */
    private CBViewHolderCreator<DoorControlPageHolder> bannerHolderFactory = new CBViewHolderCreator<DoorControlPageHolder>() {
        @Override
        public DoorControlPageHolder createHolder() {
            return new DoorControlPageHolder();
        }
    };

    /**
     * Each banner page is a horizontal two-row grid of door cards. createView must run before
     * UpdateUI, which uses the RecyclerView stored there.
     */
    static class DoorControlPageHolder implements Holder<List<DoorControlEntity>> {
        @Override
        public View createView(Context activity) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_home_service_banner, null);
            recyclerView = view.findViewById(R.id.recyclerView);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            return view;
        }

        private RecyclerView recyclerView;
        @Override
        public void UpdateUI(Context context, int position, List<DoorControlEntity> pageData) {
            // A new adapter is built on every update, so no item state carries over between pages
            // or refreshes.
            DoorOpenItem adapter = new DoorOpenItem();
            adapter.setItems(pageData);
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * The title text and the indicator icon both open the community picker. The edit link passes
     * currentCommunityId to the list edit screen, the failure hint offers the service call, and
     * the return icon closes the screen.
     */
    @OnClick({R.id.door_control_open_door_title_tv,
            R.id.door_control_open_door_edit_tv,
            R.id.door_control_indicator_iv,
            R.id.door_control_open_fail_hint_tv,
            R.id.import_back_return_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.door_control_indicator_iv:
            case R.id.door_control_open_door_title_tv:
                showCommunityPicker();
                break;
            case R.id.door_control_open_door_edit_tv:
                Intent openDoorListEdit = new Intent(getCurrentActivityContext(),DoorControlOpenDoorListEditActivity.class);
                openDoorListEdit.putExtra("currentCommunityId",currentCommunityId);
                startActivity(openDoorListEdit);
                break;
            case R.id.door_control_open_fail_hint_tv:
                showCustomerServiceDialog();
                break;
            case R.id.import_back_return_iv:
                finish();
                break;
        }
    }

    /**
     * 获取客服电话
     */
    private void loadCustomerService() {
        Map<Object, Object> httpParams = new ArrayMap<>();
        ApiRequest.postForm(getCurrentActivityContext(), "/sysCustomerService/customerService", httpParams, new OnceEntityCallback<BaseEntity<CallCenterEntity>>() {
            @Override
            public void onResult(BaseEntity<CallCenterEntity> results, Call call, Response response) {
                //在此导入数据
                if (results.data != null) {
                    String tel = results.data.getSysCustomerServiceTel();
                    // Only a non-empty number is stored, so a null or empty reply keeps
                    // customerServiceTel null and the service dialog shows a toast instead.
                    if (!StringUtils.isNullOrEmpty(tel)) {
                        customerServiceTel = tel;
                    }
                }
            }
        });
    }

    //显示密码的dialog
    private void showPasswordDialog(BaseEntity<PasswordEntity> results){
        // A password is always shown. An empty password with no known service number shows only a
        // toast.
        if(customerServiceTel == null && StringUtils.isNullOrEmpty(results.data.getPassword())){
            showToast("暂无客服号码");
        }else{
            // Reached when a password exists or a service number is known.
            final AlertDialog dialog = new AlertDialog.Builder(getCurrentActivityContext()).create();
            View dialogView = LayoutInflater.from(getCurrentActivityContext()).inflate(R.layout.dialog_door_password, null);

            TextView passwordTv = dialogView.findViewById(R.id.dialog_door_password);
            TextView cancelTv = dialogView.findViewById(R.id.dialog_view_cancel);

            // An empty password means the device is offline. The dialog says so and hides its
            // cancel button, and the failure hint becomes clickable so the service dialog can be
            // opened.
            if(StringUtils.isNullOrEmpty(results.data.getPassword())){
                //设备不在线
                openDoorFailHintTv.setVisibility(View.VISIBLE);
                openDoorFailHintTv.setEnabled(true);
                passwordTv.setText("设备不在线");
                cancelTv.setVisibility(View.GONE);
            }else{
                passwordTv.setText(results.data.getPassword());
                cancelTv.setVisibility(View.VISIBLE);
            }

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setView(dialogView);
            dialog.show();
        }

    }

    //显示打电话的dialog
    private void showCustomerServiceDialog(){
        // Needs the number from loadCustomerService(); until one arrives, only a toast appears.
        if(customerServiceTel == null){
            showToast("暂无客服号码");
        }else{
            final AlertDialog dialog = new AlertDialog.Builder(getCurrentActivityContext()).create();
            View dialogView = LayoutInflater.from(getCurrentActivityContext()).inflate(R.layout.dialog_custom_service, null);

            TextView dialViewCall = dialogView.findViewById(R.id.dialog_view_call);
            TextView dialViewCancel = dialogView.findViewById(R.id.dialog_view_cancel);
            TextView customerServiceNumberTv = dialogView.findViewById(R.id.dialog_view_phone_text);
            customerServiceNumberTv.setText(customerServiceTel);
            dialViewCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // execute() runs before the dialog closes, and it may ask for the call
                    // permission instead of dialling.
                    execute();
                    dialog.dismiss();
                }
            });


            dialViewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setView(dialogView);
            dialog.show();
        }
    }

    /**
     * Places a direct call to customerServiceTel. Without CALL_PHONE permission it passes this
     * activity, as the PermissionOperate, to checkPermission instead of calling.
     */
    @Override
    public void execute() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + customerServiceTel);
        intent.setData(data);
        if(ActivityCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
            checkPermission(Manifest.permission.CALL_PHONE,this);
        }else{
            startActivity(intent);
        }
    }


    /**
     * 显示底部弹出选择器
     */
    private void showCommunityPicker() {
        if (communityList == null || communityList.size() == 0) {
            showToast("暂无已入户小区");
            return;
        }
        // The indicator switches to its open icon here and back in onDismissed, so the icon tracks
        // whether the picker is showing.
        doorControlIndicatorIv.setImageResource(R.drawable.door_control_ind2);
        communityPicker = new CommunityPopupWindow(getCurrentActivityContext(), communityList,
                new CommunityPopupWindow.OnCommunityPickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        communityPicker.dismiss();
                        DoorControlCommunityEntity picked = communityList.get(position);
                        // Picking the community already shown only closes the popup, with no
                        // reload.
                        if (currentCommunityId.equals(picked.getId())) {
                            return;
                        }
                        String title = picked.getName();
                        importTitlebarMsgText.setText(title);
                        // The title and id change before the doors load. If that load fails,
                        // handleError puts back displayTitle and previousTitle.
                        defaultTitle = title;
                        currentCommunityId = picked.getId();
                        //下载门禁数据
                        EventBusHelper.post(new EventMessage("updateUserDoorOrder", "updateUserDoorOrder"));
                    }

                    @Override
                    public void onDismissed() {
                        doorControlIndicatorIv.setImageResource(R.drawable.door_control_ind1);
                    }
                }, importTitlebarMsgText);

    }

    /**
     * Unregisters before the superclass teardown so this activity stops receiving messages while
     * it is destroyed. The ad is destroyed only if one was loaded.
     */
    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
        //释放广告资源
        if (expressAd != null) {
            expressAd.destroy();
        }

    }

    /**
     * Returns if the banner view was not bound. Otherwise it turns off looping, so the first and
     * last pages stay the ends that the arrows mark.
     */
    void initBanner() {
        if (banner == null) {
            return;
        }
        banner.setCanLoop(false);
        refreshBanner();
    }

    private void refreshBanner() {
        // Returns to the first page before the new pages are set, matching the "1/" hint below.
        // The right arrow shows only when there is a second page.
        banner.setcurrentitem(0);
        banner.setPages(bannerHolderFactory, pageDataList);
        if(pageCount>1){
            doorControlIndicatorRightIv.setVisibility(View.VISIBLE);
        }else{
            doorControlIndicatorRightIv.setVisibility(View.GONE);
        }
        doorPageHintTv.setText("1/" + pageCount);
    }

    /**
     * Runs on the main thread. "updateUserDoorOrder" comes from the picker and reloads the doors.
     * "onClickDoorControlList" must carry a DoorControlEntity payload, which is cast and opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserDoorOrder(EventMessage message){
        if ("updateUserDoorOrder".equals(message.getName())) {
            loadOpenableDoors();
        }
        if ("onClickDoorControlList".equals(message.getName())) {
            DoorControlEntity doorControlEntity = (DoorControlEntity) message.getPayload();
            openDoor(doorControlEntity);
        }
    }

    /**
     * 向服务器发送开门请求
     * @param doorControlEntity
     */
    private void openDoor(DoorControlEntity doorControlEntity){
        // Sends the door id, and the door type as a string, to the open-by-type endpoint.
        Map<Object, Object> params = new ArrayMap<>();
        params.put("communityDoorControlId",doorControlEntity.getDoorControlId());
        params.put("type",""+ doorControlEntity.getDoorType());
        ApiRequest.postForm(getCurrentActivityContext(), "/community/openDoorByType", params, new DialogBaseCallback<BaseEntity<PasswordEntity>>(this,"正在开门中。。。") {
            @Override
            public void onResult(BaseEntity<PasswordEntity> results, Call call, Response response) {
                // Code 2003 brings a password to show instead of an opened door. Any other result
                // counts as opened: it hides the failure hint and loads the ad.
                if(results.code == 2003){
                    //显示密码
                    showPasswordDialog(results);
                }else{
                    //成功
                    showToast("开门成功");
                    openDoorFailHintTv.setVisibility(View.INVISIBLE);
                    openDoorFailHintTv.setEnabled(false);
                    loadAdDefault();
                }
            }
            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                //显示开门失败,需要出现客服电话 --
                openDoorFailHintTv.setVisibility(View.VISIBLE);
                openDoorFailHintTv.setEnabled(true);
            }
        });
    }
}

/*
 * Reads a QR code from the live camera or from a picked gallery image and routes the text by its
 * prefix. Merchant codes go through a server lookup to the pay screen, charging and car wash codes
 * open their screens after a login check, other web links open the in-app browser, and anything
 * else is shown in a dialog. The camera view is started and stopped with the activity lifecycle,
 * and onResume doubles as the way to resume spotting after a failed or dismissed result. An
 * EventBus subscription, opened in initActivity and closed in onDestroy, lets a "qrScanFinish"
 * message close the screen.
 */
package com.zalvofen.smartcommunity.ui.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.paymerchant.PayMerchantIdAndType;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashDetailActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingChooseActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.PayMerchantActivity;

import com.yalantis.ucrop.entity.LocalMedia;
import app.callback.DialogBaseCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiPaths;
import app.net.ApiRequest;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.model.FunctionOptions;
import app.util.QrPrefixes;
import app.util.ScreenUtils;
import app.util.UserSession;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码扫描界面
 */
public class QRScanActivity extends BaseMyActivity implements QRCodeView.Delegate {

    /**
     * Types for handleScanResult; the other two follow as consecutive values, so TYPE_CAR_WASH is
     * 2 and TYPE_CHARGING is 3.
     */
    public static final int TYPE_PAY_MERCHANT = 1;
    public static final int TYPE_CAR_WASH = TYPE_PAY_MERCHANT + 1;
    public static final int TYPE_CHARGING = TYPE_PAY_MERCHANT + 2;
    private static final int REQUEST_CODE = 666;
    private static final String TAG = QRScanActivity.class.getSimpleName();
    @BindView(R.id.qrscan_open_light_iv)
    ImageView mOpenLightIv;
    @BindView(R.id.zxingview)
    QRCodeView mQRCodeView;
    /**
     * Plain-text result dialog, kept so that a new scan does not open a second dialog while one is
     * still showing.
     */
    private AlertDialog mResultDialog;
    /**
     * Local record of the flashlight state: the toggle only flips it and never reads the state
     * back from the camera.
     */
    private boolean mLightOn;
    private FunctionOptions mImageConfig;
    /**
     * The single-image callback decodes the picked file's QR code off the main thread and passes
     * any text found to onScanQRCodeSuccess, exactly as a camera scan would. A null or empty
     * decode shows a "no QR code found" toast instead. The list callback does nothing.
     */
    private PictureConfig.OnSelectResultCallback mGalleryCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(final LocalMedia item) {
            if (item != null) {
                mDecodeTask = new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        return QRCodeDecoder.syncDecodeQRCode(item.getPath());
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(QRScanActivity.this, "未发现二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            onScanQRCodeSuccess(result);
                        }
                    }
                }.execute();
            }
        }

        @Override
        public void onSelectSuccess(List<LocalMedia> items) {

        }
    };
    /**
     * Held so onDestroy can cancel a decode that is still running; a cancelled AsyncTask skips
     * onPostExecute, so no toast or navigation fires after destroy.
     */
    private AsyncTask<Void, Void, String> mDecodeTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrscan;
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);
        mQRCodeView.setDelegate(this);
        buildImageConfig();
        // Places the 60dp flashlight button centred horizontally, and centred vertically in the
        // space below the first 350dp. On a 1080x1920 screen where 60dp is 180px and 350dp is
        // 1050px, left is (1080-180)/2 = 450 and top is 1050+(1920-1050-180)/2 = 1395.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils.dp2px(this, 60.0F), ScreenUtils.dp2px(this, 60.0F));
        layoutParams.setMargins((ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 60.0F)) / 2,
                ScreenUtils.dp2px(this, 350.0F) + (ScreenUtils.getScreenHeight(this) - ScreenUtils.dp2px(this, 350.0F) - ScreenUtils.dp2px(this, 60.0F)) / 2,
                0, 0);
        mOpenLightIv.setLayoutParams(layoutParams);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens and the scan frame shows here, but spotting waits for onResume. A
        // paused screen therefore keeps its preview but decodes nothing until onResume runs again.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also called directly from the result paths below to restart spotting after a scan that
        // did not leave the screen.
        mQRCodeView.startSpot();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mQRCodeView.stopSpot();
    }

    @Override
    protected void onStop() {
        // Spotting stops before the camera is released, and super.onStop runs after both.
        mQRCodeView.stopSpot();
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initActivity. The camera view's own onDestroy runs only
        // after spotting is stopped.
        EventBusHelper.unregister(this);
        mQRCodeView.stopSpot();
        mQRCodeView.onDestroy();
        if (mDecodeTask != null) {
            mDecodeTask.cancel(true);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qrScanOperate(EventMessage message) {
        String event = message.getName();
        if ("qrScanFinish".equals(event)) {
            finish();
        }
    }

    private void vibrate2() {
        // A 200 ms vibration gives feedback that a code was read, before any routing happens.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200L);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate2();
        // Prefixes are tested in order and the first match wins. A code matching the merchant,
        // charging or car wash prefix therefore never reaches the generic web-link branch, even
        // when it is also an http or https link.
        if (result.startsWith(QrPrefixes.MERCHANT_PREFIX)) {
            handleScanResult(result, TYPE_PAY_MERCHANT);
        } else if (result.startsWith(QrPrefixes.CHARGING_PREFIX)) {
            // Without a login the user is sent to the login screen, and spotting is not restarted
            // here.
            if (!UserSession.isLoggedIn()) {
                gotoLoginActivity(false);
            } else {
                // Takes the text after "code=" and splits it on "_". For example, "code=A1_7_3"
                // gives cpid A1 and channel 3 (the last part), while "code=A1" gives only cpid A1.
                // With no "code=", or nothing after it, the split has one element and spotting
                // restarts.
                String[] cutCode = result.split("code=");
                if (cutCode.length < 2) {
                    onResume();
                } else {
                    Intent intent = new Intent(getCurrentActivityContext(), ChargingChooseActivity.class);
                    String[] strings = cutCode[1].split("_");
                    // A value made only of underscores splits to an empty array, so neither extra
                    // is set, yet the charging screen still opens.
                    if (strings.length != 0) {
                        intent.putExtra("cpid", strings[0]);
                    }
                    if (strings.length > 1) {
                        intent.putExtra("channel", strings[strings.length - 1]);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        } else if(result.startsWith("http://carwash.example/")){//洗车机
            if (!UserSession.isLoggedIn()) {
                gotoLoginActivity(false);
            } else {
                // Uses the text after the first "id=" as wxCode. A code without it, or with
                // nothing after it, shows an "unrecognised QR code" toast and restarts spotting.
                // This success path does not call finish, so the scan screen stays beneath the car
                // wash screen.
                String[] cutCode = result.split("id=");
                Intent intent = new Intent(getCurrentActivityContext(), CarWashDetailActivity.class);
                if (cutCode.length > 1) {
                    intent.putExtra("wxCode", cutCode[1]);
                    startActivity(intent);
                } else {
                    showToast("无法识别的二维码");
                    mQRCodeView.startSpot();
                }
            }
        }else if (result.startsWith("http://") || result.startsWith("https://")) {
            // Any other web link opens in MyWebActivity under the "url" extra, and this screen
            // closes.
            Intent intent = new Intent(this, MyWebActivity.class);
            intent.putExtra("url", result);
            startActivity(intent);
            finish();
        } else {
            // A dialog that is already showing is kept rather than replaced, so its text stays
            // from the earlier scan. The dismiss listener is set in both cases, so closing the
            // dialog restarts spotting through onResume.
            if (mResultDialog == null || !mResultDialog.isShowing()) {
                mResultDialog = new AlertDialog.Builder(this)
                        .setTitle("扫描结果")
                        .setMessage(result)
                        .create();
                mResultDialog.show();
            }
            // 重启扫描
            mResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onResume();

                }
            });
        }
    }

    private void handleScanResult(String qrCode, int type) {
        // Strips the user app base URL from the code so that the rest can be posted as a relative
        // path. A code that does not contain that base is posted whole.
        String url = qrCode.replace(ApiPaths.getUserAppBaseUrl(), "");
        switch (type) {
            // Posts an empty form to that path. A reply with data opens the pay screen with the
            // merchant's sid, while a reply with null data leaves the screen idle without
            // restarting spotting. A failure runs the base error handling, then resumes spotting.
            case TYPE_PAY_MERCHANT:
                ApiRequest.postForm(this, url, new ArrayMap<>(), new DialogBaseCallback<BaseEntity<PayMerchantIdAndType>>(this, "") {
                    @Override
                    public void onResult(BaseEntity<PayMerchantIdAndType> response, Call call, Response response1) {
                        if (response.data != null) {
                            Intent intent = new Intent(QRScanActivity.this, PayMerchantActivity.class);
                            intent.putExtra("merchantId", response.data.getSid());
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        onResume();
                    }
                });
                break;
            case TYPE_CAR_WASH:
                // Posts the full scanned text, not the stripped path, as wxCode. The reply's did
                // is then passed to the car wash detail screen.
                Map<Object, Object> stringStringMap = new ArrayMap<>();
                stringStringMap.put("wxCode", qrCode);
                String ss = "/carWashDevice/detail";
                ApiRequest.postForm(this, ss, stringStringMap, new DialogBaseCallback<BaseEntity<PayMerchantIdAndType>>(this, "") {
                    @Override
                    public void onResult(BaseEntity<PayMerchantIdAndType> response, Call call, Response response1) {
                        if (response.data != null) {
                            Intent intent = new Intent(QRScanActivity.this, CarWashDetailActivity.class);
                            intent.putExtra("carMachineId", response.data.getDid());
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        onResume();
                    }
                });
                break;
            case TYPE_CHARGING:
                // Uses the same "code=" split as onScanQRCodeSuccess. Everything after it,
                // underscores included, is appended to the charging prefix to form the request
                // path, and the reply's cpid is passed on.
                String[] chargingPile = qrCode.split("code=");
                if (chargingPile.length < 2) {
                    onResume();
                } else {
                    String ww = QrPrefixes.CHARGING_PREFIX + "/" + chargingPile[1];
                    ApiRequest.postJson(getCurrentActivityContext(), ww, null, new DialogBaseCallback<BaseEntity<PayMerchantIdAndType>>(this, "") {
                        @Override
                        public void onResult(BaseEntity<PayMerchantIdAndType> response, Call call, Response response1) {
                            Intent intent = new Intent(getCurrentActivityContext(), ChargingChooseActivity.class);
                            intent.putExtra("cpid", response.data.getCpid());
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void handleError(Call call, Response response, Exception e) {
                            super.handleError(call, response, e);
                            onResume();
                        }
                    });
                }
                break;
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a toast is shown; the screen stays open without a working camera.
        DialogHelper.showToast("打开相机出错");
    }

    @OnClick({R.id.qrscan_return_iv, R.id.qrscan_gallery_tv, R.id.qrscan_open_light_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrscan_open_light_iv:
                if (!mLightOn) {
                    mQRCodeView.openFlashlight();
                    mOpenLightIv.setImageResource(R.drawable.qrscan_light_on);
                } else {
                    mQRCodeView.closeFlashlight();
                    mOpenLightIv.setImageResource(R.drawable.qrscan_light_off);
                }
                mLightOn = !mLightOn;
                break;
            case R.id.qrscan_return_iv:
                finish();
                break;
            case R.id.qrscan_gallery_tv:
                // Uses the options built once in initActivity, shared with the gallery case in
                // onClick.
                PictureConfig.getInstance().init(mImageConfig).openPhoto(this, mGalleryCallback);
                break;
        }
    }

    /**
     * Maps each control id onto a single QRCodeView call: start or stop spotting, show or hide the
     * frame, start or stop the camera preview, switch between barcode and QR mode, or turn the
     * torch on or off. Unlike the toggle above, its torch cases update neither mLightOn nor the
     * icon.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_spot:
                mQRCodeView.startSpot();
                break;
            case R.id.stop_spot:
                mQRCodeView.stopSpot();
                break;
            case R.id.show_rect:
                mQRCodeView.showScanRect();
                break;
            case R.id.hidden_rect:
                mQRCodeView.hiddenScanRect();
                break;
            case R.id.start_spot_showrect:
                mQRCodeView.startSpotAndShowRect();
                break;
            case R.id.stop_spot_hiddenrect:
                mQRCodeView.stopSpotAndHiddenRect();
                break;
            case R.id.start_preview:
                mQRCodeView.startCamera();
                break;
            case R.id.stop_preview:
                mQRCodeView.stopCamera();
                break;
            case R.id.scan_barcode:
                mQRCodeView.changeToScanBarcodeStyle();
                break;
            case R.id.scan_qrcode:
                mQRCodeView.changeToScanQRCodeStyle();
                break;
            case R.id.open_flashlight:
                mQRCodeView.openFlashlight();
                break;
            case R.id.close_flashlight:
                mQRCodeView.closeFlashlight();
                break;
            case R.id.choose_qrcde_from_gallery:
                PictureConfig.getInstance().init(mImageConfig).openPhoto(this, mGalleryCallback);
                break;
        }
    }

    /**
     * Built once and reused by both gallery entry points. Cropping is off, the crop and compress
     * sizes are zero, and the picker shows three images per grid row.
     */
    private void buildImageConfig() {
        mImageConfig = new FunctionOptions.Builder()
                .setType(1)
                .setMinSelectNum(0)
                .setSelectMode(2)
                .setPreviewVideo(true)
                .setCropW(0)
                .setCropH(0)
                .setEnableCrop(false)
                .setMaxB(80 * 1024)
                .setPreviewColor(R.color.tab_color_true)
                .setCompleteColor(R.color.tab_color_true)
                .setCompressW(0)
                .setPreviewBottomBgColor(R.color.colorPrimary)
                .setCompressH(0)
                .setImageSpanCount(3)
                .setEnablePreview(true)
                .setGrade(3)
                .setBottomBgColor(R.color.colorPrimary)
                .create();
    }
}

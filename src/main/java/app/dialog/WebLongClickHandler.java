/*
 * Handles long presses on a web view, given either directly or inside an AgentWeb. When the press
 * lands on an image, a two-item popup offers to save the image or to read a QR code from it. Both
 * choices have Glide load the image URL from the hit test as a bitmap and pass it to one of two
 * targets. Saving writes a JPEG to external storage and asks the media scanner to index it.
 * Decoding runs on an AsyncTask and sends the text on to merchant payment, a web page or a plain
 * dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import com.bumptech.glide.Glide;

import com.just.agentweb.AgentWeb;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.paymerchant.PayMerchantIdAndType;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.PayMerchantActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;
import com.zalvofen.smartcommunity.widget.OptionPopupWindow;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import app.callback.DialogBaseCallback;
import app.net.ApiPaths;
import app.net.ApiRequest;
import app.util.QrPrefixes;
import app.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

/**
 * WebView长按点击事件的处理
 */
public class WebLongClickHandler implements View.OnLongClickListener {

    /**
     * Set only by the WebView constructor and null when built from AgentWeb; handleScanResult
     * picks how to open a link by which of this and agentWeb is non-null.
     */
    private WebView webView;
    private AgentWeb agentWeb;

    private Context context;

    /**
     * Result dialog for plain-text codes, kept so that a new one is built only when none is
     * showing.
     */
    private AlertDialog dialog;

    /**
     * Holds the latest decode task; each ready bitmap replaces it, so cancelDecode reaches only
     * the most recent one.
     */
    private AsyncTask<Void, Void, String> decodeTask;

    /**
     * Registers itself as the view's long-click listener, replacing any listener already set
     * there.
     */
    public WebLongClickHandler(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
        this.webView.setOnLongClickListener(this);
    }

    public WebLongClickHandler(AgentWeb agentWeb, Context context) {
        this.agentWeb = agentWeb;
        this.context = context;
        this.agentWeb.getWebCreator().getWebView().setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof WebView) {
            WebView mWebView = (WebView) v;
            // The hit test describes what lay under the last touch; for the image types below,
            // getExtra holds the image URL that both options load.
            final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            if (hitTestResult != null) {
                int type = hitTestResult.getType();
                // 判断被点击的类型，这里只关注图片
                switch (type) {
                case WebView.HitTestResult.IMAGE_TYPE: // 图片
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:  // 带链接的图片
                    List<String> stringList = new ArrayList<>();
                    stringList.add("保存图片");
                    stringList.add("识别二维码");


                    // Option positions follow stringList order, so 0 saves and 1 decodes.
                    new OptionPopupWindow(context, v, stringList, new OptionPopupWindow.OptionSelectedListener() {
                        @Override
                        public void onSelected(int position) {
                            if (position == 1) {
                                // The decode target asks Glide for a 150 by 150 bitmap, so the
                                // decoder works on a small image.
                                Glide.with(context).load(hitTestResult.getExtra()).asBitmap().into(qrDecodeCallback);
                            } else if (position == 0) {
                                Glide.with(context).load(hitTestResult.getExtra()).asBitmap().into(saveImageCallback);
                            }
                        }
                    });
                    break;
                }
            }
        }
        // This is the method's only return, so every long press is consumed, including presses on
        // text or plain links.
        return true;  //返回true表示长按已被消费，否则会触发系统自带的长按
    }


    /**
     * Glide delivers the bitmap on the main thread, so decoding is moved into an AsyncTask to keep
     * the UI responsive.
     */
    private SimpleTarget<Bitmap> qrDecodeCallback = new SimpleTarget<Bitmap>(150, 150) {
        @Override
        public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
            //二维码识别
            decodeTask = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    return QRCodeDecoder.syncDecodeQRCode(bitmap);
                }

                @Override
                protected void onPostExecute(String result) {

                    // onPostExecute runs on the main thread, so the toast and any activity start
                    // happen there; a cancelled task does not reach it.
                    handleResult(result);
                }

                protected void handleResult(String result) {
                    // Null and empty results both count as no code found.
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(context, "未发现二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        handleScanResult(result);
                    }
                }
            };
            decodeTask.execute();
        }
    };

    private SimpleTarget<Bitmap> saveImageCallback = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
            //保存图片
            saveBitmap(resource);
        }
    };


    /**
     * Writes the bitmap to a fixed folder under the external storage root, creating the folder
     * first if needed.
     */
    private void saveBitmap(Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "houde_image");
        // 目录不存在时先创建
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName;
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        Random random = new Random();
        fileName = df.format(calendar.getTime());
        // The name is the 14-digit local timestamp, an underscore, a random value from 0 to
        // 2147483646 and ".jpg", so two saves in the same second are unlikely to collide.
        fileName = fileName + "_" + random.nextInt(Integer.MAX_VALUE) + ".jpg";
        File file = new File(appDir, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the top JPEG setting; JPEG has no alpha, so transparency in the
            // source image is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            ToastUtil.showToast(context, "图片保存成功");
        } catch (Exception e) {
            ToastUtil.showToast(context, "图片保存失败");
            e.printStackTrace();
            // On failure the method returns before the media scan, so no broadcast names a file
            // that was not written.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        // 最后通知图库更新
        // This scan request covers only the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 处理二维码扫描结果
     */
    private void handleScanResult(String result) {
        // 判断是否属于此APP支付
        if (result.startsWith(QrPrefixes.MERCHANT_PREFIX)) {
            // The merchant prefix is tested first, so it wins over the http and https test below.
            handlePayMerchant(result);
        } else if (result.startsWith("http://") || result.startsWith("https://")) {
            // 打开网页
            if (webView != null) {
                // With a plain WebView, the link opens in a new MyWebActivity with no transition
                // animation; the cast that follows requires the context to be a BaseMyActivity.
                Intent intent = new Intent(context, MyWebActivity.class);
                intent.putExtra("url", result);
                context.startActivity(intent);
                ((BaseMyActivity) context).overridePendingTransition(0, 0);
            }
            // With AgentWeb, the link loads in the current page instead.
            if (agentWeb != null) {
                agentWeb.getUrlLoader().loadUrl(result);
            }
        } else {
            // Shows the raw text only when no earlier result dialog is still open; a scan made
            // while one is showing is dropped.
            if (dialog == null || !dialog.isShowing()) {
                dialog = new AlertDialog.Builder(context).setTitle("扫描结果").setMessage(result).create();
                dialog.show();
            }
        }
    }

    /**
     * 处理对于商家的支付
     *
     * @param result 扫描结果
     */
    private void handlePayMerchant(String result) {
        // Removes the user app base URL so the rest can serve as the request path; for example,
        // the base URL followed by P becomes just P. Text that lacks the base URL is sent
        // unchanged.
        result = result.replace(ApiPaths.getUserAppBaseUrl(), "");
        ArrayMap<String, String> params = new ArrayMap<>();
        // Posts an empty form; the callback is bound to the context as a BaseMyActivity, so this
        // path also needs that activity type.
        ApiRequest.postForm(context, result, params, new DialogBaseCallback<BaseEntity<PayMerchantIdAndType>>(((BaseMyActivity) context), "") {
            @Override
            public void onResult(BaseEntity<PayMerchantIdAndType> entity, Call call, Response response) {
                // With data present, opens PayMerchantActivity with the returned sid as merchantId
                // and finishes the current screen; with null data nothing happens.
                if (entity.data != null) {
                    Intent intent = new Intent(context, PayMerchantActivity.class);
                    intent.putExtra("merchantId", entity.data.getSid());
                    context.startActivity(intent);
                    ((BaseMyActivity) context).finish();
                }
            }
        });

    }

    //取消二维码解析
    public void cancelDecode() {
        // cancel(true) may interrupt the decode thread; a cancelled AsyncTask skips onPostExecute,
        // so no toast or navigation follows.
        if (decodeTask != null) {
            decodeTask.cancel(true);
        }
    }
}

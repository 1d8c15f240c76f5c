/*
 * Lets the user send back goods for an existing refund. It loads the refund named by the intent's
 * id, shows its time, status, amount and return address, and collects the courier company,
 * tracking number, up to three proof photos and an optional shipping note. The submit button is
 * enabled once the detail has been bound. submitLogistics validates the fields, Base64-encodes the
 * photos into one comma-joined string, posts them, closes the screen and posts a refresh event.
 * The photo list is shared by the picker config, the grid adapter and the picker callback, which
 * can replace it.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.onlinemall.afterpay.SalesReturnEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.widget.FullyGridLayoutManager;

import app.repair.ImageGridAdapter;
import app.repair.ImageGridAdapter.OnImageActionListener;
import app.callback.OnceEntityCallback;
import app.util.PictureConfigFactory;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import fileio.FileBase64Util;
import com.yalantis.ucrop.entity.LocalMedia;
import app.net.ApiRequest;
import com.luck.picture.lib.model.PictureConfig;

import com.luck.picture.lib.model.FunctionOptions;
import strutil.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 此类介绍:填写物流信息
 */

public class ReimburseApplyDetailReturnsActivity extends BaseMyActivity {


    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.reimburse_apply_time_tv)
    TextView reimburseApplyTimeTv;
    @BindView(R.id.reimburse_apply_state_tv)
    TextView reimburseApplyStateTv;
    @BindView(R.id.reimburse_apply_moneynum_tv)
    TextView reimburseApplyMoneynumTv;
    @BindView(R.id.reimburse_apply_consignee_name_tv)
    TextView reimburseApplyConsigneeNameTv;
    @BindView(R.id.reimburse_apply_consignee_phonenum_tv)
    TextView reimburseApplyConsigneePhonenumTv;
    @BindView(R.id.reimburse_apply_address_tv)
    TextView reimburseApplyAddressTv;
    @BindView(R.id.reimburse_apply_company_et)
    EditText reimburseApplyCompanyEt;
    @BindView(R.id.reimburse_apply_expressnumber_et)
    EditText reimburseApplyExpressnumberEt;
    @BindView(R.id.reimburse_apply_photo_container_rv)
    RecyclerView reimburseApplyPhotoContainerRv;
    @BindView(R.id.reimburse_apply_delivergoods_explain_et)
    EditText reimburseApplyDelivergoodsExplainEt;


    /**
     * Taken from the intent and sent as the key of both the detail request and the logistics
     * submission.
     */
    private String refundId;
    private FunctionOptions pickerConfig;

    private ImageGridAdapter photoAdapter;

    /**
     * Also sets the window so that it resizes when the keyboard opens, keeping the input fields
     * below reachable.
     */
    @Override
    protected int getLayoutId() {
        // 键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_reimburse_apply_detail_returns;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("退款详情");

        refundId = getIntent().getStringExtra("refundId");
        // 创建pickerConfig
        pickerConfig = PictureConfigFactory.createPictureConfig(this);
        // The picker starts with the current, still empty, photo list as its preselection.
        pickerConfig.setSelectMedia(mediaItems);
        //设置RecyclerView

        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        reimburseApplyPhotoContainerRv.setLayoutManager(layoutManager);
        photoAdapter = new ImageGridAdapter(this, photoActionListener);
        photoAdapter.setImages(mediaItems);
        // Limits the proof photos to three, in a four-column grid.
        photoAdapter.setMaxCount(3);
        reimburseApplyPhotoContainerRv.setAdapter(photoAdapter);
    }

    @Override
    protected void loadData() {
        // 加载详情
        loadDetail();
    }

    private void loadDetail() {
        Map<Object,Object> params = new ArrayMap<>();
        params.put("refundId", refundId);
        ApiRequest.postForm(this,"/communityUserOrderRefund/detail",params,new OnceEntityCallback<BaseEntity<SalesReturnEntity>>() {
            @Override
            public void onResult(BaseEntity<SalesReturnEntity> result, Call call, Response response) {
                // When the response has no data, nothing is bound and the submit button is never
                // enabled here.
                if (result.data != null) {
                    bindRefundDetail(result.data);
                }
            }
        });
    }

    private void bindRefundDetail(SalesReturnEntity salesReturnEntity) {
        reimburseApplyTimeTv.setText(salesReturnEntity.getCreateTime());
        reimburseApplyStateTv.setText(salesReturnEntity.getStatusStr());
        reimburseApplyMoneynumTv.setText("¥" + salesReturnEntity.getRefundMoney());
        reimburseApplyConsigneeNameTv.setText(salesReturnEntity.getConsignee());
        reimburseApplyConsigneePhonenumTv.setText(salesReturnEntity.getConsigneePhone());
        // Concatenating with an empty string turns the address value into a String for setText.
        reimburseApplyAddressTv.setText(salesReturnEntity.getSalesReturnAddr() + "");

        // Submission is enabled only after the refund detail has been shown.
        findViewById(R.id.reimburse_apply_sure_btn).setEnabled(true);
    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.reimburse_apply_sure_btn, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reimburse_apply_sure_btn:
                submitLogistics();
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    /**
     * Checks run in order (company, tracking number, at least one photo), and the first gap shows
     * a toast and stops. The progress dialog opens only after all three pass.
     */
    private void submitLogistics() {
        String company = reimburseApplyCompanyEt.getText().toString();
        if (StringUtils.isNullOrEmpty(company)) {
            showToast("请填写物流公司");
            return;
        }
        String expressNumber = reimburseApplyExpressnumberEt.getText().toString();
        if (StringUtils.isNullOrEmpty(expressNumber)) {
            showToast("请填写物流运单号");
            return;
        }

        if (mediaItems == null || mediaItems.size()==0) {
            showToast("请上传退货凭证");
            return;
        }

        final ProgressDialog progressDialog = DialogHelper.showProgress(this, "正在上传,请耐心等待");
        progressDialog.show();

        StringBuilder stringBuilder=new StringBuilder("");
        // Joins the encoded photos with commas and no trailing comma. For example, photos A and B
        // give "A,B".
        for (int i = 0; i < mediaItems.size() ; i++) {
            String imgPath = mediaItems.get(i).getPath();
            String imgBase64 = FileBase64Util.encode(new File(imgPath));
            // 最后一个对象不加逗号
            if (i == mediaItems.size() - 1) {
                stringBuilder.append(imgBase64);
            }
            // 拼接图片
            else {
                stringBuilder.append(imgBase64).append(",");
            }
        }


        Map<Object,Object> params = new ArrayMap<>();
        params.put("logisticsCompany", company);
        params.put("refundId", refundId);
        params.put("trackingNumber", expressNumber);
        // Always sent. After the photo check above, the list holds at least one item.
        params.put("logisticsVoucherPics",stringBuilder.toString());

        // The shipping note is optional and is sent even when empty.
        params.put("shipmentsExplain", reimburseApplyDelivergoodsExplainEt.getText().toString());
        ApiRequest.postForm(this, "/communityUserOrderRefund/submitLogisticsInfo", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> result, Call call, Response response) {

                // On success, closes the dialog and the screen, shows a toast and posts a
                // "refreshIndent" event so order screens can reload.
                progressDialog.dismiss();
                finish();
                Toast.makeText(getCurrentActivityContext(), "提交成功", Toast.LENGTH_SHORT).show();
                // 提交成功后刷新订单界面
                EventBusHelper.post(new EventMessage("refreshIndent","refreshIndent"));

            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                // Keeps the base class's error handling and only adds closing the dialog.
                super.handleError(call, response, e);

                progressDialog.dismiss();
            }
        });

    }


    /**
     * Action 0 resets the picker's preselection to the current list and opens it. Action 1 removes
     * the photo at the given position and tells the adapter which cell went.
     */
    private OnImageActionListener photoActionListener = new OnImageActionListener() {
        @Override
        public void onAction(int action, int position) {
            switch (action) {
                case 0: // 添加图片
                    //显示照片界面
                    pickerConfig.setSelectMedia(mediaItems);
                    PictureConfig.getInstance().
                            init(pickerConfig).
                            openPhoto(ReimburseApplyDetailReturnsActivity.this, pickerCallback);

                    break;
                case 1: // 删除图片

                    mediaItems.remove(position);
                    photoAdapter.notifyItemRemoved(position);

                    break;
            }
        }
    };


    /**
     * The anonymous listeners read this field when they run rather than capturing it when they are
     * created, so declaring it below them has no effect. The list callback can replace it,
     * including with null.
     */
    private List<LocalMedia> mediaItems = new ArrayList<>();
    //拍照添加照片回调
    private PictureConfig.OnSelectResultCallback pickerCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> selectedMedias) {
            // If the picker returns null, the grid is not refreshed, and the photo check in
            // submitLogistics then asks for proof photos.
            mediaItems = selectedMedias;
            if (mediaItems != null) {
                photoAdapter.setImages(mediaItems);
                photoAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSelectSuccess(LocalMedia media) {
            // Rebuilds the list when an earlier list callback left it null, so the add below
            // cannot fail.
            if (mediaItems == null) {
                mediaItems = new ArrayList<>();
            }
            mediaItems.add(media);

            if (mediaItems != null) {
                photoAdapter.setImages(mediaItems);
                photoAdapter.notifyDataSetChanged();
            }
        }
    };









}

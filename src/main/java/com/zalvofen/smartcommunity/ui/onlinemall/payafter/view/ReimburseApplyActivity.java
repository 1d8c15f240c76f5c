/*
 * Lets the user file a refund request for one order. initActivity reads the order id and refund
 * type from the intent and sets up a grid of up to three proof photos, loadDetail fills in the
 * goods summary from the order detail endpoint, and three option popups record the account type,
 * the reason and the cargo state. The photo list is shared by the picker config, the grid adapter
 * and the picker callback, so whenever the callback replaces the list, the other two must be
 * pointed at the new one. submitRefund checks the form, Base64-encodes the photos into one
 * comma-joined string, posts everything and then opens the success screen.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.house.ShopIndentDetailEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.widget.FullyGridLayoutManager;
import com.zalvofen.smartcommunity.widget.OptionPopupWindow;

import app.repair.ImageGridAdapter;
import app.repair.ImageGridAdapter.OnImageActionListener;
import app.callback.OnceEntityCallback;
import app.util.PictureConfigFactory;
import app.dialog.DialogHelper;
import fileio.FileBase64Util;
import app.image.ImageLoader;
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
 * 此类介绍:申请退款
 */

public class ReimburseApplyActivity extends BaseMyActivity {


    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_reimburse_apply_detail_detail_pic)
    ImageView activityReimburseApplyDetailDetailPic;
    @BindView(R.id.activity_reimburse_apply_detail_detail_name)
    TextView activityReimburseApplyDetailDetailName;
    @BindView(R.id.activity_reimburse_apply_detail_detail_old_price)
    TextView activityReimburseApplyDetailDetailOldPrice;
    @BindView(R.id.activity_reimburse_apply_detail_detail_price)
    TextView activityReimburseApplyDetailDetailPrice;
    @BindView(R.id.activity_reimburse_apply_detail_detail_num_tv)
    TextView activityReimburseApplyDetailDetailNumTv;
    @BindView(R.id.activity_reimburse_apply_detail_detail_num)
    TextView activityReimburseApplyDetailDetailNum;
    @BindView(R.id.activity_reimburse_apply_detail_money_tv)
    TextView activityReimburseApplyDetailMoneyTv;
    @BindView(R.id.activity_reimburse_apply_detail_shop_detail)
    LinearLayout activityReimburseApplyDetailShopDetail;
    @BindView(R.id.activity_reimburse_apply_detail_goods_state_tv)
    TextView activityReimburseApplyDetailGoodsStateTv;
    @BindView(R.id.activity_reimburse_apply_detail_reason_tv)
    TextView activityReimburseApplyDetailReasonTv;
    @BindView(R.id.activity_reimburse_apply_detail_account_type)
    TextView activityReimburseApplyDetailAccountType;
    @BindView(R.id.activity_reimburse_apply_detail_name_et)
    EditText activityReimburseApplyDetailNameEt;
    @BindView(R.id.activity_reimburse_apply_detail_account_et)
    EditText activityReimburseApplyDetailAcconttEt;
    @BindView(R.id.activity_reimburse_apply_detail_pics)
    RecyclerView activityReimburseApplyDetailPics;
    @BindView(R.id.activity_reimburse_apply_detail_content_et)
    EditText activityReimburseApplyDetailContentEt;
    @BindView(R.id.activity_reimburse_apply_detail_checkbox)
    CheckBox activityReimburseApplyDetailCheckbox;
    @BindView(R.id.activity_reimburse_apply_detail_submit_btn)
    TextView activityReimburseApplyDetailSubmitBtn;
    @BindView(R.id.activity_reimburse_apply_detail_reason)
    LinearLayout activityReimburseApplyDetailReason;

    /**
     * Read from the intent in initActivity and sent as the key of both the detail request and the
     * refund submission.
     */
    private String orderId;
    /**
     * 0 is refund only: the title reads 仅退款, salesReturnWay is "1" and a goods state is required.
     * 1 is return and refund: the goods-state row is hidden, salesReturnWay is "2" and cargoStatus
     * is fixed at "2".
     */
    private int reimburseType;



    /**
     * Picker settings. Before the picker opens, its preselection is reset to the current
     * mediaItems.
     */
    private FunctionOptions pickerConfig;
    /**
     * Proof photos to upload. The list callback may swap this for another list or for null, so
     * every reader checks it again.
     */
    private List<LocalMedia> mediaItems = new ArrayList<>();

    private ImageGridAdapter photoAdapter;
    /**
     * The three indices hold -1 until the user picks an option. A pick stores the option position
     * plus one, so the first option becomes 1.
     */
    private int accountTypeIndex = -1;
    private int reasonIndex = -1;
    /**
     * Text of the chosen reason, sent as refundCause. It is null until a reason is picked, and
     * submitRefund stops before sending while reasonIndex is still -1.
     */
    private String refundCause;
    /**
     * 1 means not received and 2 means received. The value is sent as cargoStatus for refund-only
     * requests.
     */
    private int goodsStateIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_apply;
    }

    @Override
    protected void initActivity() {
        // A missing extra defaults to 0, which selects the refund-only path.
        reimburseType = getIntent().getIntExtra("reimburseType", 0);
        orderId = getIntent().getStringExtra("orderId");
        if (reimburseType == 1) {
            importTitlebarMsgText.setText("退货退款");

            // Return-and-refund requests always report the goods as received, so the user is not
            // asked about them.
            findViewById(R.id.activity_reimburse_apply_detail_goods_state).setVisibility(View.GONE);
        } else {
            importTitlebarMsgText.setText("仅退款");

        }
        // create default config
        pickerConfig = PictureConfigFactory.createPictureConfig(this);
        // The picker starts with the same, still empty, list as its preselection.
        pickerConfig.setSelectMedia(mediaItems);
        //设置RecyclerView

        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        // Four-column vertical grid for the photo thumbnails.
        activityReimburseApplyDetailPics.setLayoutManager(layoutManager);
       photoAdapter = new ImageGridAdapter(ReimburseApplyActivity.this, photoActionListener);
        photoAdapter.setImages(mediaItems);
        // Limits the proof photos to three.
        photoAdapter.setMaxCount(3);
        activityReimburseApplyDetailPics.setAdapter(photoAdapter);
    }

    @Override
    protected void loadData() {
        // 加载详情
        loadDetail();

    }

    private void loadDetail() {
        Map<Object,Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        // Fills the goods summary. If the response has no data, the views keep their layout
        // defaults.
        ApiRequest.postForm(this, "/communityUserOrder/detail", params, new OnceEntityCallback<BaseEntity<ShopIndentDetailEntity>>() {
            @Override
            public void onResult(BaseEntity<ShopIndentDetailEntity> result, Call call, Response response) {
                ShopIndentDetailEntity indentEntity = result.data;
                if (indentEntity != null) {
                    // 绑定数据
                    ImageLoader.load(getCurrentActivityContext(), indentEntity.getCover(), activityReimburseApplyDetailDetailPic);
                    activityReimburseApplyDetailDetailName.setText(indentEntity.getName());
                    activityReimburseApplyDetailDetailOldPrice.setText("¥" + indentEntity.getOriginalPrice());
                    // OR-ing the flag adds strikethrough to the original price and keeps the
                    // paint's other flags.
                    activityReimburseApplyDetailDetailOldPrice.getPaint().setFlags(activityReimburseApplyDetailDetailOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                    activityReimburseApplyDetailDetailPrice.setText("¥" + indentEntity.getDiscountPrice());
                    activityReimburseApplyDetailDetailNum.setText("x" + indentEntity.getNumber());
                    // The amount paid comes from the launching intent's "actualPayment" extra, not
                    // from the detail response, and shows 0 when the extra is absent.
                    activityReimburseApplyDetailMoneyTv.setText("¥" + getIntent().getDoubleExtra("actualPayment",0));
                }
            }
        });
    }

    @Override
    protected void setViewListener() {

        activityReimburseApplyDetailCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The submit button's enabled state follows the checkbox, so unticking it disables
                // submission again.
                activityReimburseApplyDetailSubmitBtn.setEnabled(isChecked);
            }
        });
    }

    @OnClick({2131690198, 2131690672, 2131690193, 2131690195, 2131690204, 2131690205})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. An id with no case does nothing.
        switch (view.getId()) {
            case R.id.activity_reimburse_apply_detail_goods_state:
                showGoodsStatePicker();
                break;
            case R.id.activity_reimburse_apply_detail_reason:
                showReasonPicker();
                break;
            case R.id.activity_reimburse_apply_detail_account_type:
                showAccountTypePicker();
                break;
            case R.id.activity_reimburse_apply_detail_submit_btn:
                submitRefund();
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    /**
     * Runs its checks in order (required fields, then the goods state for refund only, then at
     * least one photo) and shows a toast and returns at the first failure. Only after all checks
     * pass does it show progress, encode the photos and post.
     */
    private void submitRefund() {
        String account = activityReimburseApplyDetailAcconttEt.getText().toString();
        String content = activityReimburseApplyDetailContentEt.getText().toString();
        String realName = activityReimburseApplyDetailNameEt.getText().toString();

        // The explanation text is optional. The account type, reason, account and real name are
        // all required.
        if (accountTypeIndex == -1 || reasonIndex == -1
                || StringUtils.isNullOrEmpty(account)
                || StringUtils.isNullOrEmpty(realName)) {
            showToast("信息填写不完整，请检查后再试");
            return;
        }
        if (reimburseType == 0) { // 仅退款
            if (goodsStateIndex == -1) {
                showToast("信息填写不完整，请检查后再试");
                return;
            }
        }

        // The null check covers the case where the picker callback replaced the list with null.
        if (mediaItems == null || mediaItems.size() == 0) {
            showToast("请上传退款凭证");
            return;
        }


        // Both onResult and handleError dismiss this dialog, so it closes whether the post
        // succeeds or fails.
        final ProgressDialog progressDialog = DialogHelper.showProgress(this, "正在上传,请耐心等待");
        progressDialog.show();

        StringBuilder stringBuilder=new StringBuilder("");
        // The photos are joined with commas and no trailing comma. For example, photos encoding to
        // A, B and C give "A,B,C", and a single photo gives just "A".
        for (int i = 0; i < mediaItems.size(); i++) {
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


        // 拼接参数调用接口
        Map<Object,Object> parmas = new ArrayMap<>();
        parmas.put("orderId", orderId);
        // A refund type of 0 is sent as "1". Any other value is sent as "2".
        parmas.put("salesReturnWay",reimburseType == 0 ? "1" : "2");//退货方式：1、仅退款，2、退货退款
        parmas.put("refundCause", refundCause);
        if (reimburseType == 0) { // 到底收没收到货
            // 1：未收到货，2：已收到货
            parmas.put("cargoStatus", goodsStateIndex + "");
        } else {
            parmas.put("cargoStatus", "2");
        }

        // Always sent as "2". The account type the user picks only serves the completeness check
        // above.
        parmas.put("refundAccountType", "2");

        parmas.put("refundAccountRealName", realName);

        parmas.put("refundAccount", account);
        parmas.put("refundExplain", content);
        // voucherPics is added only when the joined string has any text.
        if (stringBuilder.length()!=0) {
            parmas.put("voucherPics", stringBuilder.toString());
        }
        ApiRequest.postForm(this, "/communityUserOrderRefund/submit", parmas, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> result, Call call, Response response) {
                // On success, closes the progress dialog, shows a toast and moves to the success
                // screen.
                progressDialog.dismiss();
                showToast("提交成功");
                // 跳转到提交成功页面
                gotoActivity(ReimburseApplySubmitSuccessActivity.class,true);
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                // Keeps the base class's error handling and adds only the dismissal of the dialog.
                super.handleError(call, response, e);

                progressDialog.dismiss();
            }
        });


    }

    /**
     * Offers a single option, so index is always 0 and accountTypeIndex becomes 1.
     */
    private void showAccountTypePicker() {
        final List<String> options = new ArrayList<>();
        options.add("支付宝");

        new OptionPopupWindow(this, activityReimburseApplyDetailAccountType, options, true, "收款账号类型",
                new OptionPopupWindow.OptionSelectedListener() {
                    @Override
                    public void onSelected(int index) {

                        accountTypeIndex = index + 1;

                        activityReimburseApplyDetailAccountType.setText(options.get(index));
                    }
                });

    }

    /**
     * reasonIndex (1 to 3) only gates validation. refundCause carries the chosen text that is
     * sent.
     */
    private void showReasonPicker() {
        final List<String> options = new ArrayList<>();
        options.add("大小/尺寸与商品描述不符");
        options.add("做工粗糙/有瑕疵");
        options.add("未按约定时间发货");

        new OptionPopupWindow(this, activityReimburseApplyDetailGoodsStateTv, options, true, "退款原因",
                new OptionPopupWindow.OptionSelectedListener() {
                    @Override
                    public void onSelected(int index) {

                        reasonIndex = index + 1;
                        refundCause = options.get(index);

                        activityReimburseApplyDetailReasonTv.setText(options.get(index));
                    }
                });
    }

    /**
     * The 1-based result (1 = 未收到货, 2 = 已收到货) is the cargoStatus code that submitRefund sends.
     */
    private void showGoodsStatePicker() {
        final List<String> options = new ArrayList<>();
        options.add("未收到货");
        options.add("已收到货");

        new OptionPopupWindow(this, activityReimburseApplyDetailGoodsStateTv, options, true, "货物状态",
                new OptionPopupWindow.OptionSelectedListener() {
                    @Override
                    public void onSelected(int index) {

                        goodsStateIndex = index+1;

                        activityReimburseApplyDetailGoodsStateTv.setText(options.get(index));
                    }
                });
    }








    /**
     * Action 0 opens the picker with the current photos preselected. Action 1 deletes the photo at
     * the given position.
     */
    private OnImageActionListener photoActionListener = new OnImageActionListener() {
        @Override
        public void onAction(int action, int position) {
            switch (action) {
                case 0: // 添加图片

                    //显示照片界面
                    pickerConfig.setSelectMedia(mediaItems);
                    // Resets the preselection first, because the callback may have replaced
                    // mediaItems since the config was last given it.
                    PictureConfig.getInstance().
                            init(pickerConfig).
                            openPhoto(ReimburseApplyActivity.this, pickerCallback);

                    break;
                case 1: // 删除图片

                    // Removes the photo from the activity's list, then tells the adapter which
                    // position went, so only that cell updates.
                    mediaItems.remove(position);
                    photoAdapter.notifyItemRemoved(position);

                    break;
            }
        }
    };


    /**
     * The list overload replaces the whole selection. The single-item overload appends one photo
     * to it.
     */
    private PictureConfig.OnSelectResultCallback pickerCallback=new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> selectedMedias) {
            // If the picker returns null, the grid is not refreshed, and submitRefund then asks
            // for proof photos.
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

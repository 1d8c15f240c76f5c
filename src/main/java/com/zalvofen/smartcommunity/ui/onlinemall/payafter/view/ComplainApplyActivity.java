/*
 * Collects a complaint against a seller for one order: a contact phone, a cause picked from a
 * popup, an explanation with a live character count, and photos shown in a grid whose adapter has
 * its max count set to 3. The picker, the grid adapter and the preview all share one list,
 * selectedPhotos; the picker callbacks replace or extend it and refresh the grid. On submit, the
 * three text fields must all be non-empty. Each photo's compressed file is Base64-encoded, the
 * results are joined with commas, and everything is posted as a form with the order id read from
 * the launching intent.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentManagerAllIndentActivity;
import com.zalvofen.smartcommunity.widget.FullyGridLayoutManager;
import com.zalvofen.smartcommunity.widget.OptionPopupWindow;

import com.yalantis.ucrop.entity.LocalMedia;
import app.callback.DialogBaseCallback;
import app.net.ApiRequest;
import app.repair.ImageGridAdapter;
import app.util.PictureConfigFactory;

import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.model.FunctionOptions;

import fileio.FileBase64Util;

import strutil.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类说明
 * 投诉卖家
 */
public class ComplainApplyActivity extends BaseMyActivity implements OptionPopupWindow.OptionSelectedListener {

    @BindView(R.id.import_back_return_iv)
    ImageView importBackReturnIv;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.complain_complain_phonenum_et)
    EditText complainComplainPhonenumEt;
    @BindView(R.id.complain_selector_complain_cause_tv)
    TextView complainSelectorComplainCauseTv;
    @BindView(R.id.complain_complaintext_sum_tv)
    TextView complainComplaintextSumTv;
    @BindView(R.id.complain_photo_container_rv)
    RecyclerView complainPhotoContainerRv;
    @BindView(R.id.complain_complain_explain_et)
    EditText complainComplainExplainEt;

    private ImageGridAdapter photoAdapter;
    private FunctionOptions picker;
    /**
     * One list is shared by the picker (as its preselection), the grid adapter and the preview;
     * the multi-select callback swaps in a new list object.
     */
    private List<LocalMedia> selectedPhotos = new ArrayList<>();

    private ImageGridAdapter.OnImageActionListener photoActionListener = new ImageGridAdapter.OnImageActionListener() {
        @Override
        public void onAction(int action, int index) {
            // Action 0 adds photos and action 1 deletes one; any other code is ignored.
            switch (action) {
                //添加图片
                case 0:
                    // The preselection is set again each time because pickCallback may have
                    // replaced selectedPhotos, and the picker would otherwise still hold the old
                    // list.
                    picker.setSelectMedia(selectedPhotos);
                    PictureConfig.getInstance()
                            .init(picker)
                            .openPhoto(ComplainApplyActivity.this, pickCallback);
                    break;
                //删除图片
                case 1:
                    // Removes the photo by position and reports only that one row as removed; this
                    // works because the adapter was given this same list object.
                    selectedPhotos.remove(index);
                    photoAdapter.notifyItemRemoved(index);
                    break;
            }
        }
    };

    private PictureConfig.OnSelectResultCallback pickCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> items) {
            // A multi-select result holds the full selection, so it replaces the list rather than
            // adding to it; the grid is refreshed only when the result is non-null.
            selectedPhotos = items;
            if (null != selectedPhotos) {
                photoAdapter.setImages(selectedPhotos);
                photoAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onSelectSuccess(LocalMedia item) {
            // A single-item result is appended, and a new list is created first if the field is
            // currently null.
            if (selectedPhotos == null) {
                selectedPhotos = new ArrayList<>();
            }
            selectedPhotos.add(item);
            if (null != selectedPhotos) {
                photoAdapter.setImages(selectedPhotos);
                photoAdapter.notifyDataSetChanged();
            }
        }

    };

    /**
     * ADJUST_RESIZE shrinks the window content while the soft keyboard is shown, so the lower
     * fields can still be reached.
     */
    @Override
    protected int getLayoutId() {
        //获取Window
        Window window = getWindow();
        //设置键盘模式为SOFT_INPUT_ADJUST_RESIZE
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return R.layout.activity_complain_apply;
    }

    @Override
    protected void initActivity() {
        //标题
        importTitlebarMsgText.setText("");
        importTitlebarMsgText.setTextColor(getResources().getColor(R.color.black));
        findViewById(R.id.import_tran_title).setBackgroundColor(getResources().getColor(R.color.white));
        importBackReturnIv.setImageResource(R.drawable.black_return);

        // The picker starts with the shared list as its preselection.
        picker = PictureConfigFactory.createPictureConfig(this);
        picker.setSelectMedia(selectedPhotos);

        // The grid has four columns and scrolls vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        complainPhotoContainerRv.setLayoutManager(manager);
        photoAdapter = new ImageGridAdapter(this, photoActionListener);
        photoAdapter.setImages(selectedPhotos);
        photoAdapter.setMaxCount(3);
        complainPhotoContainerRv.setAdapter(photoAdapter);

        // getStringExtra returns null when the launching intent has no "orderID" extra;
        // submitComplaint posts this value as "orderId".
        orderId = getIntent().getStringExtra("orderID");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
        // Tapping an image opens a preview of the whole selection, starting at the tapped
        // position.
        photoAdapter.setItemClickListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                PictureConfig.getInstance().externalPicturePreview(ComplainApplyActivity.this, position, selectedPhotos);
            }
        });
        complainComplainExplainEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length of the explanation in chars; for example, typing "abc" shows 3.
                complainComplaintextSumTv.setText(s.toString().length() + "");
            }
        });

    }

    @OnClick({R.id.import_back_relayout, R.id.complain_submit_btn, R.id.complain_selector_complain_cause_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            //投诉原因选择器
            case R.id.complain_selector_complain_cause_tv:
                // The option list is rebuilt on every tap; onSelected reads from this same list,
                // so the index it gets always matches what was offered.
                causeOptions = new ArrayList<>();
                causeOptions.add("未按约定时间发货");
                causeOptions.add("");

                String caseString = "";
                // The popup is anchored to the activity's root view, and this activity receives
                // the chosen index through onSelected.
                new OptionPopupWindow(this, findViewById(R.id.activity_complain_apply), causeOptions, true,
                        caseString, this);
                break;
            //提交
            case R.id.complain_submit_btn:
                submitComplaint();
                break;
        }
    }

    private List<String> causeOptions;
    private String orderId;

    //提交信息
    private void submitComplaint() {
        String complainExplain = complainComplainExplainEt.getText().toString();
        String complainCause = complainSelectorComplainCauseTv.getText().toString();
        String complainContactor = complainComplainPhonenumEt.getText().toString();
        //非空判断
        if (StringUtils.isNullOrEmpty(complainContactor)
                || StringUtils.isNullOrEmpty(complainExplain)
                || StringUtils.isNullOrEmpty(complainCause)
                ) {
            // If any one of the three fields is empty, nothing is sent; photos are optional.
            showToast("信息填写不完整，请检查后再试");
            return;
        }

        Map<Object, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("content", complainExplain);
        params.put("reason", complainCause);
        params.put("contact", complainContactor);
        // Builds one Base64 string per photo in selection order, separated by commas with no
        // trailing comma: three photos give "A,B,C", and none leaves the builder empty.
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < selectedPhotos.size(); i++) {
            // Encodes the compressed copy produced by the picker, not the original file.
            String filePath = selectedPhotos.get(i).getCompressPath();
            File f = new File(filePath);
            String FileStr = FileBase64Util.encode(f);
            if (i == selectedPhotos.size() - 1) {
                sb.append(FileStr);
            } else {
                sb.append(FileStr).append(",");
            }
        }
        // With no photos, "pics" is sent as an empty string, so the field is always present in the
        // form.
        if (StringUtils.isNullOrEmpty(sb.toString())) {
            params.put("pics", "");
        } else {
            params.put("pics", sb.toString());
        }

        // The form goes to the complaint endpoint; when onResult runs, a toast is shown and the
        // app moves to the all-orders screen.
        ApiRequest.postForm(this, "/communityGoodsComplain/addComplain", params, new DialogBaseCallback<BaseEntity<EmptyEntity>>(this, "") {
            @Override
            public void onResult(BaseEntity<EmptyEntity> response, Call call, Response responses) {
                showToast2("");
                gotoActivity(IndentManagerAllIndentActivity.class, true);
            }
        });
    }

    //投诉原因监听
    @Override
    public void onSelected(int i) {
        // i is a position in causeOptions as it was built on the most recent tap of the cause
        // selector.
        complainSelectorComplainCauseTv.setText(causeOptions.get(i));
    }
}

/*
 * Builds the repair-request form. The user picks a repair type from a chip list loaded from the
 * server, enters a contact name and phone (typed or taken from a contacts screen), chooses a house
 * address and a service time, describes the problem, and may attach up to three photos. Each
 * required text field has a watcher that updates its own empty flag and then re-evaluates whether
 * the submit button is enabled. On submit, the type and time are checked, photos are
 * Base64-encoded and comma-joined, and all values are posted as a form; success closes the screen.
 * A layout listener tracks whether the soft keyboard is open, so Back closes the keyboard before
 * leaving.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.ApiRequest;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.OnceEntityCallback;

import fileio.FileBase64Util;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.communtity.CommunityProvEntity;
import com.zalvofen.smartcommunity.bean.repair.RepairTypeEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectEstateActivity;
import com.zalvofen.smartcommunity.ui.utils.ContactsActivity;
import com.zalvofen.smartcommunity.widget.FullyGridLayoutManager;

import recycler.RecyclerAdapter;

import app.dialog.DatePickerHelper;
import app.dialog.DialogHelper;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.yalantis.ucrop.entity.LocalMedia;

import okhttp3.Call;
import okhttp3.Response;

import com.bigkoo.pickerview.TimePickerView;

import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.model.FunctionOptions;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import app.repair.ImageGridAdapter;
import app.repair.RepairTypeItem;

import strutil.StringUtils;

import timeutil.TimeUtils;

import app.util.PictureConfigFactory;
import app.util.ScreenUtils;

/**
 * 报修申请
 * 提交报修单
 */
public class RepairDetailActivity extends BaseMyActivity {
    private static final String TAG = RepairDetailActivity.class.getSimpleName();
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;

    @BindView(R.id.repairdetail_remark_et)
    EditText repairdetailRemarkEt;
    @BindView(R.id.repairdetail_userphonenum_et)
    EditText repairdetailUserphonenumEt;
    @BindView(R.id.repairdetail_addphonenum_tv)
    ImageView repairdetailAddphonenumTv;
    @BindView(R.id.repairdetail_username_et)
    EditText repairdetailUsernameEt;
    @BindView(R.id.repairdetail_useraddres_tv)
    TextView repairdetailUseraddresTv;
    @BindView(R.id.repairdetail_servicetime_tv)
    TextView repairdetailServicetimeTv;
    @BindView(R.id.repair_detail_photo_container_gv)
    RecyclerView repairDetailPhotoRecycleView;

    @BindView(R.id.repair_detail_repair_type_rv)
    RecyclerView repairDetailRepairTypeRecycleView;

    @BindView(R.id.rapair_problem_description_et)
    EditText rapairProblemDescriptionEt;

    @BindView(R.id.repair_detail_submit_btn)
    TextView repairDetailSubmitBtn;

    /**
     * All five flags start true, so the submit button stays disabled until every required field
     * has received non-empty text. Each flag is kept in step by its field's watcher in
     * setViewListener.
     */
    private boolean usernameEmpty = true;
    private boolean phoneEmpty = true;
    private boolean addressEmpty = true;
    private boolean serviceTimeEmpty = true;
    private boolean descriptionEmpty = true;

    /**
     * Written by the global layout listener in observeKeyboardVisibility and read by
     * onBackPressed.
     */
    private boolean keyboardVisible;
    private View rootLayout;

    private ImageGridAdapter photoAdapter;

    /**
     * Photos currently attached. The picker callback replaces this reference with the list it
     * returns, and submitRepair encodes whatever the list holds at that moment.
     */
    private List<LocalMedia> selectedPictures = new ArrayList<>();

    private FunctionOptions pictureConfig;

    /**
     * Created once in initTimePicker and shown each time the service-time row is tapped.
     */
    private TimePickerView timePicker;

    /**
     * Handles the two actions the photo grid reports. For adding, the current selection is put
     * into the picker config before the picker opens.
     */
    private ImageGridAdapter.OnImageActionListener photoActionListener = new ImageGridAdapter.OnImageActionListener() {
        @Override
        public void onAction(int action, int position) {
            // 0: 添加图片, 1: 删除图片
            switch (action) {
                case 0:
                    pictureConfig.setSelectMedia(selectedPictures);
                    PictureConfig.getInstance().init(pictureConfig).openPhoto(RepairDetailActivity.this, pictureSelectCallback);
                    break;
                case 1:
                    // Removes by adapter position, so list order and grid order must match;
                    // notifyItemRemoved then updates only that cell.
                    selectedPictures.remove(position);
                    photoAdapter.notifyItemRemoved(position);
                    break;
                default:
                    break;
            }
        }
    };

    private PictureConfig.OnSelectResultCallback pictureSelectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> items) {
            // A multi-select result replaces the whole list. A null result leaves the grid showing
            // its previous images.
            selectedPictures = items;
            if (selectedPictures != null) {
                photoAdapter.setImages(selectedPictures);
                photoAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSelectSuccess(LocalMedia item) {
            // A single-select result is appended, with the list created first if an earlier
            // multi-select result left it null.
            if (selectedPictures == null) {
                selectedPictures = new ArrayList<>();
            }
            selectedPictures.add(item);
            if (selectedPictures != null) {
                photoAdapter.setImages(selectedPictures);
                photoAdapter.notifyDataSetChanged();
            }
        }
    };

    private RecyclerAdapter<RepairTypeEntity.TypeEntity> repairTypeAdapter;
    /**
     * Index into repairTypeAdapter's items of the checked type. -1 means nothing is chosen, which
     * submitRepair rejects.
     */
    private int selectedTypeIndex = -1;

    @Override
    protected int getLayoutId() {
        // Adjust-resize makes the window shrink the layout when the keyboard opens. That shrinking
        // is what lets observeKeyboardVisibility detect the keyboard from a height difference.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_repair_detail;
    }

    @Override
    protected void initActivity() {

        //用于监听键盘显示状态
        rootLayout = findViewById(R.id.activity_repair_detail_ll);
        // Must run after rootLayout is assigned, since the listener is attached to its view tree
        // observer.
        observeKeyboardVisibility();

        importTitlebarMsgText.setText("报修申请");

        initTimePicker();

        //图片选择器配置
        pictureConfig = PictureConfigFactory.createPictureConfig(this);

        // The photo grid has four columns, while the adapter below is capped at three images.
        FullyGridLayoutManager photoGridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

        repairDetailPhotoRecycleView.setLayoutManager(photoGridLayoutManager);
        photoAdapter = new ImageGridAdapter(this, photoActionListener);
        photoAdapter.setImages(selectedPictures);
        photoAdapter.setMaxCount(3);
        repairDetailPhotoRecycleView.setAdapter(photoAdapter);

        //报修类型选择
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setMaxViewsInRow(3)
                .setScrollingEnabled(false)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(1)
                .setRowStrategy(1)
                .withLastRow(true)
                .build();

        //添加装饰，用来层级中间间隔
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(ScreenUtils.toPixels(this, 10), ScreenUtils.toScaledPixels(this, 5));
        // Repair types are laid out as centered chips, at most three per row, with scrolling off
        // so the list grows to fit its items. The decoration spaces them by 10 and 5 converted
        // through ScreenUtils.
        repairDetailRepairTypeRecycleView.addItemDecoration(spacingItemDecoration);
        repairDetailRepairTypeRecycleView.setLayoutManager(chipsLayoutManager);
        repairDetailRepairTypeRecycleView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        // Starts empty; loadRepairTypes fills it through its data observer once the list request
        // returns.
        repairTypeAdapter = new RecyclerAdapter<>(new RepairTypeItem());
        repairDetailRepairTypeRecycleView.setAdapter(repairTypeAdapter);

    }

    @Override
    protected void loadData() {

        loadRepairTypes();
    }

    /**
     * 加载报修类型
     */
    private void loadRepairTypes() {
        // Posts with no parameters. If the response carries no data, the chip list stays empty,
        // selectedTypeIndex stays -1, and every submit is refused.
        ApiRequest.postForm(this, "/communityUserTicketType/list", new ArrayMap(), new OnceEntityCallback<BaseEntity<RepairTypeEntity>>() {
            @Override
            public void onResult(BaseEntity<RepairTypeEntity> repairTypeEntityBaseEntity, Call call, Response response) {
                if (repairTypeEntityBaseEntity.data != null)
                    repairTypeAdapter.getDataObserver().setData(repairTypeEntityBaseEntity.data.getList());
            }
        });
    }

    @Override
    protected void setViewListener() {

        //报修类型监听
        repairTypeAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {

                List<RepairTypeEntity.TypeEntity> typeEntities = repairTypeAdapter.getItems();

                // Every type is unchecked and then the tapped one is checked, so at most one chip
                // shows as checked. Its position is recorded for submitRepair.
                for (RepairTypeEntity.TypeEntity typeEntity : typeEntities) {

                    typeEntity.setChecked(false);
                }

                typeEntities.get(position).setChecked(true);

                selectedTypeIndex = position;

                // A full refresh, so both the previously checked chip and the new one redraw.
                repairTypeAdapter.getDataObserver().getAdapter().notifyDataSetChanged();
            }
        });


        repairdetailUserphonenumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty phone field shows the add icon, and tapping it opens the contacts
                // screen. Any text swaps in the delete icon, and tapping it clears the field (see
                // onClick).
                if ("".equals(editable.toString())) {
                    repairdetailAddphonenumTv.setImageResource(R.drawable.add_phonenum);
                    phoneEmpty = true;
                } else {
                    repairdetailAddphonenumTv.setImageResource(R.drawable.search_his_delete);
                    phoneEmpty = false;
                }
                updateSubmitButton();
            }
        });

        repairdetailUsernameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                usernameEmpty = "".equals(editable.toString());
                updateSubmitButton();
            }
        });

        // The address view is a TextView filled only from the estate selector result, but setText
        // still fires this watcher, so addressEmpty follows it too.
        repairdetailUseraddresTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                addressEmpty = "".equals(editable.toString());
                updateSubmitButton();
            }
        });

        // The service time also reaches its TextView through setText, which fires this watcher.
        repairdetailServicetimeTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                serviceTimeEmpty = "".equals(editable.toString());
                updateSubmitButton();
            }
        });

        rapairProblemDescriptionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                descriptionEmpty = "".equals(editable.toString());
                updateSubmitButton();
            }
        });


        photoAdapter.setItemClickListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a photo opens a preview of the whole selection, starting at the tapped
                // position.
                PictureConfig.getInstance().externalPicturePreview(RepairDetailActivity.this, position, selectedPictures);
            }
        });

    }

    private void updateSubmitButton() {
        // Only the five required text fields gate the button. The repair type and the service-time
        // margin are checked later in submitRepair, and photos and remark are optional.
        if (!usernameEmpty && !phoneEmpty && !addressEmpty && !serviceTimeEmpty && !descriptionEmpty) {
            findViewById(R.id.repair_detail_submit_btn).setEnabled(true);
        } else {
            findViewById(R.id.repair_detail_submit_btn).setEnabled(false);
        }
    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_text, R.id.repair_detail_address_ll, R.id.repair_detail_time_ll, R.id.repair_detail_submit_btn, R.id.repairdetail_addphonenum_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;

            // The same button serves two roles depending on phoneEmpty, matching the icon set by
            // the phone watcher.
            case R.id.repairdetail_addphonenum_tv:
                if (phoneEmpty) {
                    //联系人
                    openContacts();
                } else {
                    repairdetailUserphonenumEt.setText("");
                }
                break;

            case R.id.repair_detail_address_ll:
                //地址选择
                openEstateSelector();
                break;

            case R.id.repair_detail_time_ll:
                showTimePicker();
                break;
            case R.id.import_titlebar_complete_text:
                // The title bar's complete text leads to RepairCallBackActivity.
                gotoActivity(RepairCallBackActivity.class, false);
                break;
            case R.id.repair_detail_submit_btn:
                //提交报修信息
                submitRepair();
                break;
        }
    }

    private void initTimePicker() {

        timePicker = DatePickerHelper.createDatePicker(this);
    }

    private void showTimePicker() {
        timePicker.show();
    }

    /**
     * Setting the text fires the service-time watcher, which updates serviceTimeEmpty and the
     * submit button.
     */
    public void setServiceTime(String serviceTime) {
        repairdetailServicetimeTv.setText(serviceTime);
    }

    /**
     * 打开联系人界面
     */
    private void openContacts() {
        Intent intent = new Intent(this, ContactsActivity.class);
        // Request code 1002 is matched in onActivityResult, which reads the phone and name extras
        // when the result code is 1003.
        startActivityForResult(intent, 1002);
        overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    /**
     * 打开小区地址选择器
     */
    private void openEstateSelector() {
        // Request code 1000 is matched in onActivityResult, which reads the chosen address only
        // when the result code is 1001.
        startActivityForResult(new Intent(this, SelectEstateActivity.class).putExtra("selectorType", 1), 1000);
    }

    /**
     * 提交报修信息
     */
    private void submitRepair() {

        // This check comes before any work, so a missing type returns without showing the progress
        // dialog.
        if (selectedTypeIndex < 0) {
            showToast("尚未选择报修类型");
            return;
        }

        // The service-time text is parsed with this pattern and compared with the current time
        // using 600 as the margin. The failure toast states a ten-minute minimum.
        if (!TimeUtils.isLaterThanNow(repairdetailServicetimeTv.getText().toString(), "yyyy-MM-dd HH:mm:ss", 600)) {
            showToast("服务时间距当前时间不能低于10分钟");
            return;
        }


        // The dialog is dismissed in both onResult and handleError, so it stays up for the whole
        // upload.
        final ProgressDialog progressDialog = DialogHelper.showProgress(this, "正在上传");
        progressDialog.show();

        StringBuilder encodedImage = new StringBuilder("");

        // Each photo's compressed file is Base64-encoded, and the results are joined with commas
        // and no trailing comma. Three photos give "a,b,c", one gives "a", and none gives an empty
        // string, in which case pics is left out below.
        for (int i = 0; i < selectedPictures.size(); i++) {
            String imagePath = selectedPictures.get(i).getCompressPath();
            String encodedImageStr = FileBase64Util.encode(new File(imagePath));

            if (i == (selectedPictures.size() - 1)) {
                encodedImage.append(encodedImageStr);
            } else {
                encodedImage.append(encodedImageStr).append(",");
            }
        }


        Map params = new ArrayMap<>();

        params.put("linkman", repairdetailUsernameEt.getText().toString().trim());
        params.put("phone", repairdetailUserphonenumEt.getText().toString().trim());
        // The type id comes from the item at selectedTypeIndex, so that index must still point
        // into the adapter's current item list.
        params.put("communityUserTicketTypeId", "" + repairTypeAdapter.getItems().get(selectedTypeIndex).getId());
        // The house id is the tag stored with the address in onActivityResult, not the displayed
        // text.
        params.put("houseId", repairdetailUseraddresTv.getTag());

        if (!StringUtils.isNullOrEmpty(encodedImage.toString()))
            params.put("pics", encodedImage.toString());

        // The remark is optional and is sent only when it has non-blank text after trimming.
        if (!StringUtils.isNullOrEmpty(repairdetailRemarkEt.getText().toString().trim()))
            params.put("note", repairdetailRemarkEt.getText().toString().trim());

        params.put("serveTime", repairdetailServicetimeTv.getText().toString().trim());
        params.put("description", rapairProblemDescriptionEt.getText().toString().trim());

        ApiRequest.postForm(this, "/communityUserTicket/save", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> emptyEntityBaseEntity, Call call, Response response) {

                // On success the user is told, the dialog closes, and the form screen finishes.
                showToast("上传成功");
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                // Runs the base error handling, then dismisses the dialog so the form stays open
                // for another try.
                super.handleError(call, response, e);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 1000:
                if (resultCode == 1001) {
                    // setText here fires the address watcher, and the house id goes into the tag,
                    // where submitRepair reads it.
                    CommunityProvEntity.CommunityEntity communityEntity = (CommunityProvEntity.CommunityEntity) data.getSerializableExtra("myAddressEntity");
                    repairdetailUseraddresTv.setText(communityEntity.getCommunityDetail());
                    repairdetailUseraddresTv.setTag(communityEntity.getHouseId());
                }
                break;
            case 1002:
                if (resultCode == 1003) {
                    // Both setText calls fire their watchers, updating phoneEmpty, usernameEmpty,
                    // the phone icon and the submit button.
                    repairdetailUserphonenumEt.setText(data.getStringExtra("userPhoneNum"));
                    repairdetailUsernameEt.setText(data.getStringExtra("userName"));
                }
                break;
        }
    }

    public void observeKeyboardVisibility() {
        // One-element arrays give the anonymous listener writable slots, since captured locals
        // must be effectively final.
        final int[] rootViewHeight = new int[1];
        final int[] layoutViewHeight = new int[1];
        final int[] heightDiff = new int[1];

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // cache the rootView height first
                rootViewHeight[0] = rootLayout.getRootView().getHeight();
                // cache the layout height
                layoutViewHeight[0] = rootLayout.getHeight();
                // The root view spans the window, while the resized layout shrinks when the
                // keyboard shows. With a 1920-pixel root and an 1100-pixel layout the difference
                // is 820, above 100, so keyboardVisible becomes true.
                heightDiff[0] = rootViewHeight[0] - layoutViewHeight[0];

                if (heightDiff[0] > 100) { // if more than 100 pixels, its probably a keyboard...
                    keyboardVisible = true;
                } else {
                    keyboardVisible = false;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // With the keyboard open, Back only hides it. A second press, once the listener has
        // cleared the flag, runs the normal back handling.
        if (keyboardVisible) {
            imm.hideSoftInputFromWindow(repairdetailRemarkEt.getWindowToken(), 0);
        } else {
            super.onBackPressed();
        }
    }
}

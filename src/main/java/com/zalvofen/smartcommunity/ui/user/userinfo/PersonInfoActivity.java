/*
 * Shows and edits the signed-in user's profile: nickname, sex, phone, id, level and avatar.
 * loadData takes the profile saved in UserSession and asks /user/getInfo only when none is saved.
 * showPersonInfo then fills the rows and may prompt to bind a phone or set a password. Tapping a
 * row opens the name, phone or address screen, a sex picker whose choice is posted to
 * /user/updateInfo, or an avatar chooser whose image is Base64-encoded and posted to
 * /user/updateAvatar. Results from the name and bind screens come back through onActivityResult
 * under request code 101.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.user.PersonalCenterEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.DeliveryAddressManagerActivity;
import com.zalvofen.smartcommunity.widget.OptionPopupWindow;

import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import fileio.FileBase64Util;
import app.image.ImageLoader;
import app.net.ApiRequest;
import app.util.UserSession;

import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * function: 个人信息界面
 */

public class PersonInfoActivity extends BaseMyActivity implements OptionPopupWindow.OptionSelectedListener {

    @BindView(R.id.activity_person_info)
    LinearLayout activityPersonInfo;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.person_headphoto_iv)
    ImageView personHeadphotoIv;
    @BindView(R.id.person_nickname_tv)
    TextView personNicknameTv;
    @BindView(R.id.person_sex_tv)
    TextView personSexTv;
    @BindView(R.id.person_phonenul_tv)
    TextView personPhonenulTv;
    @BindView(R.id.person_uuid_tv)
    TextView personUUidTv;
    @BindView(R.id.person_lv_tv)
    TextView personLvTv;
    @BindView(R.id.person_delivery_address_ll)
    LinearLayout personDeliveryaddressLl;
    /**
     * Current profile, set by loadData or loadPersonInfo. startPhoneChange reads it and the bind
     * result in onActivityResult updates it. It stays null until one of the two has a value.
     */
    private PersonalCenterEntity personalInfo;

    /**
     * Picker options built once in initActivity and reused by both the camera and the album branch
     * of showAvatarChooser.
     */
    private FunctionOptions pictureConfig;
    /**
     * Holds whichever prompt showPersonInfo opened last; a later call replaces the reference.
     */
    private AlertDialog dialog;

    /**
     * Request code passed to both startActivityForResult calls; onActivityResult matches the
     * literal 101, which equals this value.
     */
    private static final int requestCode = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("我的资料");

        // Must run here, before any tap can open the avatar chooser, because showAvatarChooser
        // hands pictureConfig to the picker.
        configurePicker();
    }

    @Override
    protected void loadData() {
        // A saved profile is shown directly without a network call; only a missing one triggers
        // loadPersonInfo.
        personalInfo = UserSession.getProfile();
        if (personalInfo != null) {
            showPersonInfo(personalInfo);
        } else {
            // 请求个人信息
            loadPersonInfo();
        }
    }

    @Override
    protected void setViewListener() {

    }

    /**
     * 显示个人信息
     *
     * @param info
     */
    private void showPersonInfo(PersonalCenterEntity info) {
        // 设置昵称，性别，手机号，ID，等级，头像
        if (info.getName() != null) {
            personNicknameTv.setText(info.getName());
        }
        // Any sex value other than 0 is shown as female, which matches updateSex, where 0 means
        // male and 1 female.
        personSexTv.setText(info.getSex() == 0 ? "男" : "女");

        if (info.getIsBindAccount() == 0) {
            personPhonenulTv.setText("未绑定");
        } else {
            personPhonenulTv.setText(info.getAccount());
        }
        // An unbound account (isBindAccount 0) is prompted to bind a phone. A bound one with
        // isPasswordNull 1 is prompted to set a password instead, so one call shows at most one
        // prompt.
        if (info.getIsBindAccount() == 0) {
            personPhonenulTv.setText("未绑定");
            dialog = new DialogHelper().showDialog(PersonInfoActivity.this, "未绑定手机号，现在绑定？", "提示", "去绑定", "下次再说", 0, new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm(int i) {
                    // Started for a result so the bind screen can return result code 1001 and
                    // onActivityResult can update the phone row.
                    startActivityForResult(new Intent(PersonInfoActivity.this, BindNewPhoneActivity.class).putExtra("bindType", 1004), requestCode);
                }
            });
        } else {
            personPhonenulTv.setText(info.getAccount());
            if (info.getIsPasswordNull() == 1) {
                dialog = new DialogHelper().showDialog(PersonInfoActivity.this, "未设置密码，立即设置？", "提示", "去设置", "下次再说", 0, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(int i) {
                        // Started without a result, so nothing on this screen changes when the
                        // password is set.
                        startActivity(new Intent(PersonInfoActivity.this, ChangePasswordActivity.class).putExtra("bindType", 1004));
                    }
                });
            }
        }

        if (info.getUuid() != null) {
            personUUidTv.setText(info.getUuid());
        }
        // For level 3 the row reads "Lv.3".
        String lv = "Lv." + info.getLevel();
        personLvTv.setText(lv);

        if (info.getAvatar() != null) {
            ImageLoader.loadAvatar(this, info.getAvatar(), personHeadphotoIv);
        } else {
            showToast("null");
        }
    }

    /**
     * 获取个人信息
     */
    private void loadPersonInfo() {
        // Posts an empty form. The rows and personalInfo change only when the response has data;
        // the fetched profile is not written back to UserSession here.
        ApiRequest.postForm(this, "/user/getInfo", new HashMap(), new OnceEntityCallback<BaseEntity<PersonalCenterEntity>>() {
            @Override
            public void onResult(BaseEntity<PersonalCenterEntity> response, Call call, Response response1) {
                if (response.data != null) {
                    PersonalCenterEntity info = response.data;
                    personalInfo = info;
                    showPersonInfo(info);
                }
            }
        });
    }


    @OnClick({2131690672, 2131690157, 2131690159, 2131690161, 2131690163, 2131690166, 2131690168})
    public void onClick(View view) {
        // Dispatches on the tapped view's id; any id without a case falls to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.person_headphoto_ll:
                // 修改个人头像
                showAvatarChooser();
                break;
            case R.id.person_nickname_ll:
                // 修改昵称
                Intent intent = new Intent(PersonInfoActivity.this, ChangeNameActivity.class);
                // The current nickname text is handed over as oldName. The name screen answers
                // with result code 102 and the new name in newName.
                intent.putExtra("oldName", (personNicknameTv.getText()));
                startActivityForResult(intent, requestCode);
                break;
            case R.id.person_sex_ll:
                // 选择器选择性别
                List<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                // The popup reports the chosen index to onSelected on this activity; index 0 is
                // the first entry, "男".
                new OptionPopupWindow(this, activityPersonInfo, sexList, this);
                break;
            case R.id.person_phonenum_ll:
                // 更新手机号
                startPhoneChange();
                break;
            case R.id.person_delivery_address_ll:
                // 个人送货地址
                Intent intent1 = new Intent(PersonInfoActivity.this, DeliveryAddressManagerActivity.class);
                intent1.putExtra("PersonInfo", "PersonInfo");
                startActivity(intent1);
                break;
            case R.id.import_back_relayout:
                // 返回
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 开始更换手机号
     */
    private void startPhoneChange() {
        Intent intent = new Intent();
        // This needs personalInfo to have been set by loadData or loadPersonInfo. Until then the tap
        // does nothing.
        if (personalInfo == null) {
            return;
        }
        // An unbound account goes to the bind screen. A bound one goes to the change screen, with
        // the number currently shown passed as oldPhone.
        if (personalInfo.getIsBindAccount() == 0) {
            intent.setClass(this, BindNewPhoneActivity.class);
            intent.putExtra("bindType", 1004);
        } else {
            intent.setClass(this, ChangePhoneNumActivity.class);
            intent.putExtra("oldPhone", personPhonenulTv.getText().toString());
        }
        // Started without a result, so onActivityResult does not update the phone row for this
        // path, unlike the bind prompt in showPersonInfo.
        startActivity(intent);
    }

    /**
     * 更新性别
     *
     * @param sex 0（男）1（女）
     */
    private void updateSex(String sex) {
        Map<Object, Object> map = new HashMap<>();
        // Sends only the sex field, as "0" or "1"; onSelected has already changed the displayed
        // text before this request.
        map.put("sex", sex);
        ApiRequest.postForm(this, "/user/updateInfo", map, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> emptyEntityBaseEntity, Call call, Response response) {
                // Tells upPersonInfo listeners to refresh; personalInfo and the saved profile are
                // not changed here.
                EventBusHelper.post(new EventMessage("upPersonInfo", "upPersonInfo"));
            }
        });
    }


    /**
     * 页面返回结果处理
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 101 is handled. Inside it, result 102 carries a new nickname and
        // result 1001 a newly bound phone.
        switch (requestCode) {
            case 101:
                switch (resultCode) {
                    // 修改昵称
                    case 102:
                        // Reads newName from the returned intent, so the name screen must put it
                        // there when it returns 102.
                        String name = intent.getStringExtra("newName");
                        personNicknameTv.setText(name);
                        break;
                    case 1001:
                        // The profile in use and the saved profile are marked as bound, so the
                        // phone row and the next loadData treat the number as bound.
                        if (personalInfo != null) {
                            personalInfo.setIsBindAccount(1);
                        }
                        PersonalCenterEntity profile = UserSession.getProfile();
                        if (profile != null) {
                            profile.setIsBindAccount(1);
                            UserSession.saveProfile(profile);
                        }
                        String phone = intent.getStringExtra("newPhone");
                        personPhonenulTv.setText(phone);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    // 头像选取配置
    private void configurePicker() {
        // Turns on camera, preview, crop and compression and turns off GIFs. The maxB limit is
        // passed as 81920 (1024 * 80); the remaining numeric options go to the picker as values it
        // interprets.
        pictureConfig = new FunctionOptions.Builder()
                .setType(1)
                .setShowCamera(true)
                .setEnablePreview(true)
                .setEnableCrop(true)
                .setMinSelectNum(0)
                .setSelectMode(2)
                .setPreviewVideo(true)
                .setCompress(true)
                .setEnablePixelCompress(true)
                .setCheckNumMode(true)
                .setCircularCut(false)
                .setCropW(0)
                .setRecordVideoDefinition(1)
                .setCropH(0)
                .setGif(false)
                .setMaxB(1024 * 80)
                .setPreviewColor(ContextCompat.getColor(this, R.color.tab_color_true))
                .setCompleteColor(ContextCompat.getColor(this, R.color.tab_color_true))
                .setCompressW(0)
                .setPreviewBottomBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setCompressH(0)
                .setImageSpanCount(3)
                .setEnableQualityCompress(true)
                .setCompressQuality(100)
                .setGrade(3)
                .setThemeStyle(1)
                .setBottomBgColor(ContextCompat.getColor(this, R.color.colorPrimary)).create();
    }

    /**
     * Item 0 ("相机") opens the camera and any other index opens the album. Both re-init the shared
     * picker with pictureConfig and report to avatarCallback.
     */
    private void showAvatarChooser() {
        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setItems(new String[]{"相机", "相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            PictureConfig.getInstance().init(pictureConfig).startOpenCamera(PersonInfoActivity.this, avatarCallback);
                        } else {
                            PictureConfig.getInstance().init(pictureConfig).openPhoto(PersonInfoActivity.this, avatarCallback);
                        }
                    }
                }).show();
    }


    /**
     * Only the single-item callback acts; the list variant does nothing.
     */
    private PictureConfig.OnSelectResultCallback avatarCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> items) {

        }

        @Override
        public void onSelectSuccess(LocalMedia item) {
            if (item != null) {
                final ProgressDialog progressDialog = DialogHelper.showProgress(PersonInfoActivity.this, "正在上传");
                progressDialog.show();
                // The picked image is shown from its local path right away, before the upload
                // result is known.
                ImageLoader.loadAvatar(PersonInfoActivity.this, item.getPath(), personHeadphotoIv);

                // The compressed file, not the original path, is Base64-encoded and sent as the
                // avatar form field.
                String imgStr = FileBase64Util.encode(new File(item.getCompressPath()));

                Map<Object, Object> formData = new ArrayMap<>();
                formData.put("avatar", imgStr);
                ApiRequest.postForm(PersonInfoActivity.this, "/user/updateAvatar", formData, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                    @Override
                    public void onResult(BaseEntity<EmptyEntity> emptyEntityBaseEntity, Call call, Response response) {
                        showToast("修改成功");
                        progressDialog.dismiss();
                        EventBusHelper.post(new EventMessage("upPersonInfo", "upPersonInfo"));
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        // The base error handling runs first; then the progress dialog is
                        // dismissed and a retry message is shown, just as onResult dismisses it
                        // after a success.
                        super.handleError(call, response, e);
                        progressDialog.dismiss();
                        showToast("修改失败,请重试");

                    }
                });
            }
        }
    };

    @Override
    public void onSelected(int position) {
        // Position 0 maps to male and sends "0"; any other position maps to female and sends "1",
        // the codes showPersonInfo reads back.
        if (position == 0) {
            personSexTv.setText("男");
            updateSex("0");
        } else {
            personSexTv.setText("女");
            updateSex("1");
        }
    }

}

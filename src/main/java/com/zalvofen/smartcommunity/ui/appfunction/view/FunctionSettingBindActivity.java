/*
 * Account-and-binding screen that shows a masked account for a signed-in user and a list of
 * bindable third-party accounts. The list adapter produces three rows. Each row is inflated once
 * and then reused through a ViewHolder whose views ButterKnife fills when the holder is built. A
 * click on back closes the screen; the name and number views are registered for clicks but take no
 * action.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.user.PersonalCenterEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.util.UserSession;

/**
 * 类描述：绑定　Activity
 */
public class FunctionSettingBindActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;

    @BindView(R.id.setting_bind_register_name)
    TextView settingBindRegisterName;

    @BindView(R.id.setting_bind_register_num)
    TextView settingBindRegisterNum;

    @BindView(R.id.setting_bind_register_other)
    ListView settingBindRegisterOther;

    @BindView(R.id.activity_setting_bind)
    LinearLayout activitySettingBind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_bind;
    }

    @Override
    protected void initActivity() {
        // Masking runs only when a user is signed in; otherwise the number view keeps its layout
        // text.
        if(UserSession.isLoggedIn()) {
            PersonalCenterEntity profile = UserSession.getProfile();
            String account = profile.getAccount();
            // Keeps the first three characters and everything from index 7 on, replacing four
            // characters: "13812345678" becomes "138****5678".
            settingBindRegisterNum.setText(account.substring(0, 3) + "****" + account.substring(7));
        }
        importTitlebarMsgText.setText("账号与绑定");
    }

    @Override
    protected void loadData() {
        // Each loadData call sets a new adapter.
        settingBindRegisterOther.setAdapter(new MyListAdapter());
    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout, R.id.setting_bind_register_name, R.id.setting_bind_register_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.setting_bind_register_name:
                break;
            case R.id.setting_bind_register_num:
                break;
        }
    }

    //绑定账号配置的ListView的adapter
    class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count is fixed at three, whatever the account data.
            return 3;
        }

        @Override
        public Object getItem(int i) {
            // No item objects exist; rows are built from fixed content only.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no row to reuse, so one is inflated and its holder
            // is stored as the tag. A reused row gets its holder back from the tag without new
            // lookups.
            if (convertView == null) {
                convertView = View.inflate(FunctionSettingBindActivity.this, R.layout.item_setting_bind_listview, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every row gets the same unbound QQ content, whatever its position.
            holder.settingLvBindIv.setImageResource(R.drawable.setting_qq_unbind);
            holder.settingLvBindRegisterName.setText("QQ");
            holder.settingLvBindRegisterUnbind.setImageResource(R.drawable.icon_unbind);

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.setting_lv_bind_iv)
            ImageView settingLvBindIv;

            @BindView(R.id.setting_lv_bind_register_name)
            TextView settingLvBindRegisterName;

            @BindView(R.id.setting_lv_bind_register_unbind)
            ImageView settingLvBindRegisterUnbind;

            ViewHolder(View view) {
                // Fills the three fields from the row view through the matching binder; the
                // returned Unbinder is not kept.
                ButterKnife.bind(this, view);
            }

        }

    }

}

/*
 * Shows the message hub screen. The base-class hooks give its layout and set its title. loadData
 * asks the server once for cover text and puts three strings under the community, new-relation and
 * repair rows. Taps on the rows open the matching screens, and the back bar closes this one. No
 * state is kept between calls except the bound TextViews.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.message.MessageEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MessageActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_message_tv_notice)
    TextView activityMessageNotice;
    @BindView(R.id.activity_message_tv_community)
    TextView activityMessageTvCommunity;
    @BindView(R.id.activity_message_tv_new_relation)
    TextView activityMessageTvNewRelation;
    @BindView(R.id.activity_message_tv_fix)
    TextView activityMessageTvFix;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("消息通知");
    }

    @Override
    protected void setViewListener() {

    }

    @Override
    protected void loadData() {
        Map<Object, Object> map = new ArrayMap<>();
        map.put("communityId", UserSession.getUserIdOrZero());
        // Only onResult is overridden, so a failed request gets whatever OnceEntityCallback does
        // by default, and the row texts stay as they were.
        ApiRequest.postForm(this, "/communityNotice/getCoverContent", map, new OnceEntityCallback<BaseEntity<MessageEntity>>() {
            @Override
            public void onResult(BaseEntity<MessageEntity> entity, Call call, Response response) {
                // A reply whose data field is null skips showContent, so the rows keep their
                // previous text.
                if (entity.data != null) {
                    MessageEntity data = entity.data;
                    showContent(data);
                }
            }
        });
    }

    /**
     * content1 goes to the community row, content2 to the new-relation row and content3 to the
     * repair row. The notice row's TextView is bound but not written here.
     */
    private void showContent(MessageEntity entity) {
        activityMessageTvCommunity.setText(entity.getContent1());
        activityMessageTvNewRelation.setText(entity.getContent2());
        activityMessageTvFix.setText(entity.getContent3());
    }


    @OnClick({R.id.import_back_relayout, R.id.activity_message_ll_notice,
            R.id.activity_message_ll_community, R.id.activity_message_ll_new_relation,
            R.id.activity_message_ll_fix})
    public void onViewClicked(View view) {
        // Each row ID opens its own screen and the back bar finishes this one. An ID not listed
        // here reaches default and nothing happens.
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.activity_message_ll_notice:
                gotoActivity(MessageNoticeActivity.class, false);
                break;
            case R.id.activity_message_ll_community:
                gotoActivity(MessageCommunityNotificationActivity.class, false);
                break;
            case R.id.activity_message_ll_new_relation:
                gotoActivity(MessageNewRelationActivity.class, false);
                break;
            case R.id.activity_message_ll_fix:
                gotoActivity(RepairBussBackActivity.class, false);
                break;
            default:
                break;
        }
    }
}

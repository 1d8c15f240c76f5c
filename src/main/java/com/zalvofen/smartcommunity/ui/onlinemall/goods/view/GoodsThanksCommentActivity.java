/*
 * Thanks the user after a review is submitted. The title bar hides its back button and shows a
 * Complete action, which is the screen's only way forward and returns to the order list.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentManagerAllIndentActivity;

/**
 * 评论成功
 */
public class GoodsThanksCommentActivity extends BaseMyActivity {
    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.activity_shop_thanks_comment)
    LinearLayout activityShopThanksComment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_thanks_comment;
    }

    @Override
    protected void initActivity() {
        importBackRelayout.setVisibility(View.GONE);
        importTitlebarMsgText.setText("感谢评价");
        importTitlebarCompleteText.setText("完成");
        View.inflate(this, R.layout.shop_comment_sucess_headview, null);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if an order list activity is already in the task, the
     * activities above it, this one included, are closed and it comes to the front; otherwise a
     * new one is started on top.
     */
    @OnClick(R.id.import_titlebar_complete_text)
    public void onViewClicked() {
        Intent intent = new Intent(this, IndentManagerAllIndentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Reports a fixed five rows, each a plain inflated item layout with no data bound; getItem and
     * getItemId carry no information.
     */
    private class ThanksCommentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled one is offered, and reuses convertView
            // otherwise.
            if (convertView == null) {
                convertView = View.inflate(GoodsThanksCommentActivity.this, R.layout.item_shop_thanks_comment, null);
            }
            return convertView;
        }
    }
}

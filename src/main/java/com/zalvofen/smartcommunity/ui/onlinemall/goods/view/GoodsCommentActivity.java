/*
 * Shows a purchased item's picture, price, quantity and name from the launching Intent, and lets
 * the user rate it with a star bar, type a review and toggle anonymity before posting it for one
 * order. The rating listener keeps score at twice the star count, and the click handler flips the
 * anonymity flag and its icon. Both values are read by submitComment when the title-bar submit
 * text is clicked. It sends them with the order id and text to the comment endpoint behind a
 * progress dialog, and on success opens the thanks screen and posts a refresh event.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.app.ProgressDialog;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.widget.MyRatingBar;

import java.util.Map;

import app.dialog.DialogHelper;
import app.net.ApiRequest;
import app.callback.OnceEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发表评论
 */
public class GoodsCommentActivity extends BaseMyActivity {


    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.activity_shop_comment_detail_pic)
    ImageView activityShopCommentDetailPic;
    @BindView(R.id.activity_shop_comment_detail_price)
    TextView activityShopCommentDetailPrice;
    @BindView(R.id.activity_shop_comment_detail_num)
    TextView activityShopCommentDetailNum;
    @BindView(R.id.activity_shop_comment_detail_name)
    TextView activityShopCommentDetailName;
    @BindView(R.id.activity_shop_comment_detail_level)
    MyRatingBar myRatingBar;
    @BindView(R.id.activity_shop_comment_detail)
    LinearLayout activityShopCommentDetail;
    @BindView(R.id.activity_shop_comment_check_icon)
    ImageView activityShopCommentCheckIcon;
    @BindView(R.id.activity_shop_comment)
    LinearLayout activityShopComment;
    @BindView(R.id.activity_shop_comment_et)
    EditText activityShopCommentEt;
    /**
     * 是否是匿名
     */
    private boolean anonymous = false;
    private String orderId;
    /**
     * Starts at 10 to match the five stars set in initActivity, because the listener only updates
     * it when the rating changes.
     */
    private int score = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_comment;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("发表评价");
        importTitlebarCompleteText.setText("发布");
        myRatingBar.setClickable(true);
        myRatingBar.setStar(5f);
        myRatingBar.setOnRatingChangeListener(new MyRatingBar.RatingChangeListener() {
            @Override
            public void onRatingChanged(float RatingCount) {
               // Doubles the star count and truncates, so 3.5 stars gives 7 and 2.25 stars gives
               // 4.
               score=(int)(RatingCount*2);
            }
        });
    }


    @Override
    protected void loadData() {
        orderId = getIntent().getStringExtra("orderID");
        String imgPath = getIntent().getStringExtra("icon");
        // A missing price shows as 0.0 and a missing quantity shows as X1.
        double price = getIntent().getDoubleExtra("price", 0);
        int num = getIntent().getIntExtra("num", 1);
        String goodName = getIntent().getStringExtra("name");
        ImageLoader.display(this, imgPath, activityShopCommentDetailPic);
        // String concatenation of the double gives text such as 12.5 or 30.0, with no currency
        // formatting.
        activityShopCommentDetailPrice.setText(price + "");
        activityShopCommentDetailNum.setText("X" + num);
        activityShopCommentDetailName.setText(goodName);
    }

    @Override
    protected void setViewListener() {

    }


    @OnClick({2131690672, 2131690675, 2131690326, 2131690318})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_shop_comment_check_icon:
                // Each tap inverts the flag and swaps the icon so that the icon always reflects
                // the value submitted.
                if (anonymous) {
                    anonymous = false;
                    activityShopCommentCheckIcon.setImageResource(R.drawable.circle_check);
                } else {
                    anonymous = true;
                    activityShopCommentCheckIcon.setImageResource(R.drawable.circle_check_fill);
                }
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.import_titlebar_complete_text:
                submitComment();
                break;
        }
    }

    /**
     * 提交评论数据
     */
    private void submitComment() {
        // Kept final so both callback paths below can dismiss it.
        final ProgressDialog dialog = DialogHelper.showProgress(this, "正在发表评价");
        Map<String, String> headers = new ArrayMap<>();
        headers.put("orderId", orderId);
        headers.put("content", activityShopCommentEt.getText().toString());
        // The boolean is sent as "1" for anonymous and "0" otherwise; the score is sent as its
        // decimal string.
        headers.put("anonymity", anonymous ? "1" : "0");
        headers.put("level", score + "");
        ApiRequest.postForm(this, "/communityUserOrder/comment", headers, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> data, Call call, Response response) {
                // Dismissed before navigating, so the dialog does not outlive this screen.
                dialog.dismiss();
                gotoActivity(GoodsThanksCommentActivity.class, true);
                // Tells subscribers listening for "refreshIndent" that the order's state changed.
                EventBusHelper.post(new EventMessage("refreshIndent", "refreshIndent"));
                showToast("发表成功");
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                // The base error handling runs first, then the dialog is closed so the user can
                // retry.
                super.handleError(call, response, e);
                dialog.dismiss();
            }
        });
    }
}

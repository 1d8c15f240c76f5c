/*
 * Shows the details of one shop order. initActivity reads the order id from the "orderId" intent
 * extra, strikes through the old price, hides the quantity buttons and the address arrow, sets the
 * title, and starts loadDetail. loadDetail posts the id to the detail endpoint. When the response
 * carries data, it stores that data and fillViews writes the prices, count, name, receiver,
 * address, phone and cover image. The back control closes the screen.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.house.ShopIndentDetailEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.widget.SquareImageView;

import java.util.Map;

import app.http.ParamMap;
import app.net.ApiRequest;
import app.callback.OnceEntityCallback;
import app.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

public class IndentDetailActivity extends BaseMyActivity {
    private static final String TAG = "ShopIndentDetailActivit";
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.item_shop_address_more_iv)
    ImageView moreIv;
    @BindView(R.id.activity_shop_indent_shop_num_jian)
    ImageView activityShopIndentShopNumJian;
    @BindView(R.id.activity_shop_indent_shop_num_jia)
    ImageView activityShopIndentShopNumJia;
    @BindView(R.id.activity_shop_indent_shop_oldprice)
    TextView activityShopIndentShopOldprice;
    @BindView(R.id.activity_shop_indent_shop_price)
    TextView activityShopIndentShopPrice;
    @BindView(R.id.activity_shop_indent_address_name)
    TextView activityShopIndentAddressName;
    @BindView(R.id.activity_shop_indent_address_tel)
    TextView activityShopIndentAddressTel;
    @BindView(R.id.squareImageView)
    SquareImageView squareImageView;
    @BindView(R.id.activity_shop_indent_shop_num)
    TextView activityShopIndentShopNum;
    @BindView(R.id.activity_shop_indent_shop_name)
    TextView activityShopIndentShopName;
    @BindView(R.id.activity_shop_indent_address)
    TextView activityShopIndentAddress;
    private String orderId;
    /**
     * Holds the most recently loaded detail. It stays null until a response with data arrives.
     */
    private ShopIndentDetailEntity indentDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_indent_detail;
    }

    @Override
    protected void initActivity() {
        // getStringExtra returns null when the extra is absent. The value is passed on to
        // loadDetail unchanged.
        orderId = getIntent().getStringExtra("orderId");
        activityShopIndentShopOldprice.getPaint().setFlags(activityShopIndentShopOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 初始化控件
        activityShopIndentShopNumJia.setVisibility(View.INVISIBLE);
        activityShopIndentShopNumJian.setVisibility(View.INVISIBLE);
        moreIv.setVisibility(View.GONE);
        importTitlebarMsgText.setText("订单详情");
        loadDetail(orderId);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setViewListener() {
    }

    /**
     * Two ids are bound here, but only the back control has a case, so tapping the complete text
     * does nothing.
     */
    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    private void loadDetail(String orderId) {
        Map<Object, Object> objectMap = new ParamMap<>();
        objectMap.put("orderId", orderId);
        ApiRequest.postForm(this, "/communityUserOrder/detail", objectMap, new OnceEntityCallback<BaseEntity<ShopIndentDetailEntity>>() {
            @Override
            public void onResult(BaseEntity<ShopIndentDetailEntity> entity, Call call, Response response) {
                // A null entity or null data leaves every view at its layout default.
                if (entity != null && entity.data != null) {
                    indentDetail = entity.data;
                    fillViews(indentDetail);
                }
            }
        });
    }

    private void fillViews(ShopIndentDetailEntity indentDetail) {
        // Repeats the strike-through flag from initActivity. OR-ing an already set flag changes
        // nothing.
        activityShopIndentShopOldprice.getPaint().setFlags(activityShopIndentShopOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Uses the raw price getters, not the formatted price strings that the list rows use.
        activityShopIndentShopPrice.setText("¥" + indentDetail.getDiscountPrice());
        activityShopIndentShopOldprice.setText("¥" + indentDetail.getOriginalPrice());
        // The empty-string prefix makes the text overload of setText apply whatever type getNumber
        // returns.
        activityShopIndentShopNum.setText("" + indentDetail.getNumber());
        activityShopIndentShopName.setText(indentDetail.getName());
        activityShopIndentAddressName.setText("收货人:"+indentDetail.getPostName());
        activityShopIndentAddress.setText("收货地址:"+indentDetail.getPostAddress());
        activityShopIndentAddressTel.setText(indentDetail.getPhone());
        ImageLoader.display(this, indentDetail.getCover(), squareImageView);
    }
}

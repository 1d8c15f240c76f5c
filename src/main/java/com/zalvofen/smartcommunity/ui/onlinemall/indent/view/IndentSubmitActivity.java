/*
 * Shows the order confirmation screen for one item passed in through the intent, lets the user
 * change the quantity within stock, pick a delivery address and accept the service terms, then
 * posts the order and moves on to payment. The address has two sources: onResume fetches the
 * user's default address, and onActivityResult takes one returned by the address selector.
 * noAddress, selectedAddressId and deliveryAddress are the state both sides write and submitOrder
 * reads. Quantity and total exist only as TextView text, so onViewClicked parses the shown number
 * on each click. A successful order opens the pay screen with the returned order id and closes
 * this one.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.content.Intent;
import android.graphics.Paint;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsDetailEntity;
import com.zalvofen.smartcommunity.bean.dravolix.OrderIDEntity;
import com.zalvofen.smartcommunity.bean.manager.address.DeliveryAddressEntity;
import com.zalvofen.smartcommunity.bean.version.XieYiEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.SelectorDeliveryAddressActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;
import com.zalvofen.smartcommunity.widget.SquareImageView;

import java.text.DecimalFormat;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.MathUtils;
import app.image.ImageLoader;

public class IndentSubmitActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;

    @BindView(R.id.squareImageView)
    SquareImageView squareImageView;
    @BindView(R.id.activity_shop_indent_shop_name)
    TextView activityShopIndentShopName;
    @BindView(R.id.activity_shop_indent_shop_price)
    TextView activityShopIndentShopPrice;
    @BindView(R.id.activity_shop_indent_shop_oldprice)
    TextView activityShopIndentShopOldprice;

    @BindView(R.id.activity_shop_indent_shop_num)
    TextView activityShopIndentShopNum;

    @BindView(R.id.activity_shop_indent_address_name)
    TextView activityShopIndentAddressName;
    @BindView(R.id.activity_shop_indent_address_tel)
    TextView activityShopIndentAddressTel;
    @BindView(R.id.activity_shop_indent_address)
    TextView activityShopIndentAddress;


    @BindView(R.id.activity_shop_detail_info_buy_money)
    TextView activityShopDetailInfoBuyMoney;
    @BindView(R.id.activity_shop_detail_info_buy_checkbox)
    CheckBox activityShopDetailInfoBuyCheckbox;


    @BindView(R.id.shop_indent_message_et)
    EditText shopMessageEt;


    /**
     * Read from the "goods" extra in initActivity; its id, stock and discount price feed the
     * quantity checks, totals and order request.
     */
    private GoodsDetailEntity goods;

    /**
     * Set only from the selector result; when non-null, its id wins over selectedAddressId in
     * submitOrder and onResume stops loading the default.
     */
    private DeliveryAddressEntity.DeliAddress deliveryAddress;

    private String selectedAddressId;//记录加载到的默认收货地址的id

    private boolean addressJustSelected;//标记是否用户刚从选择器回调到订单页面并已选择一项地址;防止重复加载默认地址

    /**
     * Starts true so submitting before any address arrives is refused; a found default or a picked
     * address sets it false, and showNoAddress sets it true again.
     */
    private boolean noAddress = true;

    @Override
    protected int getLayoutId() {
        // Resize mode makes the window content shrink rather than pan when the soft keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_shop_indent;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("确认订单");
        // OR-ing keeps the paint's existing flags and adds strike-through and fake bold on top.
        activityShopIndentShopOldprice.getPaint().setFlags(activityShopIndentShopOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG); //中间划线
        // Assumes the extra is present and that its picture list has at least one entry, since
        // only the first picture is shown below.
        goods = (GoodsDetailEntity) getIntent().getSerializableExtra("goods");

        activityShopIndentShopName.setText(goods.getName());
        activityShopIndentShopPrice.setText("¥" + goods.getDiscountPriceString());
        activityShopIndentShopOldprice.setText("¥" + goods.getOriginalPriceString());
        // Before any quantity button is pressed, the total shows the unit discount price as is.
        activityShopDetailInfoBuyMoney.setText("¥" + goods.getDiscountPriceString());
        ImageLoader.display(this, goods.getPicsList().get(0), squareImageView);

    }


    @Override
    protected void loadData() {

    }

    /**
     * Runs on resume until the user picks an address, so a picked address is what stays shown and
     * what submitOrder sends.
     */
    private void loadDefaultAddress() {
        Map<Object, Object> params = new ArrayMap<>();
        // Only entity.data is checked, so a response with null data leaves the address views
        // unchanged.
        ApiRequest.postForm(this, "/userAddress/list", params, new OnceEntityCallback<BaseEntity<DeliveryAddressEntity>>() {
            @Override
            public void onResult(BaseEntity<DeliveryAddressEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    for (DeliveryAddressEntity.DeliAddress deliAddress : entity.data.getList()) {
                        // The first entry flagged 1 is shown and its id stored; return ends the
                        // scan so no later entry can reset it.
                        if (deliAddress.getIsDefault() == 1) {
                            selectedAddressId = deliAddress.getUserAddressId();
                            activityShopIndentAddressName.setText("收件人:" + deliAddress.getName());
                            activityShopIndentAddressTel.setText(deliAddress.getMobile());
                            activityShopIndentAddress.setText((deliAddress.getProvinceCityDistrict() + " " + deliAddress.getLocation()));
                            noAddress = false;
                            return;
                        } else {
                            // Example: for the list [non-default, default], this runs once, then
                            // the default entry overwrites the placeholder on the next pass.
                            showNoAddress();

                        }
                    }
                    // Reached only when no entry is flagged default, including an empty list.
                    showNoAddress();
                }
            }
        });
    }

    /**
     * Resets the flag and the stored id together, so the state submitOrder reads matches the
     * placeholder text shown.
     */
    private void showNoAddress() {

        noAddress = true;
        selectedAddressId = null;

        activityShopIndentAddressName.setText("收件人:暂无收件人,请添加");
        activityShopIndentAddress.setText("收货地址:无");
        activityShopIndentAddressTel.setText("");

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({2131690672, 2131690905, 2131690966, 2131690968, 2131690341, 2131690338, 2131690045})
    public void onViewClicked(View view) {
        // Parsed on every click, even back; only this method writes the quantity text in the code
        // shown, always as an integer.
        int num = Integer.parseInt(activityShopIndentShopNum.getText().toString());
        // Always two decimals and at least one integer digit: 12.5 formats as 12.50 and 0.3 as
        // 0.30.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.activity_shop_indent_shop_num_jia:
                // Example: with stock 3, a shown 2 becomes 3 and the total becomes discount price
                // times 3; a shown 3 only shows the toast.
                if (num < goods.getStock()) {
                    activityShopIndentShopNum.setText("" + ((num + 1)));
                    activityShopDetailInfoBuyMoney.setText("¥" + decimalFormat.format(MathUtils.multiply2(goods.getDiscountPrice(), (num + 1))));
                } else
                    showToast("选择数量超过库存了,亲");
                break;
            case R.id.activity_shop_indent_shop_num_jian:
                // The count never drops below 1. From 3, --num makes it 2 and the total uses 2; at
                // 1, the total is recomputed for a single unit.
                if (num == 1) {
                    activityShopIndentShopNum.setText("1");
                } else {
                    activityShopIndentShopNum.setText("" + (--num));
                }
                activityShopDetailInfoBuyMoney.setText("¥" + decimalFormat.format(MathUtils.multiply2(goods.getDiscountPrice(), (num))));
                break;
            case R.id.activity_shop_indent_address_ll:
                // Request code 1 is matched in onActivityResult together with result code 1006.
                startActivityForResult(new Intent(this, SelectorDeliveryAddressActivity.class), 1);
                break;
            case R.id.activity_shop_detail_info_buy:
                submitOrder();
                break;
            case R.id.activity_shop_detail_info_buy_xieyi:
                // Looks up the terms page URL by name and opens it in MyWebActivity; nothing opens
                // if data or url is null.
                Map<Object, Object> params = new ArrayMap<>();
                params.put("name", "houdeSmartCommunityServicePolicy");
                ApiRequest.postForm(this, "/sysConfig/getUrlByName", params, new DialogBaseCallback<BaseEntity<XieYiEntity>>(this, "信息获取中...") {
                    @Override
                    public void onResult(BaseEntity<XieYiEntity> entity, Call call, Response response) {
                        if (entity.data!=null){
                            String url=entity.data.getUrl();
                            if (url!=null){
                                startActivity(new Intent(getCurrentActivityContext(), MyWebActivity.class).putExtra("title","青禾服务协议").putExtra("url",url));
                             }
                        }

                    }
                });


                break;

        }
    }

    private void submitOrder() {
        // Checks run in order, address first and then the terms checkbox; only when both pass is
        // the request built.
        if (noAddress) {

            showToast("未填写收货地址");
        } else if (!activityShopDetailInfoBuyCheckbox.isChecked())
            showToast("请同意服务协议");
        else {

            Map<Object, Object> params = new ArrayMap<>();
            params.put("goodsId", goods.getId());
            // Sent as the shown text, which the plus and minus handlers keep at 1 or more and step
            // up only while below stock.
            params.put("quantity", activityShopIndentShopNum.getText().toString().trim());
            // A picked address takes precedence; otherwise the default id from loadDefaultAddress
            // is sent.
            params.put("addressId", deliveryAddress != null
                    ? deliveryAddress.getUserAddressId()
                    : selectedAddressId);
            params.put("note", shopMessageEt.getText().toString());

            ApiRequest.postForm(this, "/communityGoods/buy", params, new DialogBaseCallback<BaseEntity<OrderIDEntity>>(this, "正在生成订单..") {
                @Override
                public void onResult(BaseEntity<OrderIDEntity> entity, Call call, Response response) {
                    Intent intent = new Intent(IndentSubmitActivity.this, IndentPayActivity.class);
                    intent.putExtra("orderId", entity.data.getOrderId());
                    intent.putExtra("goodID", goods.getId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Finishing here keeps back navigation from the pay screen from returning to
                    // an order that was already submitted.
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a selector return with result code 1006 is taken; any other return leaves the
        // current address as it was.
        if (requestCode == 1 && resultCode == 1006) {
            deliveryAddress = (DeliveryAddressEntity.DeliAddress) data.getSerializableExtra("deliveryAddress");

            activityShopIndentAddressName.setText(deliveryAddress.getName());
            activityShopIndentAddressTel.setText(deliveryAddress.getMobile());
            activityShopIndentAddress.setText((deliveryAddress.getProvinceCityDistrict() + " " + deliveryAddress.getLocation()));
            noAddress = false;  //从选择器返回地址项则认为已选中地址--noAddress=false
            addressJustSelected = true;//用户选择了一项地址后onResume不会重新加载默认地址
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once an address is picked, deliveryAddress stays non-null, so the default is never
        // fetched again; addressJustSelected alone covers the resume right after the selector
        // returns.
        if (!addressJustSelected && deliveryAddress == null)
           loadDefaultAddress();
        // Reset after one skip; once an address is picked the default is not loaded again.
        addressJustSelected = false;
    }
}

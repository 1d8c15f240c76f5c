/*
 * Shows the detail of one shop order: the header, buttons and after-sale row are chosen from the
 * "state" intent extra, and the figures are filled in once the order-detail request returns.
 * initActivity reads goodsID, orderID, state and expressNote from the intent and wires the click
 * handlers for that state; loadData and setViewListener then rely on orderId and state. The
 * fetched ShopIndentDetailEntity is kept in indentDetail, and handlers that read it do nothing
 * while it is still null. Outside state 1 a paged "guess you like" grid is loaded and extended by
 * pulling up, with page holding the last page requested.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GuessYLikeEntity;
import com.zalvofen.smartcommunity.bean.manager.house.ShopIndentDetailEntity;
import com.zalvofen.smartcommunity.bean.version.XieYiEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsCommentActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag.DravoLixFragmentServiceTwoDetailTwoAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ComplainApplyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyTypeActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;
import com.zalvofen.smartcommunity.widget.GridViewForScrollView;
import com.zalvofen.smartcommunity.widget.SquareImageView;

import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.CallCenterDialog;
import app.util.UserSession;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import app.image.ImageLoader;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description  订单详情（按订单状态展示）
 */
public class IndentStateActivity extends BaseMyActivity {

    /**
     * Each view field below is filled from the layout id in its BindView annotation, so all of
     * them stay null until the binding has run.
     */
    @BindView(R.id.squareImageView)
    SquareImageView squareImageView;
    @BindView(R.id.activity_shop_indent_shop_name)
    TextView activityShopIndentShopName;
    @BindView(R.id.activity_shop_indent_shop_price)
    TextView activityShopIndentShopPrice;
    @BindView(R.id.activity_shop_indent_shop_num)
    TextView activityShopIndentShopNum;
    /**
     * Plus and minus quantity icons; no click handler is set on them here, and initActivity hides
     * them in every state.
     */
    @BindView(R.id.activity_shop_indent_shop_num_jia)
    ImageView activityShopIndentShopNumJia;
    @BindView(R.id.activity_shop_indent_shop_num_jian)
    ImageView activityShopIndentShopNumJian;
    /**
     * Original price, drawn struck through by initActivity and again by bindIndentDetail.
     */
    @BindView(R.id.activity_shop_indent_shop_oldprice)
    TextView activityShopIndentShopOldprice;
    @BindView(R.id.activity_indent_state_peple)
    TextView activityIndentStatePeple;
    @BindView(R.id.activity_indent_state_address)
    TextView activityIndentStateAddress;
    @BindView(R.id.activity_indent_state_complaint)
    TextView activityIndentStateComplaint;
    @BindView(R.id.activity_indent_state_reimburse)
    TextView activityIndentStateReimburse;
    @BindView(R.id.activity_indent_state_guess)
    GridViewForScrollView activityIndentStateGuess;
    @BindView(R.id.activity_indent_state_service_frame)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_indent_state_after_pay)
    RelativeLayout activityIndentStateAfterPay;
    @BindView(R.id.activity_indent_state_after_pay_line)
    TextView activityIndentStateAfterPayLine;
    @BindView(R.id.activity_indent_state_guess_ll)
    LinearLayout activityIndentStateGuessLL;
    @BindView(R.id.activity_indent_state_icon)
    ImageView activityIndentStateIcon;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_indent_state_tv)
    TextView activityIndentStateTv;
    @BindView(R.id.activity_indent_state_build_time)
    TextView activityIndentStateBuildTime;
    @BindView(R.id.activity_indent_state_orderID)
    TextView activityIndentStateOrderID;
    @BindView(R.id.activity_indent_state_pay_time)
    TextView activityIndentStatePayTime;
    @BindView(R.id.activity_indent_state_pay_type)
    TextView activityIndentStatePayType;
    @BindView(R.id.activity_indent_state_pay_note)
    TextView activityIndentStatePayNote;
    /**
     * States 2, 5 and 6 hide this row and show activityIndentStateBtnTwo; states 1, 3 and 4 leave
     * both rows as the layout sets them.
     */
    @BindView(R.id.activity_indent_state_btn_one)
    RelativeLayout activityIndentStateBtnOne;
    @BindView(R.id.activity_indent_state_btn_two)
    RelativeLayout activityIndentStateBtnTwo;
    @BindView(R.id.activity_indent_state_btn1)
    TextView activityIndentStateBtn1;
    @BindView(R.id.activity_indent_state_btn2)
    TextView activityIndentStateBtn2;
    @BindView(R.id.activity_indent_state_btn11)
    TextView activityIndentStateBtn11;

    @BindView(R.id.activity_indent_state_xieyi_ll)
    LinearLayout activityIndentStateXieyiLl;
    @BindView(R.id.activity_shop_detail_info_buy_xieyi)
    TextView activityShopDetailInfoBuyXieyi;
    @BindView(R.id.activity_shop_detail_info_buy_checkbox)
    CheckBox activityShopDetailInfoBuyCheckbox;
    @BindView(R.id.activity_indent_state_money_all)
    TextView activityIndentStateMoneyAll;
    @BindView(R.id.activity_indent_state_service_icon)
    ImageView activityIndentStateServiceIcon;

    /**
     * Defaults to 1 when the intent has no "state" extra; it picks the branch in initActivity,
     * whether loadData fetches the guess list and whether setViewListener allows loading more.
     */
    private int state;   //1待付款 2待发货 3待收货 4待评价 5交易成功 6交易关闭
    /**
     * Sent to the payment screen and used as the goods parameter of the guess-you-like request.
     */
    private String goodsId;
    private DravoLixFragmentServiceTwoDetailTwoAdapter guessAdapter;
    /**
     * page is the last guess-list page requested; a fresh load (pageType 0) resets it to
     * defaultPage, so the first request asks for page 1.
     */
    private int defaultPage = 1;
    private int page = 0;
    private String orderId;
    /**
     * Null until the detail request returns data; listeners that need the phone, id or prices
     * check it before use.
     */
    private ShopIndentDetailEntity indentDetail;
    /**
     * Shown as the remark line only when the fetched detail has status 3.
     */
    private String expressNote;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_indent_state;
    }

    @Override
    protected void initActivity() {
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.activity_indent_state_people);
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
        // first, here 40 by 40 pixels for the consignee icon.
        icon.setBounds(0, 0, 40, 40);
        activityIndentStatePeple.setCompoundDrawables(icon, null, null, null);

        Drawable icon1 = ContextCompat.getDrawable(this, R.drawable.img_location_black);
        icon1.setBounds(0, 0, 40, 50);
        activityIndentStateAddress.setCompoundDrawables(icon1, null, null, null);

        // OR-ing onto the existing flags keeps the paint's other flags and adds strike-through, so
        // the old price appears crossed out.
        activityShopIndentShopOldprice.getPaint().setFlags(activityShopIndentShopOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        importTitlebarMsgText.setText("订单详情");
        goodsId = getIntent().getStringExtra("goodsID");
        orderId = getIntent().getStringExtra("orderID");
        state = getIntent().getIntExtra("state", 1);
        expressNote = getIntent().getStringExtra("expressNote");
        // Each branch sets the header icon and text and the handlers for that state; a value
        // outside 1 to 6 matches no case and leaves the layout's defaults.
        switch (state) {
            case 1:
                // Unpaid orders hide the recommendation section and show the service-agreement row
                // with its checkbox; loadData also skips the guess request for this state.
                activityIndentStateGuessLL.setVisibility(View.GONE);
                activityIndentStateXieyiLl.setVisibility(View.VISIBLE);
                activityShopDetailInfoBuyXieyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // MyWebActivity shows the page given as "url", looked up here by config name.
                        Map<Object, Object> params = new ArrayMap<>();
                        params.put("name", "houdeSmartCommunityServicePolicy");
                        ApiRequest.postForm(getCurrentActivityContext(), "/sysConfig/getUrlByName", params, new OnceEntityCallback<BaseEntity<XieYiEntity>>() {
                            @Override
                            public void onResult(BaseEntity<XieYiEntity> entity, Call call, Response response) {
                                // The web screen opens only when the response carries a url;
                                // otherwise the tap does nothing visible.
                                if (entity.data != null && entity.data.getUrl() != null) {
                                    startActivity(new Intent(getCurrentActivityContext(), MyWebActivity.class)
                                            .putExtra("title", "示例家园服务协议").putExtra("url", entity.data.getUrl()));
                                }
                            }
                        });
                    }
                });
                activityShopIndentShopNumJia.setVisibility(View.GONE);
                activityShopIndentShopNumJian.setVisibility(View.GONE);
                activityIndentStateServiceIcon.setVisibility(View.INVISIBLE);

                // Removes the button's compound drawables so the pay label shows without an icon.
                activityIndentStateBtn2.setCompoundDrawables(null, null, null, null);
                activityIndentStateBtn2.setText("去付款");
                activityIndentStateBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Payment is blocked until the agreement checkbox is ticked; an unchecked
                        // tap only shows a toast.
                        if (!activityShopDetailInfoBuyCheckbox.isChecked()) {
                            showToast("请同意协议!");
                            return;
                        }
                        Intent intent = new Intent(getCurrentActivityContext(), IndentPayActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("goodID", goodsId);
                        startActivity(intent);
                    }
                });

                activityIndentStateBtn1.setText("取消订单");
                activityIndentStateBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cancel request is sent only after the user confirms in the dialog.
                        new DialogHelper().showConfirmDialog(getCurrentActivityContext(), "确定取消订单?", 0, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(int type) {
                                Map<Object, Object> params = new ArrayMap<>();
                                params.put("orderId", orderId);
                                ApiRequest.postForm(getCurrentActivityContext(), "/communityUserOrder/cancel", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                                    @Override
                                    public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                                        // finish only schedules the close, so the event post after
                                        // it still runs and lets listeners of "refreshIndent"
                                        // reload their order lists.
                                        finish();
                                        EventBusHelper.post(new EventMessage("refreshIndent", "refreshIndent"));
                                    }
                                });
                            }
                        }).show();
                    }
                });

                activityIndentStateIcon.setImageResource(R.drawable.activity_indent_state_money_bag);
                activityIndentStateTv.setText("等待付款");
                break;
            case 2:
                activityShopIndentShopNumJia.setVisibility(View.GONE);
                activityShopIndentShopNumJian.setVisibility(View.GONE);
                // Paid-but-not-shipped orders swap button row one for row two, whose btn11 calls
                // the order's phone.
                activityIndentStateBtnOne.setVisibility(View.GONE);
                activityIndentStateBtnTwo.setVisibility(View.VISIBLE);

                activityIndentStateIcon.setImageResource(R.drawable.activity_indent_state_money_bag1);
                activityIndentStateTv.setText("您已付款 等待发货");

                activityIndentStateBtn11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does nothing until the detail request has filled indentDetail, since the
                        // phone number comes from it.
                        if (indentDetail == null) return;
                        CallCenterDialog.callPhone(getCurrentActivityContext(), indentDetail.getPhone());
                    }
                });
                // The after-sale row (complaint and refund) is shown for states 2 and 3 only.
                showAfterPaySection();
                break;
            case 3:
                activityShopIndentShopNumJia.setVisibility(View.GONE);
                activityShopIndentShopNumJian.setVisibility(View.GONE);
                // Shipped orders keep row one: btn2 becomes confirm-receipt and btn1 calls the
                // order's phone.
                activityIndentStateBtn2.setText("确认收货");
                activityIndentStateBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DialogHelper().showConfirmDialog(getCurrentActivityContext(), "是否确定收货?", 0, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(int type) {
                                // Posts the receipt confirmation for the current orderId;
                                // postOrderAction closes the screen on success.
                                postOrderAction("/communityUserOrder/harvest", orderId);
                            }
                        }).show();
                    }
                });
                activityIndentStateBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (indentDetail == null) return;
                        CallCenterDialog.callPhone(getCurrentActivityContext(), indentDetail.getPhone());
                    }
                });
                activityIndentStateIcon.setImageResource(R.drawable.activity_indent_state_card);
                activityIndentStateTv.setText("已发货");
                showAfterPaySection();
                break;
            case 4:
                activityShopIndentShopNumJia.setVisibility(View.GONE);
                activityShopIndentShopNumJian.setVisibility(View.GONE);
                activityIndentStateBtn2.setCompoundDrawables(null, null, null, null);
                // Completed-but-not-reviewed orders get a review button in place of the state's
                // default label.
                activityIndentStateBtn2.setText("去评价");
                activityIndentStateBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without the fetched detail there is nothing to pass to the comment
                        // screen, so the tap is ignored.
                        if (indentDetail == null) return;
                        // The comment screen receives the order's id, cover, discounted price,
                        // count and name from indentDetail, not from the intent.
                        Intent intent = new Intent(getCurrentActivityContext(), GoodsCommentActivity.class);
                        intent.putExtra("orderID", indentDetail.getOrderId());
                        intent.putExtra("icon", indentDetail.getCover());
                        intent.putExtra("price", indentDetail.getDiscountPrice());
                        intent.putExtra("num", indentDetail.getNumber());
                        intent.putExtra("name", indentDetail.getName());
                        startActivity(intent);
                    }
                });

                activityIndentStateBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (indentDetail == null) return;
                        CallCenterDialog.callPhone(getCurrentActivityContext(), indentDetail.getPhone());
                    }
                });
                activityIndentStateIcon.setImageResource(R.drawable.activity_indent_state_order_fulfillment);
                activityIndentStateTv.setText("交易成功");
                break;
            case 5:
                // Same button layout as state 2 but without the after-sale row.
                activityShopIndentShopNumJia.setVisibility(View.GONE);
                activityShopIndentShopNumJian.setVisibility(View.GONE);
                activityIndentStateBtnOne.setVisibility(View.GONE);
                activityIndentStateBtnTwo.setVisibility(View.VISIBLE);

                activityIndentStateIcon.setImageResource(R.drawable.activity_indent_state_order_fulfillment);
                activityIndentStateTv.setText("交易成功");
                activityIndentStateBtn11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (indentDetail == null) return;
                        CallCenterDialog.callPhone(getCurrentActivityContext(), indentDetail.getPhone());
                    }
                });
                break;
            case 6:
                // Only btn11 is wired here; for a closed order bindIndentDetail later also wires
                // btn1 and btn11 once the detail arrives with status 6.
                activityIndentStateBtn11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (indentDetail == null) return;
                        CallCenterDialog.callPhone(getCurrentActivityContext(), indentDetail.getPhone());
                    }
                });

                activityShopIndentShopNumJia.setVisibility(View.GONE);
                activityShopIndentShopNumJian.setVisibility(View.GONE);
                activityIndentStateBtnOne.setVisibility(View.GONE);
                activityIndentStateBtnTwo.setVisibility(View.VISIBLE);

                activityIndentStateIcon.setImageResource(R.drawable.activity_indent_state_order_exception);
                activityIndentStateTv.setText("交易关闭");
                break;
        }
        //去掉加减按钮
        activityShopIndentShopNumJia.setVisibility(View.INVISIBLE);
        activityShopIndentShopNumJian.setVisibility(View.INVISIBLE);
        // The adapter is created in every state, including state 1 where the section is hidden and
        // no data is loaded into it.
        guessAdapter = new DravoLixFragmentServiceTwoDetailTwoAdapter(this);
        activityIndentStateGuess.setAdapter(guessAdapter);
        activityIndentStateGuess.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(IndentStateActivity.this, GoodsDetailActivity.class);
                // The tapped item is cast to GoodsEntity for its goods id and also passed whole as
                // a Serializable extra to the detail screen.
                intent.putExtra("goodsid", ((GoodsEntity) guessAdapter.getData().get(position)).getGoodsId());
                intent.putExtra("goods", (Serializable) guessAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    //显示售后板块（投诉、退款）
    private void showAfterPaySection() {
        // Makes the divider and the after-sale row visible and wires complaint and refund; both
        // taps are ignored until indentDetail is loaded.
        activityIndentStateAfterPayLine.setVisibility(View.VISIBLE);
        activityIndentStateAfterPay.setVisibility(View.VISIBLE);
        activityIndentStateComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indentDetail == null) return;
                Intent intent = new Intent(getCurrentActivityContext(), ComplainApplyActivity.class);
                intent.putExtra("orderID", indentDetail.getOrderId());
                startActivity(intent);
            }
        });
        activityIndentStateReimburse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indentDetail == null) return;
                // The refund flow gets the order id, cover, discounted and original price, count,
                // name and actual paid amount, all read from the fetched detail.
                Intent intent = new Intent(getCurrentActivityContext(), ReimburseApplyTypeActivity.class);
                intent.putExtra("orderID", indentDetail.getOrderId());
                intent.putExtra("icon", indentDetail.getCover());
                intent.putExtra("price", indentDetail.getDiscountPrice());
                intent.putExtra("oldPrice", indentDetail.getOriginalPrice());
                intent.putExtra("num", indentDetail.getNumber());
                intent.putExtra("name", indentDetail.getName());
                intent.putExtra("actualPayment", indentDetail.getActualPayAmount());
                startActivity(intent);
            }
        });
    }

    /**
     * pageType 0 restarts at defaultPage and replaces the grid; any other value requests the next
     * page and appends. Example: after the first load page is 1, a pull-up makes it 2, and if that
     * request fails handleError sets it back to 1, so the next pull-up asks for page 2 again.
     */
    private void loadGuessYouLike(final int pageType) {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("communityId", UserSession.getUserIdOrZero());
        params.put("goodsId", goodsId);
        if (pageType == 0) {
            page = defaultPage;
        } else page++;
        // The page number is sent as a string with a fixed page size of 10.
        params.put("page", page + "");
        params.put("pageSize", "10");
        ApiRequest.postForm(this, "/communityGoods/listGuessYouLike", params, new OnceEntityCallback<BaseEntity<GuessYLikeEntity>>() {
            @Override
            public void onResult(BaseEntity<GuessYLikeEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    List<GoodsEntity> goodsEntities = entity.data.getList();
                    // The footer is only ever made visible here, never hidden again, and only when
                    // a page holds at least one item.
                    if (goodsEntities != null && goodsEntities.size() != 0)
                        findViewById(R.id.footview_like).setVisibility(View.VISIBLE);
                    // The list may be null here; it is handed to the adapter unchanged.
                    if (pageType == 0) guessAdapter.setData(goodsEntities);
                    else guessAdapter.addData(goodsEntities);
                }
                // Both the success and the error path stop the load-more and refresh indicators.
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Undoes the increment made before the request so the failed page is asked for
                // again next time.
                if (pageType != 0) page--;
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        // Guards against the refresh layout field being null when the callback arrives.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void loadData() {
        // The order detail is always requested; the guess-you-like list only outside state 1.
        loadIndentDetail(orderId);
        if (state != 1)
            loadGuessYouLike(0);
    }

    private void loadIndentDetail(String orderId) {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        // Only a response with data replaces indentDetail and rebinds the views; a response
        // without data leaves the previous values shown.
        ApiRequest.postForm(this, "/communityUserOrder/detail", params, new OnceEntityCallback<BaseEntity<ShopIndentDetailEntity>>() {
            @Override
            public void onResult(BaseEntity<ShopIndentDetailEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    indentDetail = entity.data;
                    bindIndentDetail(indentDetail);
                }
            }
        });

    }

    private void bindIndentDetail(final ShopIndentDetailEntity detail) {
        // Switches on the status the server reports in the detail, not on the state extra that
        // chose the buttons.
        switch (detail.getStatus()) {
            case 1:
                activityIndentStatePayTime.setText("订单状态:待付款");
                activityIndentStatePayType.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // The remark text comes from the expressNote intent extra and is shown only for
                // status 3.
                if (detail.getStatus() == 3) {
                    activityIndentStatePayNote.setText("备注:" + expressNote);
                }
                activityIndentStatePayTime.setText("付款时间:" + detail.getPaymentTime());
                // Payment-way codes 1, 2 and 3 map to balance, Alipay and WeChat labels; any other
                // code leaves the label's text unchanged.
                switch (detail.getPaymentWay()) {
                    case 1:
                        activityIndentStatePayType.setText("支付方式:余额");
                        break;
                    case 2:
                        activityIndentStatePayType.setText("支付方式:支付宝");
                        break;
                    case 3:
                        activityIndentStatePayType.setText("支付方式:微信");
                        break;
                }
                break;
            case 6:
                // The listeners capture this detail directly, so unlike the ones set in
                // initActivity they need no null check.
                activityIndentStateBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallCenterDialog.callPhone(getCurrentActivityContext(), detail.getPhone());
                    }
                });
                activityIndentStateBtn11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallCenterDialog.callPhone(getCurrentActivityContext(), detail.getPhone());
                    }
                });
                // A closed order shows its close time in the line that other statuses use for the
                // payment time.
                activityIndentStatePayTime.setText("关闭时间:" + detail.getCloseTime());
                break;
        }
        activityIndentStateOrderID.setText("订单编号:" + detail.getNo());
        activityIndentStateBuildTime.setText("创建时间:" + detail.getCreateTime());

        // Reapplies the strike-through flag on the original price, as initActivity already did.
        activityShopIndentShopOldprice.getPaint().setFlags(activityShopIndentShopOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Prices are shown as "¥" followed by the raw value from the detail, with no formatting.
        activityShopIndentShopPrice.setText("¥" + detail.getDiscountPrice());
        activityShopIndentShopOldprice.setText("¥" + detail.getOriginalPrice());
        activityIndentStateMoneyAll.setText("¥" + detail.getPayAmount());
        activityShopIndentShopNum.setText(detail.getNumber() + "");
        activityShopIndentShopName.setText(detail.getName());
        activityIndentStatePeple.setText("收货人:" + detail.getPostName());
        activityIndentStateAddress.setText("收货地址:" + detail.getPostAddress());
        // Loads the order's cover image into the square view.
        ImageLoader.load(this, detail.getCover(), squareImageView);
    }

    @Override
    protected void setViewListener() {
        // Pull-to-refresh is off; only pull-up loading of the guess list is used.
        smartRefreshLayout.setEnableRefresh(false);
        if (state == 1)
            smartRefreshLayout.setEnableLoadMore(false);
        else {
            smartRefreshLayout.setEnableLoadMore(true);
            // Auto load-more is off, so the next page is requested only by an explicit pull-up.
            smartRefreshLayout.setEnableAutoLoadMore(false);
            // 上拉加载下一页"猜你喜欢"
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadGuessYouLike(1);
                }
            });
        }
    }

    @OnClick({2131690672, 2131690961})
    public void onViewClicked(View view) {
        // Only the back bar id is handled; a click from any other bound view matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    /**
     * Used by confirm-receipt. On success it requests the detail for the current order, closes the
     * screen and posts "refreshIndent" for the order lists.
     */
    private void postOrderAction(String url, String orderId) {
        Map<Object, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        // Success is the only path handled here; the detail request and the close both start from
        // onResult.
        ApiRequest.postForm(this, url, param, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                // Uses the orderId argument for the id.
                loadIndentDetail(orderId);
                // finish runs right after the detail request is started, so the screen closes
                // before that request returns.
                finish();
                EventBusHelper.post(new EventMessage("refreshIndent", "refreshIndent"));
            }
        });
    }
}

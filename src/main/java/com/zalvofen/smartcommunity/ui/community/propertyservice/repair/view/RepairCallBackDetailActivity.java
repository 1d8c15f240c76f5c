/*
 * Shows one repair request, fetched by the id in the TicketId extra, and lets the user call, pay,
 * cancel it or open its reply list. loadData calls loadDetail, whose response goes to showDetail.
 * showDetail picks the visible views and click handlers from the status code and stores the
 * contact phone that every call button reads. pay fetches an order string and hands it to an
 * OrderPayer; the result comes back in onPayResult, which reloads the detail on success. The
 * activity is registered with the event bus from onCreate to onDestroy, so pushed messages in that
 * span can refresh an open reply list or offer to open another request.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.repair.RepairPicAdapter;
import app.util.CallCenterDialog;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.gt.GTRepairOrderEntity;
import com.zalvofen.smartcommunity.bean.indent.IndentPayStrEntity;
import com.zalvofen.smartcommunity.bean.manager.repaircallback.RepairCallBackDetailEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.widget.RepairDeletePopupWindow;

import java.util.Map;

import pay.OrderPayer;

import app.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理中心  -  报修回调-报修详情
 */
public class RepairCallBackDetailActivity extends BaseMyActivity implements OrderPayer.PayCallback {
    @BindView(R.id.activity_repair_call_back_detail_time)
    TextView activityRepairCallBackDetailTime;
    @BindView(R.id.activity_repair_call_back_detail_create_time)
    TextView activityRepairCallBackDetailCreateTime;
    @BindView(R.id.activity_repair_call_back_detail_price)
    TextView activityRepairCallBackDetailPrice;
    @BindView(R.id.activity_repair_call_back_detail_type)
    TextView activityRepairCallBackDetailType;
    @BindView(R.id.activity_repair_call_back_detail_name)
    TextView activityRepairCallBackDetailName;
    @BindView(R.id.activity_repair_call_back_detail_community)
    TextView activityRepairCallBackDetailCommunity;
    @BindView(R.id.activity_repair_call_back_detail_phone)
    TextView activityRepairCallBackDetailPhone;
    @BindView(R.id.activity_repair_call_back_detail_content)
    TextView activityRepairCallBackDetailContent;
    @BindView(R.id.activity_repair_call_back_detail_note)
    TextView activityRepairCallBackDetailNote;
    @BindView(R.id.activity_repair_call_back_detail_pic)
    RecyclerView activityRepairCallBackDetailPic;
    @BindView(R.id.activity_repair_call_back_detail_new_reply_icon)
    ImageView activityRepairCallBackDetailNewReplyIcon;
    @BindView(R.id.activity_repair_call_back_detail_new_reply_name)
    TextView activityRepairCallBackDetailNewReplyName;
    @BindView(R.id.activity_repair_call_back_detail_new_reply_time)
    TextView activityRepairCallBackDetailNewReplyTime;
    @BindView(R.id.activity_repair_call_back_detail_new_reply_content)
    TextView activityRepairCallBackDetailNewReplyContent;
    @BindView(R.id.activity_repair_call_back_detail_new_reply)
    LinearLayout activityRepairCallBackDetailNewReply;
    @BindView(R.id.activity_repair_call_back_detail_new_reply_one)
    LinearLayout activityRepairCallBackDetailNewReplyOne;
    @BindView(R.id.activity_repair_call_back_detail_no)
    TextView activityRepairCallBackDetailNo;
    @BindView(R.id.activity_repair_call_back_detail_no_call)
    LinearLayout activityRepairCallBackDetailNoCall;
    @BindView(R.id.activity_repair_call_back_detail_ok_call_pay)
    LinearLayout activityRepairCallBackDetailOkCallPay;
    @BindView(R.id.activity_repair_call_back_detail_ok_pay_state)
    TextView activityRepairCallBackDetailOkPayState;
    @BindView(R.id.activity_repair_call_back_detail_ok_pay)
    LinearLayout activityRepairCallBackDetailOkPay;
    @BindView(R.id.activity_repair_call_back_detail_ok_call)
    LinearLayout activityRepairCallBackDetailOkCall;
    @BindView(R.id.activity_repair_call_back_detail_yes_ll)
    LinearLayout activityRepairCallBackDetailYesLl;
    /**
     * Id of the request on screen, taken from the TicketId extra; sent as communityUserTicketId
     * with the detail, pay and cancel requests and passed on to the reply list and to dialogs for
     * other requests.
     */
    private String ticketId;
    /**
     * Kept in a field so the cancel request's callback can dismiss the popup it came from; a new
     * popup replaces it on each tap of the more icon.
     */
    private RepairDeletePopupWindow cancelPopup;
    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.import_titlebar_complete_more_iv)
    ImageView importTitlebarCompleteMoreIv;
    @BindView(R.id.import_tran_title)
    LinearLayout importTranTitle;
    @BindView(R.id.repair_detail_reply_count_tv)
    TextView repairReplyCountTv;
    /**
     * Contact number from the latest detail response; the call listeners read this field when
     * clicked, so a reload changes the number they dial without rebinding them.
     */
    private String phone;
    /**
     * Created by each pay call and released and cleared in onDestroy; this activity is passed to
     * it as the callback that receives onPayResult.
     */
    private OrderPayer payPresenter;

    @Override
    protected int getLayoutId() {
        // Lets the window resize when the soft keyboard opens instead of covering the content.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_repair_call_back_detail;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("报修详情");
        // loadDetail, pay, the cancel request and the read-more link all send this id, so it must
        // be set before any of them run.
        ticketId = getIntent().getStringExtra("TicketId");
    }

    @Override
    protected void loadData() {
        loadDetail();
    }

    private void loadDetail() {
        Map<Object, Object> params = new ArrayMap<Object, Object>();
        params.put("communityUserTicketId", ticketId);
        // A response whose data is null leaves every view as it was; only a non-null body reaches
        // showDetail.
        ApiRequest.postForm(RepairCallBackDetailActivity.this, "/communityUserTicket/detail", params, new OnceEntityCallback<BaseEntity<RepairCallBackDetailEntity>>() {
            @Override
            public void onResult(BaseEntity<RepairCallBackDetailEntity> data, Call call, Response response) {
                if (data.data != null) {
                    showDetail(data.data);
                }
            }
        });
    }

    /**
     * Fills the screen from one detail response in two parts: the switch chooses, per status,
     * between the no-price text and the price block, between the single call button and the
     * call-plus-pay bar, the pay label and whether pay accepts taps; the code after the switch
     * fills the common fields for every status. A status outside 1 to 6 matches no case, so the
     * status-dependent views keep whatever state they had.
     */
    private void showDetail(RepairCallBackDetailEntity data) {
        RepairCallBackDetailEntity.DialogBean dialog = data.getDialog();
        RepairCallBackDetailEntity.TicketInfoBean ticketInfo = data.getTicketInfo();
        // Stored before the switch because every call listener set below dials this field.
        phone = ticketInfo.getPhone();
        switch (ticketInfo.getStatus()) {
            // Status 1 is the only case that hides the title text and shows the more icon, which
            // opens the cancel popup; it shows just the single call button, with no price and no
            // pay bar.
            case 1:
                importTitlebarCompleteText.setVisibility(View.GONE);
                importTitlebarCompleteMoreIv.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailNo.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailYesLl.setVisibility(View.INVISIBLE);
                activityRepairCallBackDetailOkCallPay.setVisibility(View.GONE);
                activityRepairCallBackDetailNoCall.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailNoCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallCenterDialog.callPhone(getCurrentActivityContext(), phone);
                    }
                });
                break;
            // Status 2 shows the price and the call-plus-pay bar, with the pay button starting
            // pay.
            case 2://待支付
                activityRepairCallBackDetailNo.setVisibility(View.INVISIBLE);
                activityRepairCallBackDetailYesLl.setVisibility(View.VISIBLE);
                // Prefixing an empty string hands setText a string, so a numeric amount is shown
                // as text and never taken as a resource id.
                activityRepairCallBackDetailPrice.setText("" + ticketInfo.getPayAmount());

                activityRepairCallBackDetailNoCall.setVisibility(View.GONE);
                activityRepairCallBackDetailOkCallPay.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailOkCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallCenterDialog.callPhone(getCurrentActivityContext(), phone);
                    }
                });
                activityRepairCallBackDetailOkPay.setOnClickListener(new View.OnClickListener() {//去支付
                    @Override
                    public void onClick(View v) {
                        pay();
                    }
                });
                activityRepairCallBackDetailOkPayState.setText("待支付");
                break;
            // Status 3 shows the price and the completed label, but the pay area takes no taps.
            case 3://已完成
                activityRepairCallBackDetailOkCallPay.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailNoCall.setVisibility(View.GONE);

                activityRepairCallBackDetailNo.setVisibility(View.GONE);
                activityRepairCallBackDetailYesLl.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailPrice.setText("" + ticketInfo.getPayAmount());
                activityRepairCallBackDetailOkPayState.setText("已完成");
                activityRepairCallBackDetailOkCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallCenterDialog.callPhone(getCurrentActivityContext(), phone);
                    }
                });
                // A listener from an earlier showDetail, such as the status 2 pay listener before
                // onPayResult reloads, stays attached to this view, so turning clicks off is what
                // stops it from starting pay again.
                activityRepairCallBackDetailOkPay.setClickable(false);
                break;
            // Statuses 4 and 5 differ only in text: the price block is hidden, the no-price text
            // shows the cancelled or closed message and pay is disabled.
            case 4:
                activityRepairCallBackDetailNo.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailYesLl.setVisibility(View.INVISIBLE);
                activityRepairCallBackDetailNo.setText("订单已取消");
                activityRepairCallBackDetailOkCallPay.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailNoCall.setVisibility(View.GONE);
                activityRepairCallBackDetailOkCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallCenterDialog.callPhone(getCurrentActivityContext(), phone);
                    }
                });
                activityRepairCallBackDetailOkPay.setClickable(false);
                activityRepairCallBackDetailOkPayState.setText("已取消");
                break;
            case 5:
                activityRepairCallBackDetailNo.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailYesLl.setVisibility(View.INVISIBLE);
                activityRepairCallBackDetailNo.setText("订单已关闭");
                activityRepairCallBackDetailOkCallPay.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailNoCall.setVisibility(View.GONE);
                activityRepairCallBackDetailOkCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallCenterDialog.callPhone(getCurrentActivityContext(), phone);
                    }
                });
                activityRepairCallBackDetailOkPay.setClickable(false);
                activityRepairCallBackDetailOkPayState.setText("已关闭");
                break;
            // Status 6 shows the price and the call-plus-pay bar; the single call button is only
            // made invisible, so it still takes up its space.
            case 6:
                activityRepairCallBackDetailNo.setVisibility(View.INVISIBLE);
                activityRepairCallBackDetailYesLl.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailPrice.setText("" + ticketInfo.getPayAmount());

                activityRepairCallBackDetailOkCallPay.setVisibility(View.VISIBLE);
                activityRepairCallBackDetailNoCall.setVisibility(View.INVISIBLE);
                activityRepairCallBackDetailOkCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallCenterDialog.callPhone(getCurrentActivityContext(), phone);
                    }
                });
                // Only paymentWay 2 turns the pay button back on; any other value, for example 1,
                // gives the offline-payment label, a grey background and no taps.
                if (ticketInfo.getPaymentWay() == 2) {
                    activityRepairCallBackDetailOkPay.setClickable(true);
                    activityRepairCallBackDetailOkPayState.setText("去支付");
                    activityRepairCallBackDetailOkPay.setOnClickListener(new View.OnClickListener() {//去支付
                        @Override
                        public void onClick(View v) {
                            pay();
                        }
                    });
                } else {
                    activityRepairCallBackDetailOkPayState.setText("线下支付");
                    activityRepairCallBackDetailOkPay.setBackgroundColor(Color.parseColor("#dadada"));
                    activityRepairCallBackDetailOkPay.setClickable(false);
                }
                break;
        }
        activityRepairCallBackDetailCreateTime.setText("下单时间：" + ticketInfo.getCreateTime());
        // These fields are set for every status, after the switch; the empty-string prefix turns
        // each value into text and shows "null" for a null string.
        activityRepairCallBackDetailTime.setText("" + ticketInfo.getServeTime());
        activityRepairCallBackDetailName.setText("" + ticketInfo.getLinkman());
        activityRepairCallBackDetailCommunity.setText("" + ticketInfo.getCommunity());
        activityRepairCallBackDetailPhone.setText("" + ticketInfo.getPhone());
        activityRepairCallBackDetailContent.setText("" + ticketInfo.getDescription());

        // A null note shows the "none" label; an empty note shows the prefix with nothing after
        // it.
        if (ticketInfo.getNote() == null) {
            activityRepairCallBackDetailNote.setText("备注：无");
        } else {
            activityRepairCallBackDetailNote.setText("备注：" + ticketInfo.getNote());
        }
        // The grid layout manager and picture adapter are rebuilt on each showDetail, so a reload
        // after payment shows the pictures again in three columns.
        activityRepairCallBackDetailPic.setLayoutManager(new GridLayoutManager(RepairCallBackDetailActivity.this, 3));
        activityRepairCallBackDetailPic.setAdapter(new RepairPicAdapter(RepairCallBackDetailActivity.this, ticketInfo.getPicsList()));
        // Only the most recent reply is shown here, next to the total count from the response;
        // when there is no reply both reply containers are hidden.
        if (dialog != null) {
            activityRepairCallBackDetailNewReply.setVisibility(View.VISIBLE);
            repairReplyCountTv.setText("回复(" + data.getCount() + ")");
            activityRepairCallBackDetailNewReplyOne.setVisibility(View.VISIBLE);
            activityRepairCallBackDetailNewReplyContent.setText(dialog.getContent());
            activityRepairCallBackDetailNewReplyName.setText(dialog.getName());
            activityRepairCallBackDetailNewReplyTime.setText(dialog.getCreateTime());
            ImageLoader.load(this, dialog.getAvatar(), activityRepairCallBackDetailNewReplyIcon);
        } else {
            activityRepairCallBackDetailNewReplyOne.setVisibility(View.GONE);
            activityRepairCallBackDetailNewReply.setVisibility(View.GONE);
        }
        // Set last, for every status, from the type name in the ticket info.
        activityRepairCallBackDetailType.setText(ticketInfo.getCommunityUserTicketTypeName());
    }

    /**
     * Asks the server for an order string for this request, with deviceType fixed to "1", and
     * hands it to the payer; nothing is passed on when the response has no data.
     */
    private void pay() {
        // Assigned before the request is sent so the callback below finds the field already set.
        payPresenter = new OrderPayer(this, this);
        Map<Object, Object> params = new ArrayMap<Object, Object>();
        params.put("communityUserTicketId", ticketId);
        params.put("deviceType", "1");
        ApiRequest.postForm(RepairCallBackDetailActivity.this, "/communityUserTicket/pay", params, new OnceEntityCallback<BaseEntity<IndentPayStrEntity>>() {
            @Override
            public void onResult(BaseEntity<IndentPayStrEntity> data, Call call, Response response) {
                if (data.data != null) {
                    payPresenter.pay(data.data.getOrderStr());
                }
            }
        });
    }

    /**
     * Wires the more icon, which only status 1 shows, to a popup anchored on that icon; its delete
     * action posts the cancel request.
     */
    @Override
    protected void setViewListener() {
        importTitlebarCompleteMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPopup = new RepairDeletePopupWindow(RepairCallBackDetailActivity.this,
                        new RepairDeletePopupWindow.RepairDeleteListener() {
                            @Override
                            public void onDismiss2() {

                            }

                            @Override
                            public void onDelete() {
                                Map<Object, Object> params = new ArrayMap<Object, Object>();
                                params.put("communityUserTicketId", ticketId);
                                // The callback does not inspect the response body: any result
                                // delivered to onResult dismisses the popup and finishes the
                                // activity.
                                ApiRequest.postForm(RepairCallBackDetailActivity.this, "/communityUserTicket/cancel", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                                    @Override
                                    public void onResult(BaseEntity<EmptyEntity> data, Call call, Response response) {
                                        cancelPopup.dismiss();
                                        finish();
                                    }
                                });
                            }
                        }, importTitlebarCompleteMoreIv);
            }
        });
    }

    /**
     * The read-more link opens the reply list for the same id; the back area finishes this screen.
     */
    @OnClick({R.id.import_back_relayout, R.id.repair_detail_reply_readmore_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repair_detail_reply_readmore_tv:// 回复列表
                Intent intent = new Intent(RepairCallBackDetailActivity.this, RepairCallBackDetailCommActivity.class);
                intent.putExtra("TicketId", ticketId);
                startActivity(intent);
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration follows super.onCreate, so events can arrive once the base setup has run
        // and until onDestroy unregisters.
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        // The payer exists only after pay has run, hence the null check; clearing the field drops
        // the reference from this activity.
        if (payPresenter != null) {
            payPresenter.release();
            this.payPresenter = null;
        }
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    // 推送的刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListDate(EventMessage msg) {
        // Only messages named gtMessage are handled, with the payload cast to GTRepairOrderEntity.
        // A push for the request on screen posts upReplyList, which an open reply list reloads on;
        // a push for any other request shows a dialog naming its address, and confirming opens a
        // new detail screen for that id on top of this one.
        if ("gtMessage".equals(msg.getName())) {
            GTRepairOrderEntity entity = (GTRepairOrderEntity) msg.getPayload();
            if (entity != null) {
                if (ticketId.equals(entity.getTicketId())) {//判断当前的id和推送的id相同 ,刷新数据
                    EventBusHelper.post(new EventMessage("upReplyList", "upReplyList"));
                } else {
                    new DialogHelper().showViewDialog(this, "您" + entity.getAddress() + "的报修有新的回复",
                            new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm(int closeCode) {
                                    Intent intent = new Intent(RepairCallBackDetailActivity.this, RepairCallBackDetailActivity.class).putExtra("TicketId", entity.getTicketId());
                                    startActivity(intent);
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onPayResult(String resultStatus, String memo) {
        // Only the status string "9000" counts as success; it posts a refreshIndent event, shows a
        // toast and calls loadDetail so the status and buttons redraw. TextUtils.equals accepts
        // null, so a null status falls to the failure toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            EventBusHelper.post(new EventMessage("refreshIndent", "refreshIndent"));
            showToast("支付成功");
            loadDetail();
        } else {
            showToast("支付失败");
        }
    }
}

/*
 * Renders each shop order as a list row and wires that row's buttons. Orders with status below 8
 * use the regular order layout, and those at 8 or above use the after-sale layout. For regular
 * rows, a switch on status sets the state label and its colour, chooses which buttons show, and
 * sets what each button does. Confirmed cancel, receive and delete actions go through
 * postOrderAction, which posts the order id to an order endpoint and then tells the
 * OnOrderChangedListener given to the constructor to reload. The pay and review buttons instead
 * start other activities, passing fields from the bound order.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.ShopIndentEntity;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsCommentActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentPayActivity;

import java.util.Map;

import app.dialog.DialogHelper;
import app.net.ApiRequest;
import app.callback.OnceEntityCallback;
import app.image.ImageLoader;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Items come from BaseRecyclerAdapter, and each row binds one IndentBean, which keeps its own
 * status, prices and order id.
 */
public class MyIndentAdapter extends BaseRecyclerAdapter<ShopIndentEntity.IndentBean> {
    /**
     * Called after each order action request returns. postOrderAction calls it without a null
     * check, so the constructor needs a non-null listener.
     */
    private OnOrderChangedListener listener;

    public MyIndentAdapter(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutIdForPosition(int viewType) {
        // Treats viewType as an index into the items and picks the layout from that item's status.
        // For example, status 3 gives item_my_indent_fargment_lv, and status 9 gives
        // item_my_indent_after_pay_fargment_lv.
        return getItems().get(viewType).getStatus() < 8 ? R.layout.item_my_indent_fargment_lv : R.layout.item_my_indent_after_pay_fargment_lv;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, final ShopIndentEntity.IndentBean bean, int position) {
        // Uses the same threshold of 8 as getLayoutIdForPosition, so the ids looked up below
        // belong to the layout that was inflated. If the threshold changed in only one place, the
        // row would look up ids its layout lacks.
        final int type = bean.getStatus() < 8 ? 0 : 1;
        // Taken from the row's own view and used for the dialogs, toasts and activity starts
        // below.
        Context context = holder.getItemView().getContext();

        switch (type) {
            case 0:
                switch (bean.getStatus()) {
                    // Awaiting payment: both buttons show. The left one cancels after
                    // confirmation, and the right one opens the payment screen for this order id.
                    case 1:
                        holder.findView(R.id.item_indent_detail_cancel).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_pay_now).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_btn_ll).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The order id comes from the bean captured when this row was
                                // bound, not from the position the dialog passes back.
                                new DialogHelper().showConfirmDialog(context, "确定取消么?", holder.getPosition(), new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm(int position) {
                                        postOrderAction(context, "/communityUserOrder/cancel", bean.getOrderId());
                                    }
                                }).show();
                            }
                        });
                        holder.findView(R.id.item_indent_detail_pay_now).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, IndentPayActivity.class);
                                intent.putExtra("orderId", bean.getOrderId());
                                context.startActivity(intent);
                            }
                        });
                        holder.setTextColor2(R.id.item_indent_detail_state, Color.parseColor("#ee4b4b"));
                        holder.setText2(R.id.item_indent_detail_state, "待付款");
                        holder.setText2(R.id.item_indent_detail_cancel, "取消订单");
                        holder.setText2(R.id.item_indent_detail_pay_now, "立即付款");
                        // Remarks are cleared because a recycled row may still hold the express
                        // note written by status 3.
                        holder.setText2(R.id.item_indent_detail_remarks, "");
                        break;
                    // Awaiting shipment: the whole button row is hidden, so the row offers no
                    // actions.
                    case 2:
                        holder.findView(R.id.item_indent_detail_btn_ll).setVisibility(View.GONE);

                        holder.setTextColor2(R.id.item_indent_detail_state, Color.parseColor("#eebd15"));
                        holder.setText2(R.id.item_indent_detail_state, "待发货");
                        holder.setText2(R.id.item_indent_detail_remarks, "");
                        break;
                    // Awaiting receipt: the left button is hidden. The right button posts to the
                    // harvest endpoint once the user confirms receipt.
                    case 3:
                        holder.findView(R.id.item_indent_detail_pay_now).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_btn_ll).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_cancel).setVisibility(View.GONE);
                        holder.findView(R.id.item_indent_detail_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Toast.makeText(context, "延长收货", Toast.LENGTH_SHORT).show();
                            }
                        });
                        holder.findView(R.id.item_indent_detail_pay_now).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new DialogHelper().showConfirmDialog(context, "确定收货?", holder.getPosition(), new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm(int position) {
                                        postOrderAction(context, "/communityUserOrder/harvest", bean.getOrderId());
                                    }
                                }).show();
                            }
                        });
                        holder.setText2(R.id.item_indent_detail_cancel, "延长收货");
                        holder.setText2(R.id.item_indent_detail_pay_now, "确认收货");
                        holder.setTextColor2(R.id.item_indent_detail_state, Color.parseColor("#37c6cf"));
                        holder.setText2(R.id.item_indent_detail_state, "待收货");
                        // Shows the express note when present. Otherwise the view is blanked so a
                        // recycled row does not keep another order's note.
                        if (bean.getExpressNote() != null) {
                            holder.setText2(R.id.item_indent_detail_remarks, bean.getExpressNote());
                        } else {
                            holder.setText2(R.id.item_indent_detail_remarks, "");
                        }
                        break;
                    // Completed and awaiting review: the left button deletes after confirmation.
                    // The right button opens the comment screen with this order's id, cover,
                    // discount price, count and name.
                    case 4:
                        holder.findView(R.id.item_indent_detail_cancel).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_pay_now).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_btn_ll).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new DialogHelper().showConfirmDialog(context, "确定删除订单么?", holder.getPosition(), new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm(int position) {
                                        postOrderAction(context, "/communityUserOrder/delete", bean.getOrderId());
                                    }
                                }).show();
                            }
                        });
                        holder.findView(R.id.item_indent_detail_pay_now).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, GoodsCommentActivity.class);
                                // The item is read from the bean bound to this row, not by the
                                // holder's position at click time.
                                intent.putExtra("orderID", bean.getOrderId());
                                intent.putExtra("icon", bean.getCover());
                                intent.putExtra("price", bean.getDiscountPrice());
                                intent.putExtra("num", bean.getNumber());
                                intent.putExtra("name", bean.getName());
                                context.startActivity(intent);
                            }
                        });
                        holder.setText2(R.id.item_indent_detail_cancel, "删除订单");
                        holder.setText2(R.id.item_indent_detail_pay_now, "去评价");
                        holder.setTextColor2(R.id.item_indent_detail_state, Color.parseColor("#37c6cf"));
                        holder.setText2(R.id.item_indent_detail_state, "交易成功 待评价");
                        holder.setText2(R.id.item_indent_detail_remarks, "");
                        break;
                    // Finished: the button row is hidden and the state is shown in grey.
                    case 5:
                        holder.findView(R.id.item_indent_detail_btn_ll).setVisibility(View.GONE);
                        holder.setTextColor2(R.id.item_indent_detail_state, Color.parseColor("#c0c0c0"));
                        holder.setText2(R.id.item_indent_detail_state, "交易完成");
                        holder.setText2(R.id.item_indent_detail_remarks, "");
                        break;
                    // Closed: only the right button shows, relabelled as delete. Its listener
                    // posts to the delete endpoint after confirmation.
                    case 6:
                        holder.findView(R.id.item_indent_detail_pay_now).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_btn_ll).setVisibility(View.VISIBLE);
                        holder.findView(R.id.item_indent_detail_cancel).setVisibility(View.GONE);
                        holder.setText2(R.id.item_indent_detail_pay_now, "删除订单");
                        holder.setTextColor2(R.id.item_indent_detail_state, Color.parseColor("#c0c0c0"));
                        holder.setText2(R.id.item_indent_detail_state, "交易关闭");
                        holder.setText2(R.id.item_indent_detail_remarks, "");
                        holder.findView(R.id.item_indent_detail_pay_now).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new DialogHelper().showConfirmDialog(context, "确定删除订单么?", holder.getPosition(), new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm(int position) {
                                        postOrderAction(context, "/communityUserOrder/delete", bean.getOrderId());
                                    }
                                }).show();
                            }
                        });
                        break;
                }
                // The cover, prices, count and name are filled the same way for every regular
                // status.
                ImageLoader.display(context, bean.getCover(), (ImageView) holder.findView(R.id.item_indent_detail_pic));
                TextView old = (TextView) holder.findView(R.id.item_indent_detail_old_price);
                // OR-ing keeps the paint's other flags. Repeated binds of a recycled row leave the
                // strike-through set only once.
                old.getPaint().setFlags(old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                old.setText("¥" + bean.getOriginalPriceString());
                holder.setText2(R.id.item_indent_detail_price, "¥" + bean.getDiscountPriceString());
                // For example, number 2 and a pay amount string of 30.00 give
                // "共2件商品,合计¥30.00(含运费0.00元)". The shipping part is fixed text.
                holder.setText2(R.id.item_indent_detail_money, "共" + bean.getNumber() + "件商品,合计¥" + bean.getPayAmountString() + "(含运费0.00元)");
                holder.setText2(R.id.item_indent_detail_num, "x" + bean.getNumber());
                holder.setText2(R.id.item_indent_detail_name, bean.getName());
                break;
            // After-sale rows show the refund amount, and the state is the return-way string
            // followed directly by the status string.
            case 1:
                //售后
                ImageLoader.display(context, bean.getCover(), (ImageView) holder.findView(R.id.item_my_indent_after_pay_fragment_pic));
                holder.setText2(R.id.item_my_indent_after_pay_fragment_name, bean.getName());
                holder.setText2(R.id.item_my_indent_after_pay_fragment_num, "x" + bean.getNumber());
                holder.setText2(R.id.item_my_indent_after_pay_fragment_money, "退款金额：¥" + bean.getRefundMoney());
                holder.setText2(R.id.item_my_indent_after_pay_fragment_state, bean.getSalesReturnWayStr() + bean.getStatusStr());
                break;
        }
    }

    /**
     * Sends the order id as the only form field to the given endpoint. The returned entity is not
     * inspected; once onResult runs, the listener is told to reload.
     */
    private void postOrderAction(final Context context, String url, final String orderId) {
        Map<Object, Object> objectMap = new ArrayMap<>();
        objectMap.put("orderId", orderId);
        ApiRequest.postForm(context, url, objectMap, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                listener.onOrderChanged();
            }
        });
    }

    /**
     * Implemented by the adapter's owner so the list can be refreshed after a cancel, receive or
     * delete.
     */
    public interface OnOrderChangedListener {
        void onOrderChanged();
    }
}
